package app.project.ui

import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.ui.project.ProjectViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sync.ConflictError
import app.sync.FatalFailure
import app.sync.RetryableFailure
import app.sync.Gone as SyncGone
import app.sync.SyncRepository
import app.sync.SyncState as UploadResult
import app.sync.RetryWithoutDetail as UploadSuccess

fun ProjectViewModel.importStudentFile(uri: Uri) {
    viewModelScope.launch {
        try {
            // The type check uses only the file name's extension, lowercased so ".XLSX" passes as
            // well.
            val fileName = getFileName(uri).lowercase()
            val isExcel = fileName.endsWith(".xlsx") || fileName.endsWith(".xls")
            val isCsv = fileName.endsWith(".csv")
            if (!isExcel && !isCsv) {
                showExportError("Invalid file type. Please select a .csv or .xlsx file.")
                return@launch
            }

            val data = withContext(Dispatchers.IO) {
                ProjectDirs.read(this@importStudentFile, uri, isExcel)
            }

            // A null result and an empty list both count as an unreadable file.
            if (data == null || data.isEmpty()) {
                showExportError("File is empty or invalid format")
            } else {
                val pid = _projectId.value
                // Without a project id no classes can match, so the mapping dialog is always
                // shown.
                val classList = if (pid != null) {
                    projectRepository.getClassesByProjectId(pid).first()
                } else emptyList()

                // Class names match case-insensitively; a match skips the mapping dialog and
                // stages the raw data with headers assumed.
                val selectedClass = classList.find {
                    it.className.equals(_uiState.value.selectedClassName, ignoreCase = true)
                }

                if (selectedClass != null) {
                    _uiState.update {
                        it.copy(
                            rawImportedData = data,
                            pendingImportUri = uri,
                            hasHeaders = true
                        )
                    }
                } else {
                    prepareMappingDialog(data, uri)
                }
            }
        } catch (e: Exception) {
            // Any failure in reading, lookup or state update is reported as a read failure.
            showExportError("Failed to read file: ${e.message}")
        }
    }
}

suspend fun collectIntoChannel(
    flows: Array<Flow<Any?>>,
    index: Int,
    activeCollectors: AtomicInteger,
    resultChannel: SendChannel<IndexedValue<Any?>>,
) {
    try {
        // Each value is tagged with its flow index so the single consumer can tell which source
        // produced it.
        flows[index].collect { value ->
            resultChannel.send(IndexedValue(index, value))
        }
    } finally {
        // The last collector to finish closes the shared channel
        if (activeCollectors.decrementAndGet() == 0) {
            resultChannel.close()
        }
    }
}

/**
 * Returns Unit on every handled path; for Conflict, Retryable and Fatal results and for caught
 * exceptions it returns the Int from Log, so callers get no typed outcome.
 */
suspend fun SyncRepository.syncStudent(student: Student, token: String?): Any {
    try {
        if (student.uploadState == "DELETED") {
            // With no token the tombstone is kept locally until a later sync has credentials.
            if (!token.isNullOrBlank()) {
                // Without a project there is no display name to address the remote entry, so the
                // row is left untouched.
                val project = projectDao.getProjectById(student.projectId).firstOrNull() ?: return Unit
                var deleted = false
                try {
                    // Only a successful remote delete removes the local row and photo; on failure
                    // the DELETED row stays for a later attempt.
                    api.deleteEntry("Bearer $token", project.displayName, student.syncId)
                    deleted = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (deleted) {
                    studentDao.deleteStudentsByIds(listOf(student.id))
                    deleteStudentPhoto(student)
                }
            }
            return Unit
        }

        val uploadResult: UploadResult = uploader.uploadStudent(student)
        return when (uploadResult) {
            is UploadSuccess -> {
                Log.i(
                    "Telemetry",
                    "{\"event\":\"sync_attempt_finished\", \"status\":\"success\", \"sync_id\":\"${student.syncId}\"}",
                )
                // The false argument and the current time are stored with the UPLOADED state for
                // this sync id.
                projectRepository.updateUploadState(
                    student.projectId,
                    student.syncId,
                    "UPLOADED",
                    false,
                    System.currentTimeMillis(),
                )
                Unit
            }

            is SyncGone -> {
                Log.i(
                    "Telemetry",
                    "{\"event\":\"sync_tombstone_accepted\", \"sync_id\":\"${student.syncId}\"}",
                )
                // The server reports the entry gone, so the local row and its photo are dropped as
                // in a confirmed delete.
                studentDao.deleteStudentsByIds(listOf(student.id))
                deleteStudentPhoto(student)
                Unit
            }

            is ConflictError -> Log.i(
                "Telemetry",
                "{\"event\":\"sync_conflict_detected\", \"sync_id\":\"${student.syncId}\"}",
            )

            is RetryableFailure -> Log.e(
                "Telemetry",
                "{\"event\":\"sync_attempt_finished\", \"status\":\"retryable_failure\", \"sync_id\":\"${student.syncId}\", \"error\":\"${uploadResult.message}\"}",
            )

            is FatalFailure -> Log.e(
                "Telemetry",
                "{\"event\":\"sync_attempt_finished\", \"status\":\"fatal_failure\", \"sync_id\":\"${student.syncId}\", \"error\":\"${uploadResult.message}\"}",
            )

            // SyncState is not sealed (its subclasses are Java classes), so the compiler needs this.
            else -> Unit
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return Log.e(
            "Telemetry",
            "{\"event\":\"sync_attempt_finished\", \"status\":\"failure\", \"error\":\"${e.message}\", \"sync_id\":\"${student.syncId}\"}",
        )
    }
}

// Failures while removing the local photo are only logged
private suspend fun SyncRepository.deleteStudentPhoto(student: Student) {
    val photoFileName = student.photoFileName
    // Students without a photo file name have nothing to remove.
    if (photoFileName.isNullOrBlank()) {
        return
    }
    try {
        val project = projectDao.getProjectById(student.projectId).firstOrNull()
        if (project != null) {
            photoStorage.deleteFile(project.slug, photoFileName)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
