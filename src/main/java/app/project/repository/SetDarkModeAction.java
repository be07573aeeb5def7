package app.project.repository;

import androidx.datastore.preferences.core.MutablePreferences;

import com.google.android.gms.internal.auth.u0_2;

/**
 * Despite its name, this action writes the confirm-delete flag, not a theme setting.
 */
public final class SetDarkModeAction extends z6.i_2 implements h7.e_2 {
    public Object value;
    public final PreferencesRepository repository;
    public final boolean enabled;

    public SetDarkModeAction(PreferencesRepository repository, boolean enabled, x6.c_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.enabled = enabled;
    }

    @Override
    public final x6.c_2 create(Object object, x6.c_2 continuation) {
        SetDarkModeAction bufferedTextImpl2 = new SetDarkModeAction(repository, enabled, continuation);
        bufferedTextImpl2.value = object;
        return bufferedTextImpl2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        SetDarkModeAction that = (SetDarkModeAction)create((MutablePreferences)object, (x6.c_2)object2);
        t6.x_2 unit = t6.x_2.a;
        // The body runs at once and never suspends, so Unit is returned directly.
        that.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MutablePreferences mutablePreferences = (MutablePreferences)this.value;
        // Throws if the previous step failed, before the preference is changed.
        u0_2.k0(object);
        mutablePreferences.set(repository.confirmDeleteKey, enabled);
        
        return t6.x_2.a;
    }
}
