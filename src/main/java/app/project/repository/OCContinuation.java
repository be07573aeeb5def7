/*
 * Resume state for ProjectRepository.deleteProjects. It holds an iterator, counters and a
 * timestamp between suspensions, and when resumed it calls deleteProjects with a null list and
 * itself.
 */
package app.project.repository;

import java.util.Iterator;

public final class OCContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public Iterator iterator;
    public int label;
    public int label2;
    public int index;
    public int count;
    public long timestamp;
    public final ProjectRepository owner;

    public OCContinuation(ProjectRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        
        // The top bit goes into label2, not label; this class leaves label, iterator, index, count
        // and timestamp untouched.
        int flagged = (label2 | 0x80000000);
        this.label2 = flagged;
        
        return owner.deleteProjects(null, this);
    }
}
