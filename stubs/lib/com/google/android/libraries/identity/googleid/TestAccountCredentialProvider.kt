/*
 * Stand-in for Google sign-in (Google Play services' Credential Manager provider), which can't run
 * here. Credential Manager asks it, as it would ask Play services, for the Google ID token of the
 * request's GetGoogleIdOption; it answers for one test account, which has no picture. The ID token
 * is a JWT whose middle part is JSON naming email and name (and picture, where an account has one),
 * unsigned. The manifest registers it the way credentials-play-services-auth registers its
 * provider; Credential Manager uses such a provider where the device has no framework credential
 * service.
 */
package com.google.android.libraries.identity.googleid

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import java.util.Base64
import java.util.concurrent.Executor

class TestAccountCredentialProvider(private val context: Context) : CredentialProvider {

    companion object {
        const val EMAIL = "test.account@example.com"
        const val NAME = "Test Account"
    }

    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        if (request.credentialOptions.none { it is GetGoogleIdOption || it is GetSignInWithGoogleOption }) {
            executor.execute { callback.onError(NoCredentialException("Only Google ID tokens are offered")) }
            return
        }
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // Google signs real ID tokens (RS256); this one says alg none and carries no signature.
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val claims = encoder.encodeToString("""{"email":"$EMAIL","name":"$NAME"}""".toByteArray())
        val credential = GoogleIdTokenCredential.Builder()
            .setId(EMAIL)
            .setDisplayName(NAME)
            .setIdToken("$header.$claims.unsigned")
            .build()
        // Answers at once with the one account; Play services would first show an account picker.
        executor.execute { callback.onResult(GetCredentialResponse(credential)) }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Not offered")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        executor.execute { callback.onResult(null) }
    }
}
