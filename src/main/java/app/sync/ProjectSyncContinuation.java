/*
 * Stores the state of ClassRenamer.renameClass (three Strings, a Project and a project id) while
 * it is suspended, so the rename can continue.
 */
package app.sync;

import com.braribex.idstudio.domain.model.Project;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectSyncContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public Project L$2;
    public String L$3;
    public int label;
    public long projectId;
    public Object result;
    public final ClassRenamer this$0;

    public ProjectSyncContinuation(ClassRenamer classRenamer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = classRenamer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume, not a new call of renameClass.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.renameClass(0L, null, null, this);
    }
}
