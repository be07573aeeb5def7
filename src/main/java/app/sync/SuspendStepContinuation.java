/*
 * Resumes ImportProjectUseCase.importFile. invokeSuspend stores the resumed value in result and
 * sets the top bit of checkCast. It then calls importFile again with null arguments and itself,
 * wrapping any result other than the suspension marker.
 */
package app.sync;

import continuations.Continuation;
import core.Result;
import intrinsics.CoroutineSingletons;

public final class SuspendStepContinuation extends Continuation {
    public int checkCast;
    public final ImportProjectUseCase lookupService;
    public Object result;

    public SuspendStepContinuation(ImportProjectUseCase importProjectUseCase, Continuation continuation) {
        super(continuation);
        this.lookupService = importProjectUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the lower bits, so 2 becomes -2147483646.
        this.checkCast |= Integer.MIN_VALUE;
        Object lookup = this.lookupService.importFile(null, null, this);
        return lookup == CoroutineSingletons.COROUTINE_SUSPENDED ? lookup : new Result(lookup);
    }
}
