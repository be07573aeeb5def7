package model

/**
 * An access key the server accepted, as stored in the auth_session DataStore; expiresAt is the
 * server's expiry time in milliseconds.
 */
data class AccessInfo(
    val key: String,
    val schoolId: String,
    val schoolName: String,
    val expiresAt: Long,
    val isRevoked: Boolean
)
