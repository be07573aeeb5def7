package network

/**
 * A request that failed for lack of a connection rather than a server answer.
 */
class NetworkException(message: String, cause: Throwable?) : Exception(message, cause)
