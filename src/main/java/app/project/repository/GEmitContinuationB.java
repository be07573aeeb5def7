/*
 * Resume state for SchemaFlowMapper.emit. When resumed, it stores the incoming result and
 * re-enters emit with a null value, passing this object as the continuation.
 */
package app.project.repository;

import app.ui.compose.SchemaFlowMapper;

public final class GEmitContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SchemaFlowMapper flow;

    public GEmitContinuationB(SchemaFlowMapper flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        
        // Only the top bit changes; for example, 0 becomes 0x80000000.
        int flagged = (label | 0x80000000);
        this.label = flagged;
        
        return flow.emit(null, this);
    }
}
