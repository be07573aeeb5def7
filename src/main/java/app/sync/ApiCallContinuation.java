/*
 * Keeps the suspension state of ClassFetcher.syncClassesFromApi, which is re-entered with this
 * object whenever the suspended call resumes.
 */
package app.sync;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ClassFetcher this$0;

    public ApiCallContinuation(ClassFetcher classFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = classFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object syncClassesFromApi = this.this$0.syncClassesFromApi(null, this);
        // The suspension marker passes through unchanged so the caller stays suspended; any other
        // value is boxed in a Result for the resuming code.
        return syncClassesFromApi == CoroutineSingletons.COROUTINE_SUSPENDED ? syncClassesFromApi : new Result(syncClassesFromApi);
    }
}
