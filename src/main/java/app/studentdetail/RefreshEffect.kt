/*
 * After a save, shows a confirmation snackbar and then triggers a refresh. It does nothing when
 * the state is not marked saved.
 */
package app.studentdetail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import teacherdetail.TeacherDetailUiState

suspend fun CoroutineScope.RefreshEffect(
    kind: Int,
    uiState: State<*>,
    snackbarHostState: SnackbarHostState,
    onRefresh: () -> Unit,
) {
    val isSaved = if (kind == 0) (uiState.value as StudentDetailUiState).isSaved else (uiState.value as TeacherDetailUiState).isSaved
    if (isSaved) {
        // The snackbar runs in its own coroutine because showSnackbar suspends until dismissed, so
        // the refresh follows after 500 ms without waiting for it.
        launch { SaveSnackbarEffect(snackbarHostState, kind) }
        delay(500L)
        onRefresh()
    }
}
