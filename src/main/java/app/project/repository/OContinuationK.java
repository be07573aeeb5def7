package app.project.repository;

public final class OContinuationK extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectRepository owner;
    public long projectId;
    public long openedAt;

    public OContinuationK(ProjectRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        
        // The high bit marks the label before the call to updateLastOpenedAt, with projectId and
        // openedAt kept across suspensions.
        int flagged = (label | 0x80000000);
        this.label = flagged;
        
        return owner.updateLastOpenedAt(0L, 0L, this);
    }
}
