/*
 * Writer that setExportAll passes to PreferencesKt.edit. Given the store's MutablePreferences, it
 * stores the captured flag under exportAllKey.
 */
package app.project.repository;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetBooleanPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final PreferencesRepository repository;
    public final boolean enabled;

    public SetBooleanPreferenceAction(PreferencesRepository repository, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each call builds a new instance bound to the given continuation. It keeps the
        // MutablePreferences in value so that invokeSuspend can read it.
        SetBooleanPreferenceAction bufferedTextImpl2 = new SetBooleanPreferenceAction(repository, enabled, continuation);
        bufferedTextImpl2.value = object;
        return bufferedTextImpl2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body right away with Unit as the resume value. The body has no suspension
        // point, so this returns Unit after the key is set.
        SetBooleanPreferenceAction that = (SetBooleanPreferenceAction)create((MutablePreferences)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        that.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MutablePreferences mutablePreferences = (MutablePreferences)this.value;
        // Throws if the resume value is a failed Result; with Unit it passes straight through to
        // the write.
        ResultKt.throwOnFailure(object);
        mutablePreferences.set(repository.exportAllKey, enabled);
        
        return Unit.INSTANCE;
    }
}
