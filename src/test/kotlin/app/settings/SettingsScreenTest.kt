/*
 * Checks the settings screen against a local test server, with each test starting signed out with
 * default settings and then signing in as "Test School". Tests reach settings either as a user
 * would, through home and the bottom bar, or by navigating the controller directly. Settings
 * writes go through a DataStore on the app's threads, so every check polls with `waitFor`, which
 * also drives the main looper. The tests cover theme and accent persistence across a relaunch, the
 * confirm-before-delete switch, copying the access key, opening key entry and logging out.
 */
package app.settings

import app.project.repository.dataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import auth.AuthSessionStore
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextLayoutResult
import app.studentdetail.DetailFixture
import com.braribex.idstudio.testing.longClick
import com.braribex.idstudio.testing.navController
import com.braribex.idstudio.testing.toggle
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

// The settings screen, from the start behind the licence check (a tall screen shows the whole list).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SettingsScreenTest {
    /**
     * Started for each test in `start` after the stores are cleared, and stopped in `stop`.
     */
    private lateinit var server: IdStudioServer

    @Before
    fun start() {
        // The DataStores outlive a test (one instance a process): each test starts signed out with default settings.
        runBlocking {
            AuthSessionStore(RuntimeEnvironment.getApplication()).clearPreferences()
            RuntimeEnvironment.getApplication().dataStore.edit { it.clear() }
        }
        // The stores are cleared before signing in, so the session written by `signIn` is the only
        // one present.
        server = startServer()
        signIn(server, schoolName = "Test School")
    }

    @After
    fun stop() = server.stop()

    /**
     * Tries the condition up to 200 times. Each failed try advances the looper and sleeps 50 ms of
     * real time, about 10 s in all. The final assertion reports `what` if the condition still
     * fails.
     */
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

    /**
     * True when some node is both selected and carries exactly this label as one of its texts.
     */
    private fun Activity.selected(label: String) = nodes().any { node ->
        node.config.getOrNull(SemanticsProperties.Selected) == true &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }

    // The colour a text is drawn in, as the theme gave it.
    private fun Activity.colorOf(label: String): Color {
        // Takes the first node whose text equals the label; a label drawn more than once is read
        // from its first node.
        val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        val layouts = mutableListOf<TextLayoutResult>()
        // Asks Compose to fill the list with the node's text layout. `single()` requires exactly
        // one layout.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        return layouts.single().layoutInput.style.color
    }

    @Test
    fun themeModeAndAccentRethemeTheAppAndAreKeptAcrossRestart() {
        val activity = openSettings()
        activity.click("Dark")
        activity.click("RED")
        // The choice goes to the settings DataStore on the app's own threads and comes back through its flows.
        waitFor("Dark and RED: ${activity.texts()}") { activity.selected("Dark") && activity.selected("RED") }
        // The running app's theme: section titles in the accent, body text light on dark.
        assertEquals(Color(0xFFF44336), activity.colorOf("Appearance"))
        assertTrue(activity.colorOf("Theme Mode").luminance() > 0.5f)
        // Finishing the activity and opening settings again shows the choices were read back from
        // the DataStore and not kept in the old screen.
        activity.finish()
        val again = openSettings()
        assertTrue(again.texts().toString(), again.selected("Dark") && again.selected("RED"))
        assertEquals(Color(0xFFF44336), again.colorOf("Appearance"))
        for (mode in listOf("Light", "System")) {
            again.click(mode)
            // Light and System are both expected to give dark body text here.
            waitFor(mode) { again.selected(mode) && again.colorOf("Theme Mode").luminance() < 0.5f }
        }
    }

    @Test
    fun confirmBeforeDeleteAsksOnlyWhileOn() {
        // Seeds a project with class 5A, which the project screen lists.
        val id = DetailFixture.seed()
        val activity = launchApp("project/$id")
        waitFor("classes: ${activity.texts()}") { "5A" in activity.texts() }
        activity.longClick("5A")
        // With the switch at its default, deleting asks first, and the dialog offers Cancel.
        activity.click("Delete Class")
        assertTrue("asks: ${activity.texts()}", "Cancel" in activity.texts())
        activity.click("Cancel")
        activity.navController().navigate("settings")
        waitFor("settings: ${currentScreen()}") { currentScreen() == "settings" }
        // Turns the confirm switch off. The wait below looks for any toggle in the Off state.
        activity.toggle()
        waitFor("switch off") { activity.nodes().any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off } }
        activity.navController().navigate("project/$id")
        waitFor("classes: ${activity.texts()}") { "5A" in activity.texts() }
        activity.longClick("5A")
        activity.click("Delete Class")
        // With confirmation off, the class disappears and no dialog appears.
        waitFor("deleted without asking: ${activity.texts()}") { "Cancel" !in activity.texts() && "5A" !in activity.texts() }
    }

    @Test
    fun copyKeyPutsTheKeyOnTheClipboard() {
        val activity = openSettings()
        // The signed-in access key and school name are shown on the screen.
        assertTrue(activity.texts().toString(), "TEST-KEY" in activity.texts() && "School: Test School" in activity.texts())
        activity.click("Copy Key")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Reads the first item of the system clipboard's primary clip.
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
        // The signed-in account's email is shown before logging out.
        assertTrue(activity.texts().toString(), "teacher@school.test" in activity.texts())
        activity.click("Log Out")
        waitFor("${currentScreen()}") { currentScreen() == "signin" }
    }
}
