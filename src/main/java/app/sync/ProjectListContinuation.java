/*
 * Keeps RemoteProjectCleaner.deleteProjects resumable by storing its List, String, Iterator and
 * current project id between suspensions.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectListContinuation extends ContinuationImpl {
    public List L$0;
    public int label;
    public String L$1;
    public Iterator L$2;
    public long projectId;
    public Object result;
    public final RemoteProjectCleaner this$0;

    public ProjectListContinuation(RemoteProjectCleaner remoteProjectCleaner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = remoteProjectCleaner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The own return value of deleteProjects, the suspension marker included, is passed back
        // to the caller without wrapping.
        return this.this$0.deleteProjects(null, this);
    }
}
