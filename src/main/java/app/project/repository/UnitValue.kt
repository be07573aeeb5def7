package app.project.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The settings data mapped to one preference value; index picks the value as PreferenceFlowMapper
 * reads it.
 */
class UnitValue<T>(
    private val source: Flow<Preferences>,
    private val keys: PreferencesRepository,
    private val index: Int
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        // Every collect starts a new collection of source. The unchecked cast holds only if the
        // mapper emits values of type T for this index.
        source.collect(PreferenceFlowMapper(collector as FlowCollector<Any?>, keys, index))
    }
}
