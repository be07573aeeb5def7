package app.settings

import app.project.repository.dataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import auth.AuthSessionStore
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.braribex.idstudio.testing.advance
import com.braribex.idstudio.testing.click
import com.braribex.idstudio.testing.currentScreen
import com.braribex.idstudio.testing.launchApp
import com.braribex.idstudio.testing.nodes
import com.braribex.idstudio.testing.signIn
import com.braribex.idstudio.testing.startServer
import com.braribex.idstudio.testing.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.IdStudioServer

// Issue 13: the settings screen, from the start behind the licence check (a tall screen shows the whole list).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SettingsScreenTest {
    private lateinit var server: IdStudioServer

    @Before
    fun start() {
        // The DataStores outlive a test (one instance a process): each test starts signed out with default settings.
        runBlocking {
            AuthSessionStore(RuntimeEnvironment.getApplication()).clearPreferences()
            RuntimeEnvironment.getApplication().dataStore.edit { it.clear() }
        }
        server = startServer()
        signIn(server, schoolName = "Test School")
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            advance(100)
            Thread.sleep(50)
        }
        assertTrue(what, condition())
    }

    // From the start behind the check: home, then the bottom bar's Settings.
    private fun openSettings(): Activity {
        val activity = launchApp()
        waitFor("home: ${currentScreen()}") { currentScreen() == "home" }
        activity.click("Settings")
        waitFor("settings: ${currentScreen()}") { currentScreen() == "settings" }
        return activity
    }

    private fun Activity.selected(label: String) = nodes().any { node ->
        node.config.getOrNull(SemanticsProperties.Selected) == true &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }

    @Test
    fun copyKeyPutsTheKeyOnTheClipboard() {
        val activity = openSettings()
        assertTrue(activity.texts().toString(), "TEST-KEY" in activity.texts() && "School: Test School" in activity.texts())
        activity.click("Copy Key")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("TEST-KEY", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun changeKeyOpensKeyEntry() {
        val activity = openSettings()
        activity.click("Change Access Key")
        waitFor("${currentScreen()}") { currentScreen() == "key_entry" }
    }

    @Test
    fun logOutReturnsToSignIn() {
        val activity = openSettings()
        assertTrue(activity.texts().toString(), "teacher@school.test" in activity.texts())
        activity.click("Log Out")
        waitFor("${currentScreen()}") { currentScreen() == "signin" }
    }
}
