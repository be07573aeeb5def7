/*
 * Replaces a student's photo through the photo use case while isSaving is set. On failure it shows
 * the error message. On success it reloads the student, then runs a push whose exceptions are only
 * printed, and finally clears isSaving.
 */
package app.studentdetail

import android.net.Uri
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import kotlinx.coroutines.flow.update

suspend fun StudentDetailViewModel.savePhoto(uri: Uri) {
        _uiState.update { it.copy(isSaving = true) }
        val student = _uiState.value.student ?: return
        val result = savePhotoUseCase.updatePhoto(student.id, uri, student.projectId)
        if (result.isFailure) {
            _uiState.update { it.copy(isSaving = false, saveError = result.exceptionOrNull()?.message) }
            return
        }
        loadStudent(student.id)
        try { pushEntriesUseCase.syncAll() } catch (e: Exception) { e.printStackTrace() }
        _uiState.update { it.copy(isSaving = false) }
    }
