/*
 * Defines three actions that run in a view model's coroutine scope. The rename action hands its
 * work to the rename use case and reports failures through showExportError. Both sync actions
 * follow the same steps: blank the photo columns in the stored raw row, stamp per-field change
 * times, and write the entity with an adjusted upload state. They then rewrite the project CSV,
 * delete the stored photo file, push entries and reload. Each sync action sets isSaving on the
 * view model's _uiState when it starts and sets it false when it ends.
 */
package app.project.ui

import androidx.lifecycle.viewModelScope
import util.TimeConstants
import com.braribex.idstudio.data.db.StudentEntity
import com.braribex.idstudio.ui.project.ProjectViewModel
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Returns at once, and the work runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
fun renameClassAction(
    model: ProjectViewModel,
    id: Long,
    old: String,
    new: String
) {
    model.viewModelScope.launch {
        try {
            model.renameClassUseCase.renameClass(id, old, new)
        } catch (e: IllegalArgumentException) {
            model.showExportError(e.message ?: "Failed to rename class")
        } catch (e: Exception) {
            // Any other failure is reported with a generic message.
            model.showExportError("An unexpected error occurred while renaming")
        }
    }
}

fun syncStudentAction(model: StudentDetailViewModel) {
    model.viewModelScope.launch {
        model._uiState.update { it.copy(isSaving = true) }
        // If no student is loaded, the coroutine stops here.
        val student = model.uiState.value.student ?: return@launch
        try {
            // Clear every photo column and record the change time for each of them.
            val rawMap = student.rawRowMap.toMutableMap()
            // Keys match without regard to case, so "Photo" and "photos" are both blanked. The
            // list is built before "PHOTO" is forced in, so it holds only headers the row already
            // had.
            val photoHeaders = rawMap.keys
                .filter { it.equals("PHOTO", ignoreCase = true) || it.equals("PHOTOS", ignoreCase = true) }
            photoHeaders.forEach { rawMap[it] = "" }
            // "PHOTO" is set even when the row lacked it, so the saved JSON always carries an
            // empty PHOTO.
            rawMap["PHOTO"] = ""
            // The key is dropped from the row, but a change time for it is still recorded below.
            rawMap.remove("uploadedFiles")

            val timestampsObj =
                try {
                    // Malformed stored JSON falls back to an empty object, which drops the earlier
                    // timestamps.
                    JSONObject(student.rawRowMap["_timestamps"] ?: "{}")
                } catch (e: Exception) {
                    JSONObject()
                }
            // The offset pushes the stamp ahead of the current time. The same value is used for
            // every field stamp and for the entity's time column.
            val currentTime = System.currentTimeMillis() + TimeConstants.TIMESTAMP_FUTURE_OFFSET_MS
            photoHeaders.forEach { timestampsObj.put(it, currentTime) }
            timestampsObj.put("PHOTO", currentTime)
            timestampsObj.put("uploadedFiles", currentTime)

            // The raw map may hold "_timestamps" as a string, and put replaces it with the object,
            // so it is nested rather than string-encoded.
            val rawDataJsonStr = JSONObject(rawMap as Map<*, *>).apply { put("_timestamps", timestampsObj) }.toString()

            // The stored row is read before the write, so lastUploadedAt and uploadState come from
            // the database rather than from UI state.
            val oldEntity = model.studentDao.getStudentById(student.id)
            // For example, a stored "PENDING" is kept, while "UPLOADED" or null becomes "DIRTY".
            val finalState = if (oldEntity?.uploadState != null && oldEntity.uploadState != "UPLOADED") {
                oldEntity.uploadState
            } else {
                "DIRTY"
            }

            // The arguments are positional, so their order must match the StudentEntity
            // constructor.
            model.studentDao.updateStudent(
                StudentEntity(
                    student.id,
                    student.projectId,
                    student.syncId,
                    student.rowIndex,
                    student.className,
                    student.studentName,
                    student.fatherName,
                    student.mobileNumber,
                    student.address,
                    "",
                    rawDataJsonStr,
                    currentTime,
                    true,
                    oldEntity?.lastUploadedAt ?: 0L,
                    finalState
                )
            )
            // Runs only after the update has finished.
            model.rewriteCsvUseCase.exportStudents(student.projectId)
            // The file name comes from UI state captured before the photo field was blanked.
            val filename = student.photoFileName
            if (!filename.isNullOrBlank()) {
                val project =
                    model.projectDao
                        .getProjectById(student.projectId)
                        .first()
                if (project != null) {
                    model.storageRepository.deleteFile(project.slug, filename)
                }
            }
            // A push failure is only printed, so the local save stands and the reload still runs.
            try {
                model.pushEntriesUseCase.syncAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            model.loadStudent(student.id)
            model._uiState.update { it.copy(isSaving = false) }
        } catch (e: Exception) {
            model._uiState.update {
                it.copy(
                    isSaving = false,
                    saveError = e.message
                )
            }
        }
    }
}

/**
 * Writes through studentDao like the student path, but stamps the plain current time and reloads
 * through loadTeacher.
 */
fun syncTeacherAction(model: TeacherDetailViewModel) {
    model.viewModelScope.launch {
        model._uiState.update { it.copy(isSaving = true) }
        val student = model.uiState.value.student ?: return@launch
        try {
            // A record without a stored id has nothing to update.
            if (student.id != 0L) {
                // Clear every photo column and record the change time for each of them.
                val rawMap = student.rawRowMap.toMutableMap()
                val photoHeaders = rawMap.keys
                    .filter { it.equals("PHOTO", ignoreCase = true) || it.equals("PHOTOS", ignoreCase = true) }
                photoHeaders.forEach { rawMap[it] = "" }
                rawMap["PHOTO"] = ""
                rawMap.remove("uploadedFiles")

                val timestampsObj =
                    try {
                        JSONObject(student.rawRowMap["_timestamps"] ?: "{}")
                    } catch (e: Exception) {
                        JSONObject()
                    }
                // No future offset is added here, unlike the student path.
                val currentTime = System.currentTimeMillis()
                photoHeaders.forEach { timestampsObj.put(it, currentTime) }
                timestampsObj.put("PHOTO", currentTime)
                timestampsObj.put("uploadedFiles", currentTime)

                val rawDataJsonStr = JSONObject(rawMap as Map<*, *>).apply { put("_timestamps", timestampsObj) }.toString()

                val oldEntity = model.studentDao.getStudentById(student.id)
                val finalState = if (oldEntity?.uploadState != null && oldEntity.uploadState != "UPLOADED") {
                    oldEntity.uploadState
                } else {
                    "DIRTY"
                }

                // As on the student path, only the photo field is cleared.
                model.studentDao.updateStudent(
                    StudentEntity(
                        student.id,
                        student.projectId,
                        student.syncId,
                        student.rowIndex,
                        student.className,
                        student.studentName,
                        student.fatherName,
                        student.mobileNumber,
                        student.address,
                        "",
                        rawDataJsonStr,
                        currentTime,
                        true,
                        oldEntity?.lastUploadedAt ?: 0L,
                        finalState
                    )
                )
                model.rewriteCsvUseCase.exportStudents(student.projectId)
                val filename = student.photoFileName
                if (!filename.isNullOrBlank()) {
                    val project =
                        model.projectDao
                            .getProjectById(student.projectId)
                            .first()
                    if (project != null) {
                        model.storageRepository.deleteFile(project.slug, filename)
                    }
                }
                try {
                    model.pushEntriesUseCase.syncAll()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // loadTeacher takes the project id as well as the record id.
                model.loadTeacher(student.projectId, student.id)
            }
            // Also runs when the id is 0, so isSaving is cleared even though nothing was written.
            model._uiState.update { it.copy(isSaving = false) }
        } catch (e: Exception) {
            model._uiState.update {
                it.copy(
                    isSaving = false,
                    saveError = e.message
                )
            }
        }
    }
}
