package app.update.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.teacherlist.LambdaDispatcher

/**
 * A full-screen, non-dismissible UI that appears when an app update is mandatory.
 * Forces the user to update before they can continue using the app.
 */
@Composable
fun ForceUpdateScreen(
    apkUrl: String,
    releaseNotes: String
) {
    val context = LocalContext.current
    // Release notes start hidden; remember keeps the toggle across recompositions only, not across
    // the screen leaving composition.
    val (showReleaseNotes, setShowReleaseNotes) = remember { mutableStateOf(false) }
    // Back from the app that fetched the APK (installed or not), the download is offered again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { setShowReleaseNotes(false) }

    // Prevent the back button from dismissing the update screen
    BackHandler(true) {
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
            updateUrl = apkUrl,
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
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { setShowReleaseNotes(false) }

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

/**
 * The optional-update route: the update dialog, whose dismiss goes on to nextDest through onSkip.
 */
@Composable
fun OptionalUpdateScreen(
    apkUrl: String,
    releaseNotes: String,
    nextDest: String,
    onSkip: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        OptionalUpdateDialog(updateUrl = apkUrl, releaseNotes = releaseNotes, onDismiss = onSkip)
    }
}

// The flag the screens pass as showReleaseNotes is set when the download starts, and cleared when
// the app resumes; the button labels read it as "downloading".

@Composable
fun UpdateContent(
    releaseNotes: String,
    showReleaseNotes: Boolean,
    context: Context,
    updateUrl: String,
    onShowReleaseNotesChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        UpdateIcon()
        Spacer(Modifier.height(16.dp))
        Text("Update Required", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(
            "A new version of ID Studio is available. Please update to continue.",
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(16.dp))
        Card(modifier = Modifier.fillMaxWidth()) {
            ReleaseNotesContent(releaseNotes)
        }
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = { startDownload(context, updateUrl, onShowReleaseNotesChange) },
            enabled = !showReleaseNotes,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                if (showReleaseNotes) "Downloading..." else "Download Update",
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

/** The heading and notes are shown even when the notes are blank. */
@Composable
fun ReleaseNotesContent(releaseNotes: String) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text("What's new:", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        Text(releaseNotes, style = MaterialTheme.typography.bodyMedium)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun UpdateIcon() {
    (LambdaDispatcher(10) as @Composable () -> Unit)()
}

@Suppress("UNCHECKED_CAST")
@Composable
fun UpdateTitle() {
    (LambdaDispatcher(11) as @Composable () -> Unit)()
}

/** Blank notes leave only the first line. */
@Composable
fun UpdateMessage(releaseNotes: String) {
    Column {
        Text("A new version of ID Studio is available.")
        if (releaseNotes.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            Text("What's new:", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            Text(releaseNotes, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
fun UpdateButtons(
    onDismiss: () -> Unit,
    showReleaseNotes: Boolean,
    context: Context,
    updateUrl: String,
    onShowReleaseNotesChange: (Boolean) -> Unit
) {
    Button(
        onClick = { startDownload(context, updateUrl, onShowReleaseNotesChange) },
        enabled = !showReleaseNotes
    ) {
        Text(if (showReleaseNotes) "Downloading..." else "Update")
    }
}

@Composable
fun UpdateDismissButton(
    onDismiss: () -> Unit,
    showReleaseNotes: Boolean
) {
    TextButton(onClick = onDismiss, enabled = !showReleaseNotes) {
        Text("Later")
    }
}

// The APK is fetched by whatever app opens its URL.
private fun startDownload(context: Context, updateUrl: String, onDownloading: (Boolean) -> Unit) {
    onDownloading(true)
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
