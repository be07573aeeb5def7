/*
 * Drives sign-in, access-key entry and sign-out through the real app, against a test server
 * started for each test. Preferences are cleared first, so every test starts signed out.
 * signInThroughGoogle is the shared path to the key entry screen. Tests then type, click and wait
 * on the shown texts and route, and read the saved session back through a new AuthSessionStore.
 */
package com.braribex.idstudio.auth.ui

import android.app.Activity
import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import auth.AuthSessionStore
import com.braribex.idstudio.testing.advance
import com.braribex.idstudio.testing.click
import com.braribex.idstudio.testing.currentScreen
import com.braribex.idstudio.testing.launchApp
import com.braribex.idstudio.testing.nodes
import com.braribex.idstudio.testing.startServer
import com.braribex.idstudio.testing.texts
import com.braribex.idstudio.testing.type
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowServiceManager
import server.IdStudioServer

// Sign-in, key entry and signing out, from the app's start against the stub server.
@RunWith(RobolectricTestRunner::class)
class SignInAndKeyEntryTest {
    private lateinit var server: IdStudioServer

    @Before
    fun start() {
        // The DataStores outlive a test (one instance a process): each test starts signed out with default settings.
        runBlocking {
            AuthSessionStore(RuntimeEnvironment.getApplication()).clearPreferences()
        }
        server = startServer()
    }

    @After
    fun stop() = server.stop()

    // The server and Credential Manager answer on their own threads: frames run until the screen shows it.
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls up to 200 times, advancing the app by 100 and sleeping 50 ms each time, then
        // asserts once with the given message.
        repeat(200) {
            if (condition()) return
            advance(100)
            Thread.sleep(50)
        }
        assertTrue(what, condition())
    }

    // From the start: splash, sign-in, then Google's account from the Credential Manager provider (the stand-in),
    // whose ID token api/auth/google turns into the saved session; key entry opens.
    private fun signInThroughGoogle(): Activity {
        // The platform credential service is marked unavailable before launchApp, so the app sees
        // it that way from its first frame.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val activity = launchApp()
        waitFor("sign-in shown: ${currentScreen()} ${activity.texts()}") { currentScreen() == "signin" }
        activity.click("Sign in with Google")
        waitFor("key entry after sign-in: ${currentScreen()}") { currentScreen() == "key_entry" }
        return activity
    }

    @Test
    fun googleSignInSavesTheSessionAndOpensKeyEntry() {
        val activity = signInThroughGoogle()
        waitFor(activity.texts().toString()) { "Signed in as test.account@example.com" in activity.texts() }
        // A fresh store reads the same saved session; first waits until a non-null one is emitted.
        val session = runBlocking { AuthSessionStore(RuntimeEnvironment.getApplication()).sessionState.first { it != null } }
        assertEquals("test.account@example.com", session!!.userEmail)
    }

    // The stub server refuses every key; the screen shows the refusal and stays.
    @Test
    fun typedKeyIsRefused() {
        val activity = signInThroughGoogle()
        activity.type("abcd-1234")
        // The key field is the only node with editable text. The lower-case input shows
        // upper-cased, so the field converts what is typed.
        val field = activity.nodes().single { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        assertEquals("ABCD-1234", field.config[SemanticsProperties.EditableText].text)
        activity.click("Validate Key")
        waitFor(activity.texts().toString()) { "Invalid or revoked access key." in activity.texts() }
        // After the refusal the route is still key_entry.
        assertEquals("key_entry", currentScreen())
    }

    @Test
    fun emptyKeyIsRefusedBeforeAsking() {
        val activity = signInThroughGoogle()
        activity.type("   ")
        activity.click("Validate Key")
        // This is asserted right after the click with no wait, so a blank key is caught on the
        // screen without any server reply.
        assertTrue(activity.texts().toString(), "Please enter an access key" in activity.texts())
    }

    @Test
    fun signOutOnKeyEntryGoesBackToSignIn() {
        val activity = signInThroughGoogle()
        activity.click("Sign out")
        waitFor("sign-in after signing out: ${currentScreen()}") { currentScreen() == "signin" }
        // A new store instance sees the signed-out state written by the Sign out click.
        val store = AuthSessionStore(RuntimeEnvironment.getApplication())
        assertFalse(runBlocking { store.isSignedIn.first() })
    }
}
