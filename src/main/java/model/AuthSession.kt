package model

/**
 * The signed-in Google user and the session token the server returned for it.
 */
data class AuthSession(
    val isAuthenticated: Boolean,
    val token: String?,
    val userEmail: String?,
    val displayName: String?,
    val userId: String?,
    val photoUrl: String? = null
)
