package app.studentdetail

import android.net.Uri
import androidx.compose.runtime.State
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import entries.SelectionEntry
import kotlinx.coroutines.flow.update
import selection.PhotoSelectionController
import java.util.concurrent.CancellationException
import kotlin.math.max

/**
 * isSaving is raised before the student check.
 */
suspend fun StudentDetailViewModel.savePhoto(uri: Uri) {
        _uiState.update { it.copy(isSaving = true) }
        val student = _uiState.value.student ?: return
        val result = savePhotoUseCase.updatePhoto(student.id, uri, student.projectId)
        if (result.isFailure) {
            _uiState.update { it.copy(isSaving = false, errorMessage = result.exceptionOrNull()?.message) }
            return
        }
        // State is reloaded from the database only after the photo update succeeded. A failed push
        // does not undo it.
        loadStudent(student.id)
        try { pushEntriesUseCase.pushEntries() } catch (e: Exception) { e.printStackTrace() }
        _uiState.update { it.copy(isSaving = false) }
    }

/**
 * Processing must hold at least two entries. The last is the source and the one before it the
 * target, otherwise this throws.
 */
suspend fun PhotoSelectionController.collectSelection(collection: kotlinx.coroutines.flow.Flow<Any?>, progress: androidx.compose.runtime.MutableFloatState, processing: State<List<SelectionEntry>>, isSaving: androidx.compose.runtime.MutableState<Boolean>) {
                    progress.floatValue = 0f // Start with 0%
                    val fromEntry = processing.value.lastOrNull()!!
                    addSelection(fromEntry)
                    val toEntry = processing.value[processing.value.size - 2]
                    addSelection(toEntry)
                    
                    try {
                        collection.collect { sourceJob ->
                            progress.floatValue = max(0.3f, progress.floatValue + 0.3f)
                        }
                        // isSaving is cleared once the flow completes, and also when it is
                        // cancelled.
                        isSaving.value = false
                        try {
                            commitSelection(fromEntry, false)
                        } catch (e: CancellationException) {
                            isSaving.value = false
                        }
                    } catch (e: CancellationException) {
                        isSaving.value = false
                    }
                }
