/*
 * Writes one value under its key inside a DataStore preferences edit. invoke binds a fresh copy to
 * the edit's MutablePreferences through create and runs its body at once; the body rethrows a
 * failed resume result, then sets the value.
 */
package app.project.repository;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes one value under its key inside a preferences edit.
 */
public final class SetPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final Preferences.Key key;
    public final Object newValue;

    public SetPreferenceAction(Preferences.Key key, Object newValue, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.newValue = newValue;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // A new instance per call keeps each edit's preferences in its own value field.
        SetPreferenceAction writer = new SetPreferenceAction(key, newValue, continuation);
        writer.value = object;
        return writer;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The body never suspends, so running it directly finishes the write before invoke returns
        // Unit.
        SetPreferenceAction that = (SetPreferenceAction)create((MutablePreferences)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        that.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MutablePreferences mutablePreferences = (MutablePreferences)this.value;
        ResultKt.throwOnFailure(object);
        // Key and value are raw types here, so nothing in this class checks that newValue fits the
        // key's type.
        mutablePreferences.set(key, newValue);
        
        return Unit.INSTANCE;
    }
}
