/*
 * Compose screen for viewing and editing one teacher record. It starts the loader whenever
 * studentId or projectId changes, shows each new saveError in a snackbar, and chains the image
 * picker into the cropper, whose result goes to the view model. While showPhotoPicker is true it
 * shows only the camera screen. Otherwise it shows a Scaffold whose top bar, FAB and content share
 * the same state holder and picker flag.
 */
package teacherdetail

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
import androidx.hilt.navigation.compose.hiltViewModel
import app.camera.CameraScreen
import app.studentdetail.RefreshEffect
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel

@Composable
fun TeacherDetailScreen(
    projectId: Long,
    studentId: Long,
    onRefresh: () -> Unit,
    onAction: (Any) -> Unit,
    viewModel: TeacherDetailViewModel = hiltViewModel()
) {
    // The State object itself is kept so that RefreshEffect and the child composables can read the
    // latest value; the delegate below is used for reads inside this function.
    val stateHolder = viewModel.uiState.collectAsState()
    val state by stateHolder
    val showPhotoPicker = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    // When either key changes, the running load is cancelled and a new one starts with the new
    // ids.
    LaunchedEffect(studentId, projectId) {
        LoadTeacherDetailCoroutine(viewModel, studentId, projectId)
    }

    // Keyed on isSaved, so onRefresh runs once each time the flag turns true, not on every
    // recomposition, after the saved message.
    LaunchedEffect(state.isSaved) {
        RefreshEffect(1, stateHolder, snackbarHostState, onRefresh)
    }
    // Keyed on the message text, so the same error is not shown again until saveError changes; a
    // null error shows nothing.
    LaunchedEffect(state.saveError) {
        state.saveError?.let { snackbarHostState.showSnackbar(it) }
    }

    val cropLauncher = rememberLauncherForActivityResult(CropImageContract()) { result ->
        viewModel.onPhotoCropped(result)
    }
    // Picked images are passed on to the cropper
    val photoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) cropLauncher.launch(CropImageContractOptions(uri, CropImageOptions()))
    }

    // The early return replaces the whole screen with the camera. The first callback only closes
    // it, while the second passes the photo to the view model and then closes it.
    if (showPhotoPicker.value) {
        CameraScreen(
            { showPhotoPicker.value = false },
            { photo ->
                viewModel.onPhotoCaptured(photo)
                showPhotoPicker.value = false
            }
        )
        return
    }

    Scaffold(
        topBar = { TeacherDetailTopBar(projectId, onRefresh) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = { TeacherDetailFab(stateHolder, viewModel) }
    ) { paddingValues ->
        TeacherDetailScreenContent(stateHolder, { action ->
            // Removing the photo stays on this screen; any other action goes to the caller.
            if (action == TeacherDetailScreenAction.RemovePhoto) viewModel.deletePhoto() else onAction(action)
        }, viewModel, photoLauncher, showPhotoPicker)(paddingValues)
    }
}
