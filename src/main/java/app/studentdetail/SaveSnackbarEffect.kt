/*
 * Shows a short save-confirmation snackbar with no action or dismiss button, suspending until it
 * closes.
 */
package app.studentdetail

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

suspend fun SaveSnackbarEffect(snackbarHostState: SnackbarHostState, kind: Int) {
    val duration = SnackbarDuration.Short
    val withDismissAction = false
    val actionLabel = null
    // Kind 0 gives the student message, and any other kind gives the teacher message.
    val message = if (kind == 0) "✅ Student saved successfully!" else "✅ Teacher saved successfully!"
    snackbarHostState.showSnackbar(
        message = message,
        actionLabel = actionLabel,
        withDismissAction = withDismissAction,
        duration = duration
    )
}
