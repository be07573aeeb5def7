package app.ui.compose;

import com.google.android.gms.internal.auth.ResultChecks;
import com.braribex.idstudio.ui.classlist.ClassListViewModel;

import base.Unit;
import coroutines.Continuation;
import functions.Function2;
import z6.SuspendLambda;

/**
 * Coroutine body that runs loadClass once with the captured id and guid. Its arity is 2, the
 * receiver plus the continuation.
 */
public final class LoadClassCoroutine extends SuspendLambda implements Function2 {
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
        // Each launch builds a new instance carrying the same captured arguments, so the coroutine
        // state is never shared between runs.
        return new LoadClassCoroutine(this.model, this.classId, this.classGuid, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadClassCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption result is rethrown here, before loadClass runs.
        ResultChecks.throwOnFailure(obj);
        this.model.loadClass(this.classId, this.classGuid);
        return Unit.INSTANCE;
    }
}
