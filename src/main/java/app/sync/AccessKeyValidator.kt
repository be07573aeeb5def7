/*
 * Checks the signed-in account's access key with the remote API and wraps every outcome in a
 * Result through runCatching. A 403 or 404 response clears the stored preferences and becomes an
 * "Access Key Revoked" failure; other HTTP errors pass through unchanged.
 */
package app.sync

import app.project.repository.ProjectRepository
import auth.AuthSessionStore
import com.braribex.idstudio.auth.data.remote.IdStudioApi
import com.braribex.idstudio.auth.data.remote.ValidateKeyRequest
import kotlinx.coroutines.flow.first
import retrofit2.HttpException
import javax.inject.Inject

class AccessKeyValidator @Inject constructor(
    private val api: IdStudioApi,
    private val accountStore: AuthSessionStore,
    private val projectRepository: ProjectRepository
) {
    suspend fun validate(): Result<Any> = runCatching {
        val token = accountStore.sessionState.first()?.token ?: error("Not signed in")
        // With a token but no logged-in account, the call succeeds with Unit and makes no request.
        val account = accountStore.loggedInState.first() ?: return@runCatching Unit

        try {
            api.validateAccessKey("Bearer $token", ValidateKeyRequest(account.key))
        } catch (error: HttpException) {
            // Only these two codes clear stored state.
            if (error.code() == 403 || error.code() == 404) {
                accountStore.clearPreferences()
                throw Exception("Access Key Revoked")
            } else {
                throw error
            }
        }
    }
}
