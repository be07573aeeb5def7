/*
 * Replaces a student's photo. It loads the project and the student, then writes a new file, named
 * from the student id and the current time, into the project directory through x0_2.y. Next it
 * records the new name and per-field timestamps in the student's raw row JSON, saves the student
 * marked dirty, and exports the project's students. The previous photo file is deleted only after
 * the database and export step succeeds, so an earlier failure leaves the old photo in place and
 * still referenced. Exceptions are returned as Result.failure rather than thrown.
 */
package app.sync

import android.content.Context
import android.net.Uri
import androidx.room.x0_2
import com.braribex.idstudio.data.db.StudentDao
import dagger.hilt.android.qualifiers.ApplicationContext
import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import util.TimeConstants

/**
 * Utility to update student photos in JSON and filesystem.
 */
class StudentPhotoUpdater @Inject constructor(
    @ApplicationContext private val context: Context,
    private val storage: ProjectFileStorage,
    private val projectRepository: ProjectRepository,
    private val studentDao: StudentDao,
    private val syncManager: ProjectCsvExporter,
) {

    /**
     * Updates a student's photo in the database and on disk.
     * Replaces the old photo file if it exists (deduplication).
     */
    suspend fun updatePhoto(
        studentId: Long,
        photoUri: Uri,
        projectId: Long
    ): Result<String> {
        return try {
            // first() takes the flow's current value; a null project returns failure before any
            // file is written.
            val project = projectRepository.observeProject(projectId).first()
                ?: return Result.failure(Exception("Project not found"))

            val student = studentDao.getStudentById(studentId)
                ?: return Result.failure(Exception("Student not found"))

            // 1. Prepare file
            val oldPhotoName = student.photoFileName
            // The millisecond suffix makes the name differ from the old one in the usual case,
            // e.g. student 7 gets photo_7_<millis>.png.
            val newPhotoFileName = "photo_${student.id}_${System.currentTimeMillis()}.png"
            val projectDir = storage.getProjectDir(project.slug)
            val destinationFile = File(projectDir, newPhotoFileName)

            // 2. Process and compress
            val success = x0_2.y(context, photoUri, destinationFile)
            // A false result means a partial file may exist, so it is removed to avoid leaving an
            // orphan in the project directory.
            if (!success) {
                if (destinationFile.exists()) destinationFile.delete()
                return Result.failure(Exception("Failed to process and compress photo"))
            }

            // 3. Update JSON
            val json = JSONObject(student.rawRowJson)
            val updateTimestamp = System.currentTimeMillis() + TimeConstants.TIMESTAMP_FUTURE_OFFSET_MS

            // A missing key yields "{}", and an unparsable value is replaced by an empty object,
            // which drops any earlier field timestamps.
            val timestamps = try {
                JSONObject(json.optString("_timestamps", "{}"))
            } catch (e: Exception) {
                JSONObject()
            }

            // PHOTO and uploadedFiles share the same offset timestamp, which also becomes the
            // student's updatedAt.
            timestamps.put("PHOTO", updateTimestamp)
            timestamps.put("uploadedFiles", updateTimestamp)
            json.put("PHOTO", newPhotoFileName)
            json.put("_timestamps", timestamps)
            val updatedJson = json.toString()

            // 4. Update Database
            val updatedStudent = student.copy(
                photoFileName = newPhotoFileName,
                rawRowJson = updatedJson,
                updatedAt = updateTimestamp,
                isDirty = true,
                uploadState = "DIRTY"
            )

            // If either the update or the export throws, the newly written file is deleted and the
            // old photo file is kept.
            try {
                studentDao.updateStudent(updatedStudent)
                syncManager.exportStudents(projectId)
            } catch (e: Exception) {
                // Cleanup on failure
                if (destinationFile.exists()) destinationFile.delete()
                return Result.failure(Exception("Database update failed after photo save", e))
            }

            // 5. Cleanup old file (Deduplication)
            if (!oldPhotoName.isNullOrBlank()) {
                // Equal names would mean deleting the file just written, so deletion is skipped.
                if (oldPhotoName != newPhotoFileName) {
                    storage.deleteFile(project.slug, oldPhotoName)
                }
            }

            // 6. Delete the source file if it is a local file
            if (photoUri.scheme == "file") {
                // Only file-scheme URIs give a local path to delete; other schemes such as content
                // URIs are left untouched.
                photoUri.path?.let { path ->
                    val file = File(path)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }

            // The success value is the new file name now stored in the student row.
            Result.success(newPhotoFileName)
        } catch (e: Exception) {
            // Any other exception, such as a rawRowJson that fails to parse, becomes a failure
            // here.
            Result.failure(e)
        }
    }
}
