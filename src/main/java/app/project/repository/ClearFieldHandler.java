/*
 * Resume state for ProjectRepository.clearFields. When resumed, it stores the incoming result and
 * calls clearFields again, passing itself, so that call can read back what was saved here.
 */
package app.project.repository;

public final class ClearFieldHandler extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectRepository owner;

    public ClearFieldHandler(ProjectRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        
        // ORs the sign bit into label and leaves the lower bits as they were; for example, 2
        // becomes 0x80000002.
        int flagged = (label | 0x80000000);
        this.label = flagged;
        
        return owner.clearFields(this);
    }
}
