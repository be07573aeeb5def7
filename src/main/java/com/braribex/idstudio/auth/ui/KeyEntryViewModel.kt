/*
 * Keeps the key-entry screen state in a StateFlow, and every change made here rewrites it through
 * copy, so fields a change does not name keep their values. Typed text is upper-cased and clears
 * any error. validateKey trims the text and rejects a blank key with a message; otherwise it
 * launches ValidateKeyAction with this view model and the trimmed key in viewModelScope. logout
 * runs the session store's sign-out in the same scope, so both are cancelled when the view model
 * is cleared.
 */
package com.braribex.idstudio.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ui.KeyEntryUiState
import app.auth.ui.ValidateKeyAction
import app.project.repository.ProjectRepository
import app.sync.ClassFetcher
import app.sync.SchoolSyncRepository
import auth.AccessKeyRepository
import auth.AuthSessionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the access key text and has the server check it; the screen moves on once it is valid.
 */
@HiltViewModel
class KeyEntryViewModel @Inject constructor(
    val sessionManager  : AuthSessionStore,
    val keyValidator    : AccessKeyRepository,
    val createEmptyProjectUseCase: ClassFetcher,
    val pullEntriesUseCase: SchoolSyncRepository,
    val projectRepository: ProjectRepository
    ) : ViewModel() {

    val _uiState = MutableStateFlow(KeyEntryUiState())
    val uiState: StateFlow<KeyEntryUiState> = _uiState.asStateFlow()

    val googleUser = sessionManager.sessionState

    fun logout() {
        viewModelScope.launch {
            sessionManager.signOut()
        }
    }

    fun onKeyChanged(key: String) {
        _uiState.value = _uiState.value.copy(
            keyText = key.uppercase(),
            error = null
        )
    }

    fun validateKey() {
        // The text is trimmed only for this check and the call, and keyText itself keeps its
        // spaces, so " AB12 " is sent as "AB12".
        val key = _uiState.value.keyText.trim()
        if (key.isEmpty()) {
            _uiState.value = _uiState.value.copy(
                error = "Please enter an access key"
            )
            return
        }
        // The server checks the key and the workspace is prepared in ValidateKeyAction.
        viewModelScope.launch {
            ValidateKeyAction(this@KeyEntryViewModel, key).validate()
        }
    }
}
