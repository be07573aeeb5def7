package app.project.repository;

public final class UpdateCsvModifiedAtContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectRepository owner;
    public long projectId;
    public long modifiedAt;

    public UpdateCsvModifiedAtContinuation(ProjectRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        
        // The high bit marks the label before the call to updateCsvModifiedAt, with projectId and
        // modifiedAt kept across suspensions.
        int flagged = (label | 0x80000000);
        this.label = flagged;
        
        return owner.updateCsvModifiedAt(0L, 0L, this);
    }
}
