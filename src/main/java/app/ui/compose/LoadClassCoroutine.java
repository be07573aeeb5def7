/*
 * Coroutine body that asks ClassListViewModel to load one class by id and guid, running straight
 * through without suspending.
 */
package app.ui.compose;

import com.braribex.idstudio.ui.classlist.ClassListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadClassCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String classGuid;
    public final long classId;
    public final ClassListViewModel model;

    public LoadClassCoroutine(ClassListViewModel model, long classId, String classGuid, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.classId = classId;
        this.classGuid = classGuid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh copy bound to the new continuation; the receiver argument is ignored.
        return new LoadClassCoroutine(this.model, this.classId, this.classGuid, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Starts that fresh copy with Unit as its input.
        return ((LoadClassCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, so loadClass is skipped in that case.
        ResultKt.throwOnFailure(obj);
        this.model.loadClass(this.classId, this.classGuid);
        return Unit.INSTANCE;
    }
}
