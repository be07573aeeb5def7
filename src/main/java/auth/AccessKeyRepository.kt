package auth

import model.AccessInfo

/**
 * Checks access keys with the server.
 */
interface AccessKeyRepository {
    /**
     * Failure is carried in the Result; callers must check it before reading the AccessInfo.
     */
    suspend fun validateKey(key: String): Result<AccessInfo>

    /** Checks a key kept in the store and saves it as the granted key when the server accepts it. */
    suspend fun syncRemoteKeyToLocal(key: String)
}
