package app.project.repository;

public final class DEmitContinuationB extends z6.c_2 {
    public Object result;
    public int label;
    public final MappingCollector flow;

    public DEmitContinuationB(MappingCollector flow, x6.c_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        
        int flagged = (label | 0x80000000);
        this.label = flagged;
        
        return flow.emit(null, this);
    }
}
