package app.project.repository;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

import w7.q0;
import w7.z0;

public final class PreferencesRepository {
    public final Context context;

    public final Preferences.Key<String> themeKey;
    public final Preferences.Key<String> themePresetKey;
    public final Preferences.Key<Long> lastProjectIdKey;
    public final Preferences.Key<Boolean> exportAllKey;
    public final Preferences.Key<Boolean> confirmDeleteKey;
    public final Preferences.Key<Boolean> autoRefreshKey;
    public final Preferences.Key<Boolean> gridViewKey;

    public final q0 themeFlow;
    public final q0 themePresetFlow;
    public final UnitValue lastProjectIdFlow;
    public final q0 exportAllFlow;
    public final q0 confirmDeleteFlow;
    public final q0 autoRefreshFlow;

    @Inject
    public PreferencesRepository(@ApplicationContext Context context) {
        this.context = context;
        
        themeKey = PreferencesKeys.stringKey("theme_preference");
        themePresetKey = PreferencesKeys.stringKey("theme_preset");
        lastProjectIdKey = PreferencesKeys.longKey("last_opened_project_id");
        exportAllKey = PreferencesKeys.booleanKey("export_all");
        confirmDeleteKey = PreferencesKeys.booleanKey("confirm_delete");
        autoRefreshKey = PreferencesKeys.booleanKey("auto_refresh");
        gridViewKey = PreferencesKeys.booleanKey("is_grid_view");
        
        a8.e_2 dispatcher = t7.m0_2.a;
        // All state flows share this one scope, so they live as long as this repository.
        y7.c_2 scope = t7.c0_2.a(a8.d_2.c.plus(t7.c0_2.c()));
        
        // Create StateFlow instances
        themeFlow = w7.m_2.s(
                new UnitValue(ContextKt.getDataStore(context).getData(), this, 0),
                scope,
                z0.a,
                ThemeMode.SYSTEM
        );
        
        themePresetFlow = w7.m_2.s(
                new UnitValue(ContextKt.getDataStore(context).getData(), this, 1),
                scope,
                z0.a,
                AccentColor.SYSTEM
        );
        
        // The last project id is a plain mapped flow with no scope and no default, so it is read
        // again on every collection.
        lastProjectIdFlow = new UnitValue(ContextKt.getDataStore(context).getData(), this, 2);
        
        exportAllFlow = w7.m_2.s(
                new UnitValue(ContextKt.getDataStore(context).getData(), this, 3),
                scope,
                z0.a,
                Boolean.FALSE
        );
        
        confirmDeleteFlow = w7.m_2.s(
                new UnitValue(ContextKt.getDataStore(context).getData(), this, 4),
                scope,
                z0.a,
                Boolean.TRUE
        );
        
        // This state flow for index 5 is not kept in a field, but it is still started in the
        // shared scope.
        w7.m_2.s(
                new UnitValue(ContextKt.getDataStore(context).getData(), this, 5),
                scope,
                z0.a,
                Boolean.TRUE
        );
        
        // Defaults apply while the store has no value: the theme starts at SYSTEM, export is off,
        // and the others are on.
        autoRefreshFlow = w7.m_2.s(
                new UnitValue(ContextKt.getDataStore(context).getData(), this, 6),
                scope,
                z0.a,
                Boolean.TRUE
        );
    }
}
