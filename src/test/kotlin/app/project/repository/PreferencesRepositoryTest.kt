package app.project.repository

import android.app.Application
import auth.AuthSessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.AccessInfo
import model.AuthSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesRepository(context)

    /**
     * Waits up to five seconds for the flow to emit exactly this value, so a setter that writes
     * the wrong key ends in a timeout instead of a hang.
     */
    private suspend fun <T> Flow<T>.reaches(value: T): T = withTimeout(5_000) { first { it == value } }

    @Test
    fun eachSetterWritesTheKeyItsFlowReads() = runBlocking {
        // Every write happens before any read, so each flow is checked against the final state of
        // all the keys.
        preferences.setTheme(ThemeMode.DARK)
        preferences.setThemePreset(AccentColor.PURPLE)
        preferences.setExportAll(true)
        preferences.setConfirmDelete(false)
        preferences.setAutoRefresh(false)
        preferences.setLastProjectId(42L)
        preferences.themeFlow.reaches(ThemeMode.DARK)
        preferences.themePresetFlow.reaches(AccentColor.PURPLE)
        preferences.exportAllFlow.reaches(true)
        preferences.confirmDeleteFlow.reaches(false)
        preferences.autoRefreshFlow.reaches(false)
        assertEquals(42L, preferences.lastProjectIdFlow.first())
        // The grid-view flow reads its own key, untouched by the auto-refresh setting.
        assertEquals(true, preferences.gridViewFlow.value)
    }

    @Test
    fun clearLoggedInWithdrawsTheAccessKeyAndKeepsTheSession() = runBlocking {
        val store = AuthSessionStore(context)
        store.signIn(AuthSession(true, "token", "teacher@example.com", "Teacher", "g-1"))
        store.saveAccessKey(AccessInfo("KEY-1", "school-1", "Green School", Long.MAX_VALUE, false))
        // Waits until the key is visible, so the null awaited below is caused by clearLoggedIn.
        store.loggedInState.first { it != null }

        preferences.clearLoggedIn()
        store.loggedInState.reaches(null)
        // The sign-in session and its token outlive the withdrawn access key.
        assertEquals("token", store.sessionState.first { it != null }!!.token)
    }
}
