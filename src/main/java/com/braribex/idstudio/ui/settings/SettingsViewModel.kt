/*
 * Exposes the settings screen's state as StateFlows read from the preference repository and the
 * auth session store. Each user action becomes a coroutine on viewModelScope that writes back to
 * one of them. The update-check state is the only state held here: _isCheckingUpdate stops checks
 * from overlapping, and _updateCheckState keeps the latest result until clearUpdateState sets it
 * back to null. Writes return no result, so the screen sees their effect through the repository
 * flows.
 */
package com.braribex.idstudio.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.w0_2
import kotlinx.coroutines.CoroutineScope
import auth.AuthSessionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.project.repository.AccentColor
import app.project.repository.PreferencesRepository
import app.project.repository.ProjectRepository
import app.project.repository.ThemeMode
import model.AccessInfo
import model.AuthSession
import session.SessionState
import updater.UpdateCheckState
import updater.UpdateRepository

@Suppress("UNCHECKED_CAST")
@HiltViewModel
class SettingsViewModel @Inject constructor(
    val settingsRepository: PreferencesRepository,
    private val projectRepository: ProjectRepository,
    val sessionManager: AuthSessionStore,
    val updateRepository: UpdateRepository
) : ViewModel() {

    val themePreferenceFlow: StateFlow<ThemeMode> =
        settingsRepository.themeFlow

    val themePresetFlow: StateFlow<AccentColor> =
        settingsRepository.themePresetFlow

    val exportAllFlow: StateFlow<Boolean> =
        settingsRepository.exportAllFlow

    val confirmDeleteFlow: StateFlow<Boolean> =
        settingsRepository.confirmDeleteFlow

    /**
     * These names do not match the store's properties: googleUserFlow is sessionState,
     * accessGrantFlow is loggedInState and authStateFlow is accessKeyState.
     */
    val googleUserFlow: StateFlow<AuthSession?> =
        sessionManager.sessionState

    val accessGrantFlow: StateFlow<AccessInfo?> =
        sessionManager.loggedInState

    val authStateFlow: StateFlow<SessionState> =
        sessionManager.accessKeyState

    /**
     * Null means there is no result to show, and it stays null until a check finishes or after
     * clearUpdateState.
     */
    val _updateCheckState = MutableStateFlow<UpdateCheckState?>(null)
    val updateCheckState: StateFlow<UpdateCheckState?> = _updateCheckState

    val _isCheckingUpdate = MutableStateFlow(false)
    val isCheckingUpdate: StateFlow<Boolean> = _isCheckingUpdate

    fun checkForUpdates() {
        // A call made while the flag is still true returns at once, so repeated taps start a
        // single check.
        if (_isCheckingUpdate.value) return
        _isCheckingUpdate.value = true
        viewModelScope.launch {
            val result = updateRepository.checkForUpdates()
            // The result is stored before the flag drops, so by the time checking ends the new
            // result is already visible.
            _updateCheckState.value = result
            _isCheckingUpdate.value = false
        }
    }

    fun clearUpdateState() {
        _updateCheckState.value = null
    }

    /**
     * Clears the logged-in state kept by the preference repository, while logout signs out through
     * the session store instead.
     */
    fun changeKey() {
        viewModelScope.launch {
            settingsRepository.clearLoggedIn()
        }
    }

    fun logout() {
        viewModelScope.launch {
            sessionManager.signOut()
        }
    }

    fun setThemePreference(
        theme: ThemeMode
    ) {
        viewModelScope.launch {
            (w0_2(this@SettingsViewModel, theme, null, 11) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    fun setThemePreset(
        preset: AccentColor
    ) {
        viewModelScope.launch {
            (w0_2(this@SettingsViewModel, preset, null, 12) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    /**
     * Returns the launched Job, so a caller can wait for the write or cancel it.
     */
    fun setExportAll(
        export: Boolean
    ) = viewModelScope.launch {
        settingsRepository.setExportAll(export)
    }

    fun setConfirmDelete(
        confirm: Boolean
    ) = viewModelScope.launch {
        settingsRepository.setConfirmDelete(confirm)
    }
}
