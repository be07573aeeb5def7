/*
 * Renders the detail screen for one student, reading the view model's UI state and answering its
 * save flags with snackbars and a refresh callback. An image picked from the gallery goes through
 * the cropper before it reaches the view model. A remembered camera flag, shared with the content
 * and the capture callback, swaps the whole scaffold for a full-screen camera.
 */
package app.studentdetail

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.animation.core.g_2
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.camera.CameraScreen
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel

@Composable
fun StudentDetailScreen(
    studentId: Long,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onItemAction: (Any) -> Unit,
    viewModel: StudentDetailViewModel = hiltViewModel()
) {
    // Initial load
    LaunchedEffect(studentId) {
        // Keyed on studentId, so the load runs once per id rather than on every recomposition.
        viewModel.loadStudent(studentId)
    }
    // The State holder itself goes to child composables and the refresh effect, so they read the
    // current value when they run rather than a captured snapshot.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder

    // The MutableState object, not its value, is passed down so the content and the capture
    // callback can open or close the camera.
    val showCameraState = remember { mutableStateOf(false) }
    val showCamera by showCameraState
    val snackbarHostState = remember { androidx.compose.material3.SnackbarHostState() }

    // Trigger refresh when save completes, after the saved message
    LaunchedEffect(uiState.isSaved) {
        // Restarts whenever isSaved changes, in either direction.
        RefreshEffect(0, uiStateHolder, snackbarHostState, onRefresh)
    }

    // Show error if save fails
    LaunchedEffect(uiState.saveError) {
        // The effect also restarts when the error is cleared, and the null check skips the
        // snackbar then; an identical error string repeated does not restart it.
        uiState.saveError?.let { error ->
            snackbarHostState.showSnackbar(
                message = "❌ Failed to save: $error",
                duration = androidx.compose.material3.SnackbarDuration.Long
            )
        }
    }

    val cropLauncher = rememberLauncherForActivityResult(CropImageContract()) { result ->
        viewModel.onPhotoCropped(result)
    }

    // GetContent yields null when the picker is dismissed, so only a chosen image opens the
    // cropper, with default options.
    val photoLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            cropLauncher.launch(CropImageContractOptions(uri, CropImageOptions()))
        }
    }
    
    if (showCamera) {
        CameraScreen(
            onClose = { showCameraState.value = false },
            onPhotoCaptured = remember(viewModel) { g_2(29, viewModel, showCameraState) } as (Uri) -> Unit
        )
    } else {
        // PullRefreshContent returns a content function, which is then called with the scaffold
        // padding.
        Scaffold(
            topBar = { StudentDetailTopBar(uiState, onBack) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            floatingActionButton = { StudentDetailFab(uiStateHolder, viewModel) },
            content = { padding ->
                PullRefreshContent(viewModel, studentId, uiStateHolder, { event ->
                // Deleting the photo stays on this screen; any other item action goes to the caller.
                if (event == DetailEvent.ConfirmDeletePhoto) viewModel.deletePhoto() else onItemAction(event)
            }, photoLauncher, showCameraState)(padding)
            }
        )
    }
}
