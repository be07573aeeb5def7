/*
 * Lets ProjectFileService.uploadProjectImage suspend and resume: invokeSuspend stores the resumed
 * value, flags the sign bit of label and calls the method again with this object.
 */
package app.sync;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProjectFileService this$0;

    public ResultContinuation(ProjectFileService projectFileService, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = projectFileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object uploadProjectImage = this.this$0.uploadProjectImage(null, null, this);
        // An immediate outcome is returned as a Result, while the suspension marker passes
        // straight through.
        return uploadProjectImage == CoroutineSingletons.COROUTINE_SUSPENDED ? uploadProjectImage : new Result(uploadProjectImage);
    }
}
