/*
 * Tracks the sign-in screen's loading flag and error in a StateFlow, and each setter replaces the
 * value by copy so other fields are kept. setLoading turns loading on and clears the error,
 * onSignInError turns loading off and shows the message, and clearError turns both off.
 * onGoogleSignInSuccess launches its work in viewModelScope, so that work is cancelled when the
 * view model is cleared.
 */
package com.braribex.idstudio.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.w0_2
import app.auth.ui.SignInUiState
import auth.AuthSessionStore
import com.braribex.idstudio.auth.data.remote.IdStudioApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    val sessionManager: AuthSessionStore,
    val api : IdStudioApi
) : ViewModel() {

    val _uiState = MutableStateFlow(SignInUiState())
    val uiState: StateFlow<SignInUiState> = _uiState.asStateFlow()

    /**
     * Exchanges the Google ID token for the server's session and saves it (androidx.room.w0_2
     * case 19); a failure ends loading and shows the server's message.
     */
    fun onGoogleSignInSuccess(idToken: String) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = w0_2(this, idToken, null, 19) as suspend CoroutineScope.() -> Unit)
    }

    fun onSignInError(message: String) {
        _uiState.value = _uiState.value.copy(isLoading = false, error = message)
    }

    fun setLoading() {
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(isLoading = false, error = null)
    }
}
