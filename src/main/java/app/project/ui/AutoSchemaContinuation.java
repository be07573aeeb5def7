/*
 * Resumption record for ProjectViewModel.autoGenerateSchemaFromHeaders: invokeSuspend saves the
 * value it is resumed with, then calls that method again and hands over this object as its
 * continuation.
 */
package app.project.ui;

import com.braribex.idstudio.ui.project.ProjectViewModel;

import java.util.List;

public final class AutoSchemaContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$0;
    public String L$0;
    public List L$1;
    public int label;
    public Object result;
    public final ProjectViewModel this$0;

    public AutoSchemaContinuation(ProjectViewModel projectViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = projectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so the re-entered method sees a resumption rather than a
        // fresh call.
        this.label |= 0x80000000;
        return this.this$0.autoGenerateSchemaFromHeaders(0L, null, null, this);
    }
}
