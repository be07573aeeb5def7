/*
 * Keeps the app's settings in a preferences DataStore and exposes each one as a flow. The
 * constructor creates one key per setting. It then wraps the settings store's data in a UnitValue
 * for each setting, chosen by an index from 0 to 6. Six of these become StateFlows that start
 * collecting at once on a shared IO scope; the last-project one stays a plain UnitValue. Each
 * setter calls PreferencesKt.edit with a small writer that sets a single key, then passes the
 * result through edited. clearLoggedIn edits the auth store instead.
 */
package app.project.repository;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import auth.AuthDataStoresKt;
import auth.AuthSessionStore;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class PreferencesRepository {
    public final Context context;

    /**
     * The key names are the strings stored in the DataStore. Renaming a key leaves any value saved
     * under the old name unread.
     */
    public final Preferences.Key<String> themeKey;
    public final Preferences.Key<String> themePresetKey;
    public final Preferences.Key<Long> lastProjectIdKey;
    public final Preferences.Key<Boolean> exportAllKey;
    public final Preferences.Key<Boolean> confirmDeleteKey;
    public final Preferences.Key<Boolean> autoRefreshKey;
    public final Preferences.Key<Boolean> gridViewKey;

    public final StateFlow<ThemeMode> themeFlow;
    public final StateFlow<AccentColor> themePresetFlow;
    /**
     * This is not a StateFlow, so it has no current value and no default; callers must collect it
     * to get the last project id.
     */
    public final UnitValue<Long> lastProjectIdFlow;
    public final StateFlow<Boolean> exportAllFlow;
    public final StateFlow<Boolean> confirmDeleteFlow;
    public final StateFlow<Boolean> gridViewFlow;
    public final StateFlow<Boolean> autoRefreshFlow;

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
        
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // SupervisorJob stops one failing collection from cancelling the others in this scope. The
        // scope is not kept in a field, so nothing in this class cancels it.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        
        // Create StateFlow instances
        themeFlow = FlowKt.stateIn(
                new UnitValue(SettingsDataStoreKt.getDataStore(context).getData(), this, 0),
                scope,
                SharingStarted.Companion.getEagerly(),
                ThemeMode.SYSTEM
        );
        
        // Eagerly starts collecting as soon as the constructor runs. Until stored data arrives,
        // value returns the given default, here AccentColor.SYSTEM.
        themePresetFlow = FlowKt.stateIn(
                new UnitValue(SettingsDataStoreKt.getDataStore(context).getData(), this, 1),
                scope,
                SharingStarted.Companion.getEagerly(),
                AccentColor.SYSTEM
        );
        
        lastProjectIdFlow = new UnitValue(SettingsDataStoreKt.getDataStore(context).getData(), this, 2);
        
        exportAllFlow = FlowKt.stateIn(
                new UnitValue(SettingsDataStoreKt.getDataStore(context).getData(), this, 3),
                scope,
                SharingStarted.Companion.getEagerly(),
                Boolean.FALSE
        );
        
        // The starting values differ: exportAll starts as false, while confirmDelete, gridView and
        // autoRefresh start as true.
        confirmDeleteFlow = FlowKt.stateIn(
                new UnitValue(SettingsDataStoreKt.getDataStore(context).getData(), this, 4),
                scope,
                SharingStarted.Companion.getEagerly(),
                Boolean.TRUE
        );
        
        // The indices are not in key declaration order: gridView uses 5 and autoRefresh uses 6.
        // Each index passed to UnitValue must keep matching the setting it selects.
        gridViewFlow = FlowKt.stateIn(
                new UnitValue(SettingsDataStoreKt.getDataStore(context).getData(), this, 5),
                scope,
                SharingStarted.Companion.getEagerly(),
                Boolean.TRUE
        );
        
        autoRefreshFlow = FlowKt.stateIn(
                new UnitValue(SettingsDataStoreKt.getDataStore(context).getData(), this, 6),
                scope,
                SharingStarted.Companion.getEagerly(),
                Boolean.TRUE
        );
    }

    /**
     * Returns COROUTINE_SUSPENDED while the edit is still pending, otherwise Unit.
     * ThemeSettingWriter receives this repository and the mode to write.
     */
    public final Object setTheme(ThemeMode theme, Continuation<? super Unit> continuation) {
        return edited(PreferencesKt.edit(SettingsDataStoreKt.getDataStore(context), new ThemeSettingWriter(this, theme, null), (Continuation) continuation));
    }

    public final Object setThemePreset(AccentColor accent, Continuation<? super Unit> continuation) {
        return edited(PreferencesKt.edit(SettingsDataStoreKt.getDataStore(context), new AccentSettingWriter(this, accent, null), (Continuation) continuation));
    }

    public final Object setLastProjectId(long projectId, Continuation<? super Unit> continuation) {
        // SetPreferenceAction takes the key as an argument, so this one class serves this long
        // value and the boolean values for autoRefresh and gridView.
        return edited(PreferencesKt.edit(SettingsDataStoreKt.getDataStore(context), new SetPreferenceAction(lastProjectIdKey, projectId, null), (Continuation) continuation));
    }

    public final Object setExportAll(boolean enabled, Continuation<? super Unit> continuation) {
        // SetBooleanPreferenceAction writes the given flag under exportAllKey.
        return edited(PreferencesKt.edit(SettingsDataStoreKt.getDataStore(context), new SetBooleanPreferenceAction(this, enabled, null), (Continuation) continuation));
    }

    public final Object setConfirmDelete(boolean enabled, Continuation<? super Unit> continuation) {
        // SetDarkModeAction writes the given flag under confirmDeleteKey.
        return edited(PreferencesKt.edit(SettingsDataStoreKt.getDataStore(context), new SetDarkModeAction(this, enabled, null), (Continuation) continuation));
    }

    public final Object setAutoRefresh(boolean enabled, Continuation<? super Unit> continuation) {
        return edited(PreferencesKt.edit(SettingsDataStoreKt.getDataStore(context), new SetPreferenceAction(autoRefreshKey, enabled, null), (Continuation) continuation));
    }

    public final Object setGridView(boolean enabled, Continuation<? super Unit> continuation) {
        return edited(PreferencesKt.edit(SettingsDataStoreKt.getDataStore(context), new SetPreferenceAction(gridViewKey, enabled, null), (Continuation) continuation));
    }

    /**
     * Withdraws the stored access grant so the key must be entered again; the signed-in session
     * stays.
     */
    public final Object clearLoggedIn(Continuation<? super Unit> continuation) {
        // Edits the store returned by getAuthDataStore, not the settings store that the flows
        // above read. It sets the access-key flag to false.
        return edited(PreferencesKt.edit(AuthDataStoresKt.getAuthDataStore(context), new SetPreferenceAction(AuthSessionStore.Companion.getHasAccessKeyKey(), false, null), (Continuation) continuation));
    }

    // A suspended edit is passed up unchanged; otherwise the setter has finished with Unit.
    private static Object edited(Object result) {
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
