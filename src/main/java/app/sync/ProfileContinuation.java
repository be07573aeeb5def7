/*
 * Holds the suspended state of ProjectFileService.uploadProjectJson; on resume it records the
 * incoming value and re-enters that method with itself.
 */
package app.sync;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProjectFileService this$0;

    public ProfileContinuation(ProjectFileService projectFileService, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = projectFileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object uploadProjectJson = this.this$0.uploadProjectJson(0L, null, this);
        // A returned suspension marker means the upload is still pending; anything else comes back
        // wrapped in a Result.
        return uploadProjectJson == CoroutineSingletons.COROUTINE_SUSPENDED ? uploadProjectJson : new Result(uploadProjectJson);
    }
}
