package com.braribex.idstudio.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ui.SignInUiState
import auth.AuthSessionStore
import com.braribex.idstudio.auth.data.remote.IdStudioApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val sessionManager: AuthSessionStore,
    private val api : IdStudioApi
) : ViewModel() {

    private val _uiState = MutableStateFlow(SignInUiState())
    val uiState: StateFlow<SignInUiState> = _uiState.asStateFlow()

    /**
     * isLoading is set before signIn and cleared after; if signIn throws, isLoading stays true.
     */
    fun onGoogleSignInSuccess(idToken: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            sessionManager.signIn(idToken)
            _uiState.value = _uiState.value.copy(isLoading = false)
        }
    }

    /**
     * Ends loading and shows the message given by the sign-in flow.
     */
    fun onSignInError(message: String) {
        _uiState.value = _uiState.value.copy(isLoading = false, error = message)
    }

    fun setLoading() {
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)
    }

    /**
     * Clears both the error and loading, returning to the idle state.
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(isLoading = false, error = null)
    }
}
