/*
 * Holds the suspended state of SyncProjectsUseCase.syncProjects and re-enters it with itself when
 * the awaited value arrives.
 */
package app.sync;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SyncProjectsUseCase this$0;

    public RefreshContinuation(SyncProjectsUseCase syncProjectsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = syncProjectsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object syncProjects = this.this$0.syncProjects(this);
        // Only a finished result is boxed in a Result; the suspension marker is returned as is so
        // the caller keeps waiting.
        return syncProjects == CoroutineSingletons.COROUTINE_SUSPENDED ? syncProjects : new Result(syncProjects);
    }
}
