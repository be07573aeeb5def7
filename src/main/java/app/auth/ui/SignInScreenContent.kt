/*
 * Renders a dismissible error banner for the sign-in screen from the observed sign-in UI state.
 * ErrorCard wraps ErrorRow in a rounded, error-coloured card. ErrorRow shows the current error
 * text beside a close button that asks the view model to clear the error. Both are extension
 * composables, so they can only be called inside an AnimatedVisibility content block and a Column
 * respectively.
 */
package app.auth.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.braribex.idstudio.auth.ui.SignInViewModel

/**
 * Lambda for [SignInScreen] error-banner content block.
 */
class SignInScreenContent(
    private val signInViewModel: SignInViewModel,
    private val uiState: State<SignInUiState>
) {
    @Composable
    fun ColumnScope.ErrorRow() {
        // Reading uiState.value here makes the row recompose on state changes; a null error shows
        // as an empty string rather than failing.
        val error = (uiState.value.error ?: "")
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width left after the 24 dp button, so long
            // messages wrap instead of pushing the button off the row.
            Text(
                text     = error,
                color    = MaterialTheme.colorScheme.onErrorContainer,
                style    = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f)
            )
            // The row never hides itself; clicking only calls clearError on the view model.
            IconButton(
                onClick  = { signInViewModel.clearError() },
                modifier = Modifier.size(24.dp),
                content  = {
                    Icon(
                        imageVector        = Icons.Default.Close,
                        contentDescription = "Dismiss",
                        tint               = MaterialTheme.colorScheme.onErrorContainer
                    )
                }
            )
        }
    }

    @Composable
    fun AnimatedVisibilityScope.ErrorCard() {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            shape  = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.errorContainer
            )
        ) { ErrorRow() }
    }
}
