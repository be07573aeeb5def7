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
import app.project.repository.ProjectFileStorage
import studentdetail.StudentDetailUiState
import app.sync.ProjectCsvExporter
import app.sync.SchoolSyncRepository
import app.sync.StudentPhotoUpdater
import app.sync.StudentUploader
import app.sync.SyncRepository
import util.TimeConstants

@HiltViewModel
class StudentDetailViewModel @Inject constructor(
    private val studentDao: StudentDao,
    private val projectDao: ProjectDao,
    private val storageRepository: ProjectFileStorage,
    private val savePhotoUseCase: StudentPhotoUpdater,
    private val rewriteCsvUseCase: ProjectCsvExporter,
    private val uploadEntryUseCase: StudentUploader,
    private val pullEntriesUseCase: SchoolSyncRepository,
    private val pushEntriesUseCase: SyncRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(StudentDetailUiState(null, null, true, false, false, null, false))
    val uiState: StateFlow<StudentDetailUiState> = _uiState

    fun loadStudent(studentId: Long) {
        viewModelScope.launch {
            val student = studentDao.getById(studentId)
            _uiState.value = _uiState.value.copy(
                student = student,
                isLoading = false,
                isDirty = false,
                errorMessage = null
            )
            // This runs after the local row is in state, because refreshInBackground reads the
            // student from uiState and returns early when it is null.
            refreshInBackground()
        }
    }

    fun updateField(key: String, newValue: String) {
        _uiState.update { state ->
            val student = state.student ?: return@update state
            val rawMap = student.rawRowMap.toMutableMap()
            rawMap[key] = newValue

            // Keys are matched after trimming, lowercasing and turning spaces into underscores, so
            // "Father Name" updates fatherName. The raw map still stores the key exactly as given.
            val inferredKey = key.trim().lowercase().replace(" ", "_")
            val newSpecificName = if (inferredKey == "student_name" || inferredKey == "name") newValue else student.studentName
            val newSpecificFather = if (inferredKey == "father_name" || inferredKey == "fathername") newValue else student.fatherName
            val newSpecificMobile = if (inferredKey == "mobile_number" || inferredKey == "mobile") newValue else student.mobileNumber
            val newAddress = if (inferredKey == "address") newValue else student.address

            // The edit time is pushed forward by TIMESTAMP_FUTURE_OFFSET_MS. It is used both for
            // the per-field timestamp and for updatedAt.
            val now = System.currentTimeMillis() + TimeConstants.TIMESTAMP_FUTURE_OFFSET_MS
            val timestampsJson = student.rawRowMap["_timestamps"] ?: "{}"
            // A missing or malformed "_timestamps" entry is replaced with an empty object, so
            // earlier per-field times are dropped rather than failing the edit.
            val tsObj = try { JSONObject(timestampsJson) } catch (_: Exception) { JSONObject() }
            tsObj.put(key, now)
            rawMap["_timestamps"] = tsObj.toString()

            // Edits only change in-memory state; nothing is written until saveChanges.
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
        // This check is skipped when no student is loaded; the launched block then returns without
        // clearing isSaving.
        if (currentStudent != null && currentStudent.studentName.isBlank()) {
            _uiState.update { it.copy(errorMessage = "Student Name cannot be empty") }
            return
        }

        _uiState.update { it.copy(isSaving = true, errorMessage = null) }
        viewModelScope.launch {
            try {
                // A successful push returns before the local DAO and CSV writes, so those run only
                // when the push fails.
                val success = pushEntriesUseCase.pushSingleStudent(_uiState.value.student ?: return@launch)
                if (success) {
                    _uiState.update { it.copy(isSaving = false) }
                    return@launch
                }
                
                // The student is read again from state, so edits made while the push was running
                // are included in the local save.
                val student = _uiState.value.student ?: return@launch

                studentDao.updateStudent(student)

                // Auto-save project CSV file silently
                val project = projectDao.getById(student.projectId)
                // If the project row is gone, the CSV is skipped but the save is still reported as
                // done locally.
                if (project != null) {
                    val file = storageRepository.getProjectFile(project)
                    rewriteCsvUseCase.rewriteCsv(file, project)
                }

                _uiState.update {
                    it.copy(
                        isSaving = false,
                        statusMessage = "Saved locally ✓ (Not Pushed)"
                    )
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isSaving = false,
                        errorMessage = e.message ?: "Save failed",
                        statusMessage = null
                    )
                }
            }
        }
    }

    fun savePhoto(uri: Uri) {
        viewModelScope.launch {
            val study = _uiState.value.student ?: return@launch
            val ok =
                savePhotoUseCase.updatePhoto(
                    studentId = study.id,
                    sourceUri = uri,
                    onSynced = { synced: Student ->
                        _uiState.update {
                            it.copy(
                                student = synced,
                                statusMessage = "Photo updated"
                            )
                        }
                    }
                )
            // A false result only sets an error; the state's student keeps its previous photo
            // fields.
            if (!ok) {
                _uiState.update { it.copy(errorMessage = "Photo update failed - saved locally") }
            }
        }
    }

    fun deletePhoto() {
        viewModelScope.launch {
            val study = _uiState.value.student ?: return@launch
            savePhotoUseCase.deletePhoto(study.id)
            _uiState.update {
                it.copy(
                    student = it.student?.copy(
                        photoFileName = "",
                        updatedAt =
                            System.currentTimeMillis()
                    ),
                    statusMessage = "Photo removed"
                )
            }
        }
    }

    fun syncWithServer(studentId: Long) {
        viewModelScope.launch {
            val result = uploadEntryUseCase.uploadById(studentId)

            if (result.success) {
                // loadStudent launches its own coroutine, so the status set next may be applied
                // before the reload finishes; the reload leaves statusMessage alone.
                loadStudent(studentId)
                _uiState.update {
                    it.copy(
                        statusMessage = "Synced successfully",
                        errorMessage = null
                    )
                }
            } else {
                _uiState.update {
                    it.copy(errorMessage = "Sync failed - saved locally", statusMessage = null)
                }
            }
        }
    }

    fun refreshInBackground() {
        viewModelScope.launch {
            val study = _uiState.value.student ?: return@launch
            try {
                val synced = pullEntriesUseCase.pullSingleById(study.syncId, study)
                if (synced != null) {
                    // The local id and projectId are kept so the update hits the same row and
                    // project.
                    val merged = synced.copy(id = study.id, projectId = study.projectId)
                    studentDao.update(merged)
                    _uiState.update { it.copy(student = merged, isDirty = false) }
                }
            } catch (e: Exception) {
                // Refresh failures are only logged; the screen keeps showing the local row.
                android.util.Log.e("StudentDetailVM", "Auto-refresh failed: ${e.message}")
            }
        }
    }
}
