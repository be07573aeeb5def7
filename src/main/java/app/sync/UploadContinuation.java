/*
 * Holds the suspended state of AccessKeyValidator.isAuthenticated, including one saved String, and
 * re-enters that check with itself on resume.
 */
package app.sync;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final AccessKeyValidator this$0;

    public UploadContinuation(AccessKeyValidator accessKeyValidator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = accessKeyValidator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object isAuthenticated = this.this$0.isAuthenticated(this);
        // A finished check comes back wrapped in a Result; the suspension marker is passed
        // through.
        return isAuthenticated == CoroutineSingletons.COROUTINE_SUSPENDED ? isAuthenticated : new Result(isAuthenticated);
    }
}
