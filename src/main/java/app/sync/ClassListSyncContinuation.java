/*
 * Carries the locals of StudentTimestampUpdater.updateStudentTimestamps across suspensions (the
 * class id, a List, its Iterator and a flag) so the iteration can pick up where it stopped.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClassListSyncContinuation extends ContinuationImpl {
    public long classId;
    public List L$0;
    public int label;
    public Iterator L$1;
    public boolean Z$0;
    public Object result;
    public final StudentTimestampUpdater this$0;

    public ClassListSyncContinuation(StudentTimestampUpdater studentTimestampUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = studentTimestampUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call below as a resume of the same invocation
        // rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateStudentTimestamps(0L, null, false, this);
    }
}
