/*
 * Stores the theme mode inside a DataStore preferences edit, as the enum constant's name string
 * under the repository's themeKey. invoke binds a fresh copy to the edit's MutablePreferences
 * through create and runs its body at once.
 */
package app.project.repository;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes the theme mode, by name, inside a preferences edit.
 */
public final class ThemeSettingWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final PreferencesRepository repository;
    public final ThemeMode theme;

    public ThemeSettingWriter(PreferencesRepository repository, ThemeMode theme, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.theme = theme;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // A new instance per call keeps each edit's preferences in its own value field.
        ThemeSettingWriter writer = new ThemeSettingWriter(repository, theme, continuation);
        writer.value = object;
        return writer;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The body never suspends, so running it directly finishes the write before invoke returns
        // Unit.
        ThemeSettingWriter that = (ThemeSettingWriter)create((MutablePreferences)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        that.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MutablePreferences mutablePreferences = (MutablePreferences)this.value;
        // Rethrows if this run resumed with a failure, before anything is written.
        ResultKt.throwOnFailure(object);
        // Storing name() means renaming a constant changes the stored text.
        mutablePreferences.set(repository.themeKey, theme.name());
        
        return Unit.INSTANCE;
    }
}
