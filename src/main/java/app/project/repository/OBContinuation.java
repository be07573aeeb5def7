/*
 * Resume state for ProjectRepository.deleteAllProjects. When resumed, it stores the incoming
 * result and calls deleteAllProjects again, passing itself.
 */
package app.project.repository;

public final class OBContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectRepository owner;

    public OBContinuation(ProjectRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        
        // Sets the sign bit and leaves the lower bits; for example, 5 becomes 0x80000005.
        int flagged = (label | 0x80000000);
        this.label = flagged;
        
        return owner.deleteAllProjects(this);
    }
}
