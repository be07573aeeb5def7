/*
 * Resume state for ProjectFlowMapper.emit, with the same layout as DEmitContinuation. When
 * resumed, it saves the result and re-enters emit with a null value and this object.
 */
package app.project.repository;

public final class DEmitContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectFlowMapper flow;

    public DEmitContinuationB(ProjectFlowMapper flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        
        // Sets the sign bit of label and keeps its low bits; for example, 3 becomes 0x80000003.
        int flagged = (label | 0x80000000);
        this.label = flagged;
        
        return flow.emit(null, this);
    }
}
