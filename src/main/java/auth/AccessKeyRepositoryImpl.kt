/*
 * Checks an access key with the server using the stored session token, and turns the outcome into
 * a Result of AccessInfo. HTTP errors, network errors and all other errors each map to their own
 * failure types. syncRemoteKeyToLocal runs the same check and saves the key into AuthSessionStore
 * only when the check passes.
 */
package auth

import com.braribex.idstudio.auth.data.remote.IdStudioApi
import com.braribex.idstudio.auth.data.remote.ValidateKeyRequest

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.first

import model.AccessInfo

import network.NetworkException

class AccessKeyRepositoryImpl @Inject constructor(
    private val api: IdStudioApi,
    private val session: AuthSessionStore
) : AccessKeyRepository {

    override suspend fun validateKey(key: String): Result<AccessInfo> {
        return try {
            // A missing session or token throws here, and the final catch turns it into "Failed to
            // validate key: " followed by the sign-in message.
            val authSession = session.sessionState.first()
            val token = authSession?.token
                ?: throw IllegalStateException("No active Google session found. Please sign in again.")

            val response = api.validateAccessKey(
                token = "Bearer $token",
                request = ValidateKeyRequest(accessKey = key)
            )

            if (response.valid) {
                Result.success(
                    AccessInfo(
                        key = key,
                        schoolId = response.schoolName,
                        schoolName = response.schoolName,
                        expiresAt = response.expiresAt,
                        isRevoked = false
                    )
                )
            } else {
                Result.failure(IllegalArgumentException("Invalid or revoked access key."))
            }
        } catch (e: retrofit2.HttpException) {
            when (e.code()) {
                403 -> Result.failure(RevokedKeyException("Key has been revoked"))
                404 -> Result.failure(ExpiredKeyException("Key has expired"))
                else -> Result.failure(Exception("Failed to validate key: ${e.message}"))
            }
        } catch (e: IOException) {
            // This catch comes before the general one, so connection failures come back as
            // NetworkException with the IOException as their cause.
            Result.failure(NetworkException("Network error", e))
        } catch (e: Exception) {
            Result.failure(Exception("Failed to validate key: ${e.message}"))
        }
    }

    override suspend fun syncRemoteKeyToLocal(key: String) {
        // A failed check is dropped without a trace; only a success writes the key, and it is
        // stored as granted and not revoked.
        validateKey(key).onSuccess { session.saveAccessKey(it) }
    }
}
