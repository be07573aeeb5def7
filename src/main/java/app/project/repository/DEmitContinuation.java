package app.project.repository;

public final class DEmitContinuation extends z6.c_2 {
    public Object result;
    public int label;
    public final MappingCollector flow;

    public DEmitContinuation(MappingCollector flow, x6.c_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        
        // The high bit marks the label before the call to emit.
        int flagged = (label | 0x80000000);
        this.label = flagged;
        
        return flow.emit(null, this);
    }
}
