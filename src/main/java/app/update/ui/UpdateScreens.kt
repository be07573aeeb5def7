package app.update.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.fillMaxSize
import com.google.android.gms.internal.auth.u0_2

/**
 * A full-screen, non-dismissible UI that appears when an app update is mandatory.
 * Forces the user to update before they can continue using the app.
 */
@Composable
fun ForceUpdateScreen(
    updateUrl: String,
    releaseNotes: String
) {
    val context = LocalContext.current
    // Release notes start hidden; remember keeps the toggle across recompositions only, not across
    // the screen leaving composition.
    val (showReleaseNotes, setShowReleaseNotes) = remember { mutableStateOf(false) }

    // Prevent the back button from dismissing the update screen
    u0_2.a(true) {
        // Do nothing - back button is disabled for forced updates
    }

    // Filling the whole screen with the background colour keeps anything beneath from showing or
    // being reached.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // The toggle state stays here and UpdateContent changes it only through
        // onShowReleaseNotesChange.
        UpdateContent(
            releaseNotes = releaseNotes,
            showReleaseNotes = showReleaseNotes,
            context = context,
            updateUrl = updateUrl,
            onShowReleaseNotesChange = setShowReleaseNotes
        )
    }
}

/**
 * A standard AlertDialog that informs the user of an available optional update.
 * Can be dismissed by the user.
 */
@Composable
fun OptionalUpdateDialog(
    updateUrl: String,
    releaseNotes: String,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // The toggle is per dialog instance and is lost once the dialog leaves composition.
    val (showReleaseNotes, setShowReleaseNotes) = remember { mutableStateOf(false) }

    // Nothing here tracks visibility, so the caller must stop showing the dialog inside onDismiss
    // or it stays on screen.
    AlertDialog(
        // Tapping outside the dialog does not dismiss it; only the buttons do
        onDismissRequest = {},
        icon = {
            UpdateIcon()
        },
        title = {
            UpdateTitle()
        },
        text = {
            UpdateMessage(releaseNotes)
        },
        confirmButton = {
            UpdateButtons(
                onDismiss = onDismiss,
                showReleaseNotes = showReleaseNotes,
                context = context,
                updateUrl = updateUrl,
                onShowReleaseNotesChange = setShowReleaseNotes
            )
        },
        dismissButton = {
            UpdateDismissButton(
                onDismiss = onDismiss,
                showReleaseNotes = showReleaseNotes
            )
        }
    )
}
