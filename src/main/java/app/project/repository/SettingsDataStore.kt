/*
 * Gives every Context a Preferences DataStore property, created by the preferencesDataStore
 * delegate under the name settings.
 */
package app.project.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
