/*
 * Draws the access-key screen from the view model's uiState flow. It shows a key field, cards for
 * errors and syncing, and then either a validate button or, once the key is valid, a granted
 * message. Typing goes to onKeyChanged and the button to validateKey. Sign-out uses a b_2 action
 * of kind 17, which logs out through the view model and then calls onLogout. The key field and
 * both the validate and sign-out buttons are disabled while validating or syncing.
 */
package app.auth.ui

import androidx.compose.animation.core.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.room.w0_2
import app.ui.compose.ScreenContentLambda
import com.braribex.idstudio.auth.ui.KeyEntryViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Asks for the access key and has the server check it. onNavigate(true) returns to where the
 * user came from (same school), onNavigate(false) starts fresh at home; onLogout after signing
 * out.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun KeyEntryScreen(
    viewModel: KeyEntryViewModel = hiltViewModel(),
    onNavigate: (Boolean) -> Unit,
    onLogout: () -> Unit,
) {
    // uiState is kept as a State object rather than only its value, because the launched effect
    // and the card contents below are given the State itself.
    val uiState = viewModel.uiState.collectAsState()
    val googleUser by viewModel.googleUser.collectAsState()
    val state = uiState.value
    // busy is true if either flag is set. For example, isValidating false with isSyncing true
    // still locks the field, the validate button and sign-out.
    val busy = state.isValidating || state.isSyncing

    // The effect is keyed on isValid. It starts on first composition and restarts each time
    // isValid changes, cancelling the previous run. Its block is built from onNavigate and
    // uiState.
    LaunchedEffect(state.isValid, w0_2(onNavigate as (Any?) -> Unit, uiState, null) as suspend CoroutineScope.() -> Unit)

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Enter Access Key", style = MaterialTheme.typography.headlineMedium)
        googleUser?.userEmail?.let { Text("Signed in as $it", style = MaterialTheme.typography.bodyMedium) }
        OutlinedTextField(
            value = state.keyText,
            onValueChange = viewModel::onKeyChanged,
            label = { Text("Access Key") },
            singleLine = true,
            enabled = !busy && !state.isValid,
            modifier = Modifier.fillMaxWidth(),
        )
        // The error card is shown only while error is non-null. Its content is built from uiState
        // with kind 22, while the sync card below uses kind 21.
        if (state.error != null) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
            ) { ScreenContentLambda(uiState, 22)() }
        }
        if (state.isSyncing) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
            ) { ScreenContentLambda(uiState, 21)() }
        }
        if (state.isValid) {
            Text("Access granted for ${state.schoolName ?: ""}", style = MaterialTheme.typography.titleMedium)
            // For a key from the same school no Continue button appears. Only the different-school
            // case offers onNavigate(false) on this screen.
            if (!state.isSameSchool) {
                Button(onClick = { onNavigate(false) }, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
            }
        } else {
            Button(onClick = viewModel::validateKey, enabled = !busy, modifier = Modifier.fillMaxWidth()) {
                // The spinner replaces the label while validating. The button is disabled at that
                // time too, because busy is then true.
                if (state.isValidating) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text("Validate Key")
                }
            }
        }
        // remember keeps one action for each viewModel and onLogout pair, so recomposition hands
        // TextButton the same instance. A new callback from the caller rebuilds it.
        val logout = remember(viewModel, onLogout) { b_2(17, viewModel, onLogout) } as () -> Unit
        TextButton(onClick = logout, enabled = !busy) { Text("Sign out") }
    }
}
