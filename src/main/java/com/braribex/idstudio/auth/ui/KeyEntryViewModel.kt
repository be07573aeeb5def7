package com.braribex.idstudio.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ui.KeyEntryUiState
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
 * Holds the access key text and marks when the key is stored so the screen can move on.
 */
@HiltViewModel
class KeyEntryViewModel @Inject constructor(
    private val sessionManager  : AuthSessionStore,
    private val keyValidator    : AccessKeyRepository,
    private val createEmptyProjectUseCase: ClassFetcher,
    private val pullEntriesUseCase: SchoolSyncRepository,
    private val projectRepository: ProjectRepository
    ) : ViewModel() {

    private val _uiState = MutableStateFlow(KeyEntryUiState())
    val uiState: StateFlow<KeyEntryUiState> = _uiState.asStateFlow()

    val googleUser = sessionManager.sessionState

    fun logout() {
        viewModelScope.launch {
            sessionManager.signOut()
        }
    }

    fun onKeyChanged(key: String) {
        // Uppercasing on every edit means the stored key is always uppercase; any earlier error is
        // cleared as the user types.
        _uiState.value = _uiState.value.copy(
            keyText = key.uppercase(),
            error = null
        )
    }

    fun validateKey() {
        // Surrounding spaces are trimmed before the empty check, so a blank-only entry counts as
        // empty.
        val key = _uiState.value.keyText.trim()
        if (key.isEmpty()) {
            _uiState.value = _uiState.value.copy(
                error = "Please enter an access key"
            )
            return
        }
        viewModelScope.launch {
                // The key is saved without validation here; isReadyForParent is set only after the
                // save returns normally.
                sessionManager.saveAccessKey(key)
            _uiState.value = _uiState.value.copy(
                isReadyForParent = true,
            )
        }
    }
}
