/*
 * Resumes ParentImporter.importParentsFromCsv. invokeSuspend stores the value it was resumed with
 * in result and sets the top bit of getType. It then calls that method again, passing itself as
 * the continuation.
 */
package app.sync;

import continuations.Continuation;
import core.Result;
import intrinsics.CoroutineSingletons;

public final class BooleanStepContinuation extends Continuation {
    public final ParentImporter crypto;
    public int getType;
    public Object result;

    public BooleanStepContinuation(ParentImporter parentImporter, Continuation continuation) {
        super(continuation);
        this.crypto = parentImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits, so a getType of 1 becomes -2147483647.
        this.getType |= Integer.MIN_VALUE;
        Object runConversion = this.crypto.importParentsFromCsv(null, null, false, this);
        // The suspension marker is returned unchanged; any other value is wrapped in a Result.
        return runConversion == CoroutineSingletons.COROUTINE_SUSPENDED ? runConversion : new Result(runConversion);
    }
}
