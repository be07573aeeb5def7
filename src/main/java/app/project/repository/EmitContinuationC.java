/*
 * Resume state for PreferenceFlowMapper.emit. When resumed, it stores the result and calls emit
 * again with a null value and this object as the continuation.
 */
package app.project.repository;

public final class EmitContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowMapper flow;

    public EmitContinuationC(PreferenceFlowMapper flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        
        // ORs in the top bit, so 2 becomes 0x80000002 and a flagged value stays unchanged.
        int flagged = (label | 0x80000000);
        this.label = flagged;
        
        return flow.emit(null, this);
    }
}
