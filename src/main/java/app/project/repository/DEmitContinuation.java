/*
 * Resume state for ProjectFlowMapper.emit. When resumed, it stores the incoming result and calls
 * emit again with a null value and this object as the continuation.
 */
package app.project.repository;

public final class DEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectFlowMapper flow;

    public DEmitContinuation(ProjectFlowMapper flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        
        // Only the top bit of label changes; for example, 1 becomes 0x80000001, and a value that
        // already has the bit set stays the same.
        int flagged = (label | 0x80000000);
        this.label = flagged;
        
        return flow.emit(null, this);
    }
}
