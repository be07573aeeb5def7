/*
 * Renders the sign-in page from the view model's state and runs the Google credential request when
 * the button is tapped. One collected state drives three things: the error card, the spinner shown
 * in place of the button, and the isSignedIn key of the effect holding onSignedIn. A tap calls
 * setLoading first and only then starts the request in a coroutine tied to this composition, and
 * both the token and any error message go back to the view model from inside that coroutine.
 */
package app.auth.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens2.StateObserverEffect
import com.braribex.idstudio.R
import com.braribex.idstudio.auth.ui.SignInViewModel
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Google sign-in through Credential Manager; the ID token goes to the view model, which exchanges
 * it for the server's session. onSignedIn runs once the session is saved.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SignInScreen(
    viewModel: SignInViewModel = hiltViewModel(),
    onSignedIn: () -> Unit,
) {
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Keyed on isSignedIn, so the effect is cancelled and started again each time that flag
    // changes; the observer gets onSignedIn and the state holder.
    LaunchedEffect(uiState.value.isSignedIn, StateObserverEffect(onSignedIn, uiState, null, 2) as suspend CoroutineScope.() -> Unit)

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.id_logo_transparent),
            contentDescription = "ID Studio Logo",
            modifier = Modifier.size(96.dp),
        )
        Spacer(Modifier.height(16.dp))
        Text("ID Studio", style = MaterialTheme.typography.headlineLarge, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text("Sign in with your Google account to continue", style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(32.dp))
        AnimatedVisibility(visible = uiState.value.error != null) {
            with(SignInScreenContent(viewModel, uiState)) { ErrorCard() }
        }
        // While loading, the button is not composed at all, so it cannot be tapped again until
        // isLoading turns false.
        if (uiState.value.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = {
                    viewModel.setLoading()
                    scope.launch {
                        try {
                            // With the filter off, the picker lists every Google account on the
                            // device, not only ones already used with this app; the server client
                            // id makes the ID token be issued for the backend.
                            val option = GetGoogleIdOption.Builder()
                                .setFilterByAuthorizedAccounts(false)
                                .setServerClientId(context.getString(R.string.google_server_client_id))
                                .build()
                            // Suspends until the user picks an account or the request fails; a
                            // dismissed picker or no usable account arrives as an exception and
                            // lands in the catch below.
                            val result = CredentialManager.create(context)
                                .getCredential(context, GetCredentialRequest(listOf(option)))
                            // Parses the returned credential's data into a Google ID token; a
                            // credential of another type throws here and is handled below.
                            val credential = GoogleIdTokenCredential.createFrom(result.credential.data)
                            viewModel.onGoogleSignInSuccess(credential.idToken)
                        } catch (e: Exception) {
                            // An exception without a message gets a fixed fallback, so the view
                            // model never receives null.
                            viewModel.onSignInError(e.message ?: "Google sign-in failed")
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Sign in with Google")
            }
        }
    }
}
