package com.braribex.idstudio.ui.teacherdetail

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braribex.idstudio.data.db.ClassDao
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
import app.sync.ProjectCsvExporter
import app.sync.StudentPhotoUpdater
import app.sync.SyncRepository
import teacherdetail.TeacherDetailUiState

@HiltViewModel
class TeacherDetailViewModel @Inject constructor(
    private val studentDao: StudentDao,
    private val classDao: ClassDao,
    private val projectDao: ProjectDao,
    private val storageRepository: ProjectFileStorage,
    private val savePhotoUseCase: StudentPhotoUpdater,
    private val rewriteCsvUseCase: ProjectCsvExporter,
    private val pushEntriesUseCase: SyncRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(TeacherDetailUiState(null, null, emptyList(), true, false, null, false))
    val uiState: StateFlow<TeacherDetailUiState> = _uiState

    fun loadTeacher(projectId: Long, studentId: Long) {
        viewModelScope.launch {
            val teacher = studentDao.getById(studentId)
            // Only classes of the given project are loaded; projectId is not checked against the
            // teacher's own projectId.
            val classes = classDao.getClassesByProjectIds(listOf(projectId))
            _uiState.value =
                _uiState.value.copy(
                    teacher = teacher,
                    classes = classes,
                    isLoading = false,
                    isSaving = false,
                    statusMessage = null,
                    errorMessage = null
                )
        }
    }

    fun updateField(key: String, newValue: String) {
        _uiState.update { state ->
            val teacher = state.teacher ?: return@update state
            val rawMap = teacher.rawRowMap.toMutableMap()
            rawMap[key] = newValue

            // Same key matching as the student screen: trimmed, lowercased, spaces as underscores,
            // and the teacher is stored in the student fields.
            val normalized = key.trim().lowercase().replace(" ", "_")
            val newName =
                if (normalized == "student_name" || normalized == "name") newValue else teacher.studentName
            val newFather =
                if (normalized == "father_name" || normalized == "fathername") newValue else teacher.fatherName
            val newMobile =
                if (normalized == "mobile_number" || normalized == "mobile") newValue else teacher.mobileNumber
            val newAddr =
                if (normalized == "address") newValue else teacher.address
            // Unlike the student screen, no future offset is added to this timestamp.
            val now = System.currentTimeMillis()
            val tsJson = teacher.rawRowMap["_timestamps"] ?: "{}"
            // A missing or unparsable "_timestamps" value starts a fresh object, so earlier
            // per-field times are dropped.
            val tsObj =
                try {
                    JSONObject(tsJson)
                } catch (_: Exception) {
                    JSONObject()
                }
            tsObj.put(key, now)
            rawMap["_timestamps"] = tsObj.toString()
            state.copy(
                teacher = teacher.copy(
                    rawRowMap = rawMap,
                    studentName = newName,
                    fatherName = newFather,
                    mobileNumber = newMobile,
                    address = newAddr,
                    updatedAt = now
                ),
                hasUnpushedChanges = false
            )
        }
    }

    /**
     * There is no blank-name check here, unlike the student screen.
     */
    fun saveChanges() {
        _uiState.update { it.copy(isSaving = true, errorMessage = null) }
        viewModelScope.launch {
            // With no teacher loaded this returns while isSaving stays true.
            val teacher = _uiState.value.teacher ?: return@launch
            try {
                // A successful push skips the DAO and CSV writes; they are the fallback when the
                // push fails.
                val ok = pushEntriesUseCase.pushSingleStudent(teacher)
                if (ok) {
                    _uiState.update { it.copy(isSaving = false) }
                    return@launch
                }
                studentDao.updateStudent(teacher)
                // A missing project ends the save with isSaving still true and no message.
                val currentProject = projectDao.getById(teacher.projectId) ?: return@launch
                val csvFile = storageRepository.getProjectFile(currentProject)
                // rewriteCsv returns a Result; a CSV failure is reported even though the DAO
                // update already succeeded.
                rewriteCsvUseCase.rewriteCsv(csvFile, currentProject)
                    .onSuccess {
                        _uiState.update {
                            it.copy(
                                isSaving = false,
                                statusMessage = "Saved locally ✓ (Not Pushed)"
                            )
                        }
                    }
                    .onFailure { error ->
                        _uiState.update {
                            it.copy(
                                isSaving = false,
                                errorMessage = "Auto-save to file failed",
                                statusMessage = null
                            )
                        }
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
            val study = _uiState.value.teacher ?: return@launch
            val ok =
                savePhotoUseCase.updatePhoto(
                    studentId = study.id,
                    sourceUri = uri,
                    onSynced = { synced: Student ->
                        _uiState.update {
                            it.copy(
                                teacher = synced,
                                statusMessage = "Photo updated"
                            )
                        }
                    }
                )
            if (!ok) {
                _uiState.update { it.copy(errorMessage = "Photo update failed - saved locally") }
            }
        }
    }

    fun deletePhoto() {
        viewModelScope.launch {
            val study = _uiState.value.teacher ?: return@launch
            savePhotoUseCase.deletePhoto(study.id)
            _uiState.update {
                it.copy(
                    teacher =
                        it.teacher?.copy(photoFileName = "", updatedAt = System.currentTimeMillis()),
                    statusMessage = "Photo removed"
                )
            }
        }
    }
}
