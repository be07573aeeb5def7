/*
 * Saves the student being edited in the UI state back to its database row, then refreshes the CSV
 * export and runs a pull and a push. The stored row is loaded first. The edited raw map is merged
 * over its raw JSON, and CLASS is pinned to the stored class. The row is then rewritten as dirty.
 * Any exception thrown along the way ends in the outer catch, which clears isSaving and sets
 * saveError.
 */
package app.studentdetail

import android.util.Log
import com.braribex.idstudio.data.db.StudentEntity
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import kotlinx.coroutines.flow.update
import org.json.JSONObject

suspend fun StudentDetailViewModel.saveChanges() {
        try {
            // With no student loaded the function returns at once, and isSaving is left as it was.
            val student = _uiState.value.student ?: return
            Log.d("StudentDetailSave", "saveChanges() started for student.id=${student.id}, name=${student.studentName}")
            
            val existingEntity = studentDao.getStudentById(student.id)
            if (existingEntity == null) {
                Log.e("StudentDetailSave", "Existing entity not found for id=${student.id}. Cannot update.")
                _uiState.update { it.copy(isSaving = false, saveError = "Record not found in DB") }
                return
            }

            // A null stored JSON starts from an empty object. Keys only in the stored JSON survive
            // the merge, and edited keys replace stored ones: stored {"A":1,"B":2} with edits
            // {"B":3} gives {"A":1,"B":3}.
            val existingJson = JSONObject(existingEntity.rawRowJson ?: "{}")
            val localUpdates = JSONObject(student.rawRowMap)
            
            // The map holds _timestamps as a JSON string; store it as a nested object instead.
            // If it cannot be read, the string value is kept as is.
            if (student.rawRowMap.containsKey("_timestamps")) {
                try {
                    val localTs = JSONObject(student.rawRowMap["_timestamps"] as String? ?: "{}")
                    localUpdates.put("_timestamps", localTs)
                } catch (e: Exception) {}
            }

            // Merge local changes into existing JSON
            val iter = localUpdates.keys()
            while (iter.hasNext()) {
                val key = iter.next()
                existingJson.put(key, localUpdates.get(key))
            }

            // The class comes from the stored entity rather than the edited student. Any CLASS
            // value in the edited map is therefore overwritten, and className in the new entity
            // keeps its stored value.
            val freshClass = existingEntity.className
            existingJson.put("CLASS", freshClass)
            
            // Make sure _timestamps is present as an object
            val finalTimestamps = existingJson.optJSONObject("_timestamps") ?: JSONObject()
            existingJson.put("_timestamps", finalTimestamps)

            // The entity is marked dirty, and lastUploadedAt is carried over. An uploadState of
            // UPLOADED becomes DIRTY, and any other state is kept as stored.
            val updated = StudentEntity(
                id = student.id,
                projectId = student.projectId,
                syncId = student.syncId,
                rowIndex = student.rowIndex,
                className = freshClass,
                studentName = student.studentName,
                fatherName = student.fatherName,
                mobileNumber = student.mobileNumber,
                address = student.address,
                photoFileName = student.photoFileName,
                rawRowJson = existingJson.toString(),
                updatedAt = student.updatedAt,
                isDirty = true,
                lastUploadedAt = existingEntity.lastUploadedAt,
                uploadState = if (existingEntity.uploadState == "UPLOADED") "DIRTY" else existingEntity.uploadState
            )
            
            val rowCount = studentDao.updateStudent(updated)
            Log.d("StudentDetailSave", "DAO updateStudent row count: $rowCount")
            
            // A zero count means no row matched student.id, so the save ends with an error and
            // nothing is exported or synced.
            if (rowCount == 0) {
                Log.e("StudentDetailSave", "Failed to update! row count is 0 for ID: ${student.id}. The row may have been deleted concurrently or the ID mapping is wrong.")
                _uiState.update { it.copy(isSaving = false, saveError = "Failed to update student in database") }
                return
            }
            
            // The reloaded row is only logged; nothing below depends on it.
            val reCheck = studentDao.getStudentById(student.id)
            Log.d("StudentDetailSave", "Reloaded from DB: name=${reCheck?.studentName}, isDirty=${reCheck?.isDirty}, uploadState=${reCheck?.uploadState}")
            
            // An export failure reaches the outer catch, so isSaved stays false. Pull and push
            // failures are only printed, and the save still counts as done; a row still unsent
            // after the push is reported as saved locally.
            rewriteCsvUseCase.exportStudents(student.projectId)
            try { pullEntriesUseCase.runSync() } catch (e: Exception) { e.printStackTrace() }
            try { pushEntriesUseCase.syncAll() } catch (e: Exception) { e.printStackTrace() }
            // The comparison with false means a row missing after the sync also counts as
            // unpushed, the same as one still flagged dirty.
            val unpushed = studentDao.getStudentById(student.id)?.isDirty != false

            _uiState.update {
                it.copy(
                    isSaving = false,
                    isSaved = true,
                    hasUnpushedChanges = unpushed,
                    statusMessage = if (unpushed) "Saved locally ✓ (Not Pushed)" else null
                )
            }
        } catch (e: Exception) {
            Log.e("StudentDetailSave", "Exception during save: ${e.message}", e)
            _uiState.update { it.copy(isSaving = false, saveError = e.message) }
        }
    }
