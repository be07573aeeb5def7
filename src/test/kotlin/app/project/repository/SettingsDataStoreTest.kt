package app.project.repository

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsDataStoreTest {
    @Test
    fun settingsStoreKeepsThemeMode() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val key = stringPreferencesKey("theme_preference")
        context.dataStore.edit { it[key] = ThemeMode.DARK.name }
        // The mode is stored by its enum name, so renaming a ThemeMode constant makes valueOf
        // throw on a value written earlier.
        assertEquals(ThemeMode.DARK, ThemeMode.valueOf(context.dataStore.data.first()[key]!!))
    }
}
