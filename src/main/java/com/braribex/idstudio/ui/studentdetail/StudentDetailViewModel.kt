/*
 * Drives the student detail screen from one MutableStateFlow of StudentDetailUiState, which every
 * action changes through copy. loadStudent fills in the student and photo, then clears the
 * loading, dirty and error fields. updateField edits only the in-memory Student and stamps the
 * edited key in the row's "_timestamps" JSON, while saveChanges, the photo actions and deletePhoto
 * persist and push. refreshInBackground pulls from the server and swaps in the freshly read row.
 * syncWithServer uploads the current student and reloads it when the upload returns
 * RetryWithoutDetail.
 */
package com.braribex.idstudio.ui.studentdetail

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braribex.idstudio.data.db.ProjectDao
import com.braribex.idstudio.data.db.StudentDao
import com.braribex.idstudio.domain.model.Student
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import androidx.room.w0_2
import app.camera.ProjectActionsCoroutine
import app.project.repository.ProjectFileStorage
import app.project.ui.syncStudentAction
import app.studentdetail.StudentDetailUiState
import app.studentdetail.savePhoto as savePhotoAndPush
import app.studentdetail.saveChanges as saveStudentChanges
import app.ui.compose.ViewModelActionJob
import com.braribex.idstudio.data.db.ProjectEntity
import com.braribex.idstudio.data.db.StudentEntity
import com.canhub.cropper.CropImageView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.sync.ProjectCsvExporter
import app.sync.SchoolSyncRepository
import app.sync.StudentPhotoUpdater
import app.sync.RetryWithoutDetail
import app.sync.StudentUploader
import app.sync.SyncRepository
import util.TimeConstants

