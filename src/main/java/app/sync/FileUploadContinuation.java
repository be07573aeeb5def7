/*
 * Saves the locals of ProjectCsvExporter.exportStudents (a Project, a File and two numbers) while
 * that export is suspended, and re-enters exportStudents with itself on resume.
 */
package app.sync;

import com.braribex.idstudio.domain.model.Project;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileUploadContinuation extends ContinuationImpl {
    public long J$0;
    public Project L$0;
    public File L$1;
    public int I$0;
    public int label;
    public Object result;
    public final ProjectCsvExporter this$0;

    public FileUploadContinuation(ProjectCsvExporter projectCsvExporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = projectCsvExporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The method's own return value, the suspension marker included, goes back to the caller
        // without wrapping.
        return this.this$0.exportStudents(0L, this);
    }
}
