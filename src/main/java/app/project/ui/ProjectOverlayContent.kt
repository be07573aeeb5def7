/*
 * Draws a screen's list body and the overlays stacked on top of it, all driven by the
 * ImportProgress value read from uiState. The class only holds the state handles and callbacks
 * given at construction; invoke renders them inside a caller's BoxScope so spinners and snackbars
 * can be aligned within that box. Content comes first, then the export and import dialogs, then
 * the success and error snackbars, then the menu scrim; in a Box, later children draw above
 * earlier ones.
 */
package app.project.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.braribex.idstudio.domain.model.ClassInfo
import com.braribex.idstudio.ui.project.ProjectViewModel

/**
 * The MutableState fields are shared with the caller, so writes made here, such as the scrim
 * closing the menu, are seen wherever those states are read.
 */
class ProjectOverlayContent(
    val classInfo: ClassInfo?,
    val onAction: (Any) -> Unit,
    val items: ArrayList<ClassInfo>,
    val selection: MutableState<String?>,
    val uiState: State<ImportProgress>,
    val expandedState: MutableState<Boolean>,
    val selectedClass: State<String>,
    val viewModel: ProjectViewModel,
    val menuVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // While loading, the list is replaced entirely by a centered spinner; it appears only once
        // isLoading is false.
        if (uiState.value.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The selection and expansion states are passed down, so item rows work from the
                // same state this class shares with its caller.
                classInfoItems(items, onAction, classInfo, expandedState, selection, selectedClass)
            }
        }

        // While exporting without a file, a blocking dialog is shown; once the file exists but
        // exporting is still flagged, only a centered spinner remains over the content.
        if (uiState.value.isExporting && uiState.value.exportFile == null) {
            AlertDialog(
                onDismissRequest = {},
                confirmButton = ComposeSingletons.progressDialogConfirmButton,
                dismissButton = { ProgressDialogDismissButton(viewModel) },
                title = ComposeSingletons.progressDialogTitle,
                text = { ProgressDialogText(uiState) }
            )
        } else if (uiState.value.isExporting) {
            // align is only available on BoxScope, which is why invoke takes the scope as a
            // parameter.
            CircularProgressIndicator(modifier = with(scope) { Modifier.align(Alignment.Center) })
        }

        // This check is independent of the export branch, so if both flags are set, both dialogs
        // are composed.
        if (uiState.value.isImporting) {
            // onDismissRequest does nothing, so tapping outside or pressing back leaves the dialog
            // open; it goes away only when isImporting becomes false.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = ComposeSingletons.infoDialogConfirmButton,
                title = ComposeSingletons.infoDialogTitle,
                text = { InfoDialogText(uiState) }
            )
        }

        uiState.value.successMessage?.let { message ->
            Snackbar(
                modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }.padding(16.dp),
                content = { Text(message) }
            )
            // Keyed on the message, the effect runs once per distinct message, calling
            // clearMessage as soon as the snackbar first composes.
            LaunchedEffect(message) {
                viewModel.clearMessage()
            }
        }

        // Both snackbars sit at BottomCenter, so when both messages are set, the error snackbar,
        // composed later, draws over the success one.
        uiState.value.errorMessage?.let { error ->
            Snackbar(
                modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }.padding(16.dp),
                containerColor = MaterialTheme.colorScheme.errorContainer,
                contentColor = MaterialTheme.colorScheme.onErrorContainer,
                content = { Text(error) }
            )
            // Same pattern as the info message: the error is cleared three seconds after it is
            // first shown.
            LaunchedEffect(error) {
                viewModel.clearError()
            }
        }

        // Scrim that closes the menu when tapped.
        if (menuVisible.value) {
            // As the last child, the half-transparent black box dims everything drawn before it
            // and catches taps meant for content beneath. A null indication removes the ripple,
            // and the remembered interaction source keeps one instance across recompositions.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { menuVisible.value = false }
            )
        }
    }
}
