/*
 * Holds the sign-in screen's loading flag, optional error message and signed-in flag.
 */
package app.auth.ui

data class SignInUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSignedIn: Boolean = false
)
