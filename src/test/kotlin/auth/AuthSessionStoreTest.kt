/*
 * Drives AuthSessionStore through sign-in, key saving, revocation or expiry, and sign-out, and
 * reads its several views of the same data: the accessKeyState states, sessionState, loggedInState
 * and the plain flows. Writes surface asynchronously, so each expected state is awaited with
 * first{} under a 5-second timeout rather than read once. Preferences are cleared before each test
 * because the stored data outlives a single test.
 */
package auth

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.AccessInfo
import model.AuthSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.ActiveSessionState
import session.ExpiredSessionState
import session.LoggedOutState
import session.NoSessionState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthSessionStoreTest {
    private val store = AuthSessionStore(RuntimeEnvironment.getApplication())
    private val user = AuthSession(true, "session-token", "teacher@example.com", "Test Teacher", "teacher@example.com")
    /**
     * Computed when JUnit creates the test instance, which happens for each test, so every test
     * gets an expiry a full day ahead.
     */
    private val dayAhead = System.currentTimeMillis() + 86_400_000L

    @Before
    fun clear() = runBlocking { store.clearPreferences() }

    @Test
    fun signInThenGrantedKeyMakesSessionActive() = runBlocking<Unit> {
        store.signIn(user)
        // Signed in with no key, the state is NoSessionState, and it still carries the session.
        val signedIn = withTimeout(5_000) { store.accessKeyState.first { it is NoSessionState } } as NoSessionState
        assertEquals("session-token", signedIn.session.token)
        withTimeout(5_000) { store.sessionState.first { it?.token == "session-token" } }

        // A typed key is kept but grants nothing until the server accepts it.
        store.saveAccessKey("TYPED-KEY")
        assertEquals("TYPED-KEY", store.accessKey.first())
        assertFalse(store.hasAccessKey.first())
        // loggedInState stays null while only a typed string key is stored.
        assertNull(store.loggedInState.value)

        // An AccessInfo with a future expiry and false as its last argument (read back as
        // isRevoked) makes the state active.
        store.saveAccessKey(AccessInfo("KEY-1", "Green School", "Green School", dayAhead, false))
        val active = withTimeout(5_000) { store.accessKeyState.first { it is ActiveSessionState } } as ActiveSessionState
        assertEquals("KEY-1", active.credentials.key)
        withTimeout(5_000) { store.loggedInState.first { it?.key == "KEY-1" } }
    }

    @Test
    fun revokedOrPastExpiryKeyIsNotActive() = runBlocking<Unit> {
        store.signIn(user)
        // With true as the last argument, even an expiry a day ahead gives ExpiredSessionState.
        store.saveAccessKey(AccessInfo("KEY-1", "Green School", "Green School", dayAhead, true))
        withTimeout(5_000) { store.accessKeyState.first { it is ExpiredSessionState } }
        // An expiry 1 ms in the past and no revocation also expire the key; the check below
        // confirms that the date alone decided it.
        store.saveAccessKey(AccessInfo("KEY-1", "Green School", "Green School", System.currentTimeMillis() - 1, false))
        withTimeout(5_000) { store.accessKeyState.first { it is ExpiredSessionState && !it.credentials.isRevoked } }
    }

    @Test
    fun signOutWipesSessionAndKey() = runBlocking<Unit> {
        store.signIn(user)
        store.saveAccessKey(AccessInfo("KEY-1", "Green School", "Green School", dayAhead, false))
        withTimeout(5_000) { store.accessKeyState.first { it is ActiveSessionState } }

        // The local wipe comes first; the framework's credential service under Robolectric never
        // answers the clearing that follows, so the call is left running.
        val signOut = launch(Dispatchers.IO) { store.signOut() }
        withTimeout(5_000) { store.accessKeyState.first { it == LoggedOutState } }
        assertFalse(store.isSignedIn.first())
        assertNull(store.accessKey.first())
        withTimeout(5_000) { store.loggedInState.first { it == null } }
        // The sign-out call never returns, so it is cancelled once the local state has been
        // checked.
        signOut.cancel()
    }
}
