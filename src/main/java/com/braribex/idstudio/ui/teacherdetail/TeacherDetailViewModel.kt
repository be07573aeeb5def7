/*
 * Runs the teacher detail screen in the same way as the student screen. It uses one
 * MutableStateFlow of TeacherDetailUiState, filled by loadTeacher from a project id and a row id
 * and edited in memory by updateField. saveChanges, the photo actions and deletePhoto persist the
 * changes and push them. The teacher is held in the state's student field, so the same field keys
 * and "_timestamps" stamping apply. Unlike the student screen, saveChanges has no blank-name
 * check, timestamps use the plain current time, and the view model holds no pull or upload use
 * case.
 */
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
import androidx.room.w0_2
import app.project.ui.syncTeacherAction
import app.studentdetail.SaveLambda
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import teacherdetail.LoadTeacherDetailCoroutine
import teacherdetail.TeacherDetailScreenEvent
import teacherdetail.TeacherDetailUiState

@HiltViewModel
class TeacherDetailViewModel @Inject constructor(
    internal val studentDao: StudentDao,
    internal val classDao: ClassDao,
    internal val projectDao: ProjectDao,
    internal val storageRepository: ProjectFileStorage,
    internal val savePhotoUseCase: StudentPhotoUpdater,
    internal val rewriteCsvUseCase: ProjectCsvExporter,
    internal val pushEntriesUseCase: SyncRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow(TeacherDetailUiState(null, null, emptyList(), true, false, null, false))
    val uiState: StateFlow<TeacherDetailUiState> = _uiState

    fun loadTeacher(projectId: Long, studentId: Long) {
        viewModelScope.launch {
            // Reads the teacher schema, the row (or a new one for id 0) and its photo into state.
            LoadTeacherDetailCoroutine(this@TeacherDetailViewModel, studentId, projectId)
            // Because isSaving and statusMessage are reset after the load, a reload drops any
            // earlier saving state or status message.
            _uiState.update {
                it.copy(
                    isSaving = false,
                    statusMessage = null
                )
            }
        }
    }

    fun updateField(key: String, newValue: String) {
        // With no teacher loaded, the state is returned unchanged and the edit is lost.
        _uiState.update { state ->
            val teacher = state.student ?: return@update state
            val rawMap = teacher.rawRowMap.toMutableMap()
            rawMap[key] = newValue

            // Matching uses the student field names: "Mobile" normalizes to "mobile" and sets
            // mobileNumber, while the raw map keeps the key "Mobile".
            val normalized = key.trim().lowercase().replace(" ", "_")
            val newName =
                if (normalized == "student_name" || normalized == "name") newValue else teacher.studentName
            val newFather =
                if (normalized == "father_name" || normalized == "fathername") newValue else teacher.fatherName
            val newMobile =
                if (normalized == "mobile_number" || normalized == "mobile") newValue else teacher.mobileNumber
            val newAddr =
                if (normalized == "address") newValue else teacher.address
            // No offset is added here, so the field timestamp and updatedAt hold the same current
            // time.
            val now = System.currentTimeMillis()
            val tsJson = teacher.rawRowMap["_timestamps"] ?: "{}"
            // Unparsable or missing "_timestamps" JSON starts a fresh object, dropping the earlier
            // per-field times.
            val tsObj =
                try {
                    JSONObject(tsJson)
                } catch (_: Exception) {
                    JSONObject()
                }
            tsObj.put(key, now)
            rawMap["_timestamps"] = tsObj.toString()
            // Only the in-memory state changes here; nothing reaches storage until saveChanges
            // runs.
            state.copy(
                student = teacher.copy(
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

    fun saveChanges() {
        // The saving flag is raised and the old error cleared before the coroutine starts, with no
        // check of the name first.
        _uiState.update { it.copy(isSaving = true, saveError = null) }
        viewModelScope.launch {
            // Merges the edit into the stored row as a "Teachers" row (inserted when new), rewrites
            // the CSV and pushes.
            coroutineScope(w0_2(this@TeacherDetailViewModel, null, 16) as suspend CoroutineScope.() -> Any?)
        }
    }

    fun savePhoto(uri: Uri) {
        viewModelScope.launch {
            // A new teacher is stored first; the photo is then saved, the teacher reloaded and
            // everything pushed.
            SaveLambda(this@TeacherDetailViewModel, uri)()
        }
    }

    fun onPhotoCaptured(uri: Uri) = savePhoto(uri)

    fun onPhotoCropped(result: CropImageView.CropResult) {
        val uri = result.uriContent
        // On failure or a null uri, the crop error's message becomes saveError, which is null when
        // the error carries no message.
        if (result.isSuccessful && uri != null) savePhoto(uri)
        else _uiState.update { it.copy(saveError = result.error?.message) }
    }

    // Picking another photo hides the current one, so the card offers the photo sources again.
    fun emitEvent(event: TeacherDetailScreenEvent) {
        // Every other event leaves the state untouched.
        if (event == TeacherDetailScreenEvent.PickPhoto) _uiState.update { it.copy(photoFile = null) }
    }

    // Clears the photo columns and file, keeps the other fields, and pushes.
    fun deletePhoto() = syncTeacherAction(this)
}
