package app.project.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlowMapper(
    val downstream: FlowCollector<Any?>,
    val keys: PreferencesRepository,
    val mode: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The mode selects which preference is read and which default fills a missing value.
        when (mode) {
            // valueOf throws if the stored name matches no constant. A missing key falls back to
            // SYSTEM.
            0 -> downstream.emit(ThemeMode.valueOf(value[keys.themeKey] ?: "SYSTEM"))
            1 -> downstream.emit(AccentColor.valueOf(value[keys.themePresetKey] ?: "SYSTEM"))
            // An unset project id reads as 0.
            2 -> downstream.emit(value[keys.lastProjectIdKey] ?: 0L)
            // Export-all defaults to off. The flags below default to enabled when unset.
            3 -> downstream.emit(value[keys.exportAllKey] ?: false)
            4 -> downstream.emit(value[keys.confirmDeleteKey] ?: true)
            5 -> downstream.emit(value[keys.gridViewKey] ?: true)
            else -> downstream.emit(value[keys.autoRefreshKey] ?: true)
        }
    }
}