@HiltViewModel
class StudentDetailViewModel @Inject constructor(
    internal val studentDao: StudentDao,
    internal val projectDao: ProjectDao,
    internal val storageRepository: ProjectFileStorage,
    internal val savePhotoUseCase: StudentPhotoUpdater,
    internal val rewriteCsvUseCase: ProjectCsvExporter,
    private val uploadEntryUseCase: StudentUploader,
    internal val pullEntriesUseCase: SchoolSyncRepository,
    internal val pushEntriesUseCase: SyncRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow(StudentDetailUiState(null, null, true, false, false, null, false))
    val uiState: StateFlow<StudentDetailUiState> = _uiState

    fun loadStudent(studentId: Long) {
        viewModelScope.launch {
            // Loads the row, its project and photo into state, then starts refreshInBackground,
            // which reads the student from uiState and returns early when it is null.
            ViewModelActionJob(3, this@StudentDetailViewModel, studentId, this@StudentDetailViewModel).invokeSuspend()
            // Runs only after the load has returned, so a reload also drops the dirty flag and any
            // earlier save error.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    isDirty = false,
                    saveError = null
                )
            }
        }
    }

    /**
     * The block's result is cast to ProjectEntity?, so callers must handle a null project.
     */
    internal suspend fun loadProject(student: StudentEntity): ProjectEntity? =
        coroutineScope(w0_2(this, student, null, 14) as suspend CoroutineScope.() -> Any?) as ProjectEntity?

    internal suspend fun buildStudent(student: StudentEntity, project: ProjectEntity?): Pair<Student, File?> =
        ProjectActionsCoroutine(4, student, project, this).execute() as Pair<Student, File?>

    fun updateField(key: String, newValue: String) {
        // If no student is loaded yet, the state is returned unchanged and the edit is dropped.
        _uiState.update { state ->
            val student = state.student ?: return@update state
            val rawMap = student.rawRowMap.toMutableMap()
            rawMap[key] = newValue

            // The raw map keeps the key as given, but the named fields match on a normalized form:
            // "Father Name" becomes "father_name", so it also sets fatherName.
            val inferredKey = key.trim().lowercase().replace(" ", "_")
            val newSpecificName = if (inferredKey == "student_name" || inferredKey == "name") newValue else student.studentName
            val newSpecificFather = if (inferredKey == "father_name" || inferredKey == "fathername") newValue else student.fatherName
            val newSpecificMobile = if (inferredKey == "mobile_number" || inferredKey == "mobile") newValue else student.mobileNumber
            val newAddress = if (inferredKey == "address") newValue else student.address

            // The TimeConstants offset goes into both the field's timestamp and updatedAt, whereas
            // the teacher screen uses the plain current time.
            val now = System.currentTimeMillis() + TimeConstants.TIMESTAMP_FUTURE_OFFSET_MS
            val timestampsJson = student.rawRowMap["_timestamps"] ?: "{}"
            // A missing or unparsable "_timestamps" value starts a fresh object, and the earlier
            // per-field times are lost.
            val tsObj = try { JSONObject(timestampsJson) } catch (_: Exception) { JSONObject() }
            // Example: {"Address":1000} edited at key "Mobile" becomes
            // {"Address":1000,"Mobile":now}, and editing the same key again overwrites its time.
            tsObj.put(key, now)
            rawMap["_timestamps"] = tsObj.toString()

            state.copy(
                student = student.copy(
                    rawRowMap = rawMap,
                    studentName = newSpecificName,
                    fatherName = newSpecificFather,
                    mobileNumber = newSpecificMobile,
                    address = newAddress,
                    updatedAt = now
                ),
                hasUnpushedChanges = false
            )
        }
    }

    fun saveChanges() {
        val currentStudent = _uiState.value.student
        // The blank-name check applies only when a student is loaded; when it fails, the error is
        // shown and nothing is saved.
        if (currentStudent != null && currentStudent.studentName.isBlank()) {
            _uiState.update { it.copy(saveError = "Student Name cannot be empty") }
            return
        }

        // The saving flag is set before the coroutine starts, so the screen reacts at once.
        _uiState.update { it.copy(isSaving = true, saveError = null) }
        viewModelScope.launch {
            // The row is stored and the CSV rewritten before the push, so the edit is kept locally
            // ("Saved locally ✓ (Not Pushed)") when the push fails.
            saveStudentChanges()
        }
    }

    fun savePhoto(uri: Uri) {
        viewModelScope.launch {
            // Stores the photo under the project folder, reloads the student and pushes.
            savePhotoAndPush(uri)
        }
    }

    fun onPhotoCaptured(uri: Uri) = savePhoto(uri)

    fun onPhotoCropped(result: CropImageView.CropResult) {
        val uri = result.uriContent
        // A failed crop or a null uri puts the crop error's message into saveError, which stays
        // null when the error has no message.
        if (result.isSuccessful && uri != null) savePhoto(uri)
        else _uiState.update { it.copy(saveError = result.error?.message) }
    }

    // Clears the photo columns and file, keeps the other fields, and pushes.
    fun deletePhoto() = syncStudentAction(this)

    fun syncWithServer(studentId: Long) {
        viewModelScope.launch {
            // With no student loaded, the coroutine ends here without setting any message.
            val result = uploadEntryUseCase.uploadStudent(_uiState.value.student ?: return@launch)

            if (result is RetryWithoutDetail) {
                // loadStudent starts its own coroutine, so the message below is set before the
                // reload ends, and the reload's final update leaves statusMessage as it is.
                loadStudent(studentId)
                _uiState.update {
                    it.copy(
                        statusMessage = "Synced successfully",
                        saveError = null
                    )
                }
            } else {
                // Any other result only swaps the status message for an error.
                _uiState.update {
                    it.copy(saveError = "Sync failed - saved locally", statusMessage = null)
                }
            }
        }
    }

    fun refreshInBackground() {
        viewModelScope.launch {
            // The student is read once, at launch; with none loaded there is nothing to refresh.
            val study = _uiState.value.student ?: return@launch
            try {
                // The pull merges the server's rows into the local ones field by field; the row is
                // then read back by the same id.
                pullEntriesUseCase.runSync()
                val synced = coroutineScope(w0_2(this@StudentDetailViewModel, study, null, 15) as suspend CoroutineScope.() -> Any?) as StudentEntity?
                if (synced != null) {
                    val (merged, photoFile) = buildStudent(synced, loadProject(synced))
                    // The rebuilt student and photo replace the current ones and isDirty is
                    // cleared, so edits made while the refresh ran are overwritten.
                    _uiState.update { it.copy(student = merged, photoFile = photoFile, isDirty = false) }
                }
            } catch (e: Exception) {
                // Any failure in the pull or the rebuild is only logged, and the state keeps its
                // previous values.
                android.util.Log.e("StudentDetailVM", "Auto-refresh failed: ${e.message}")
            }
        }
    }
}
