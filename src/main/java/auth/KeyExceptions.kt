package auth

/** The server refused the key as revoked (HTTP 403). */
class RevokedKeyException(message: String) : Exception(message)

/** The server refused the key as expired (HTTP 404). */
class ExpiredKeyException(message: String) : Exception(message)
