/*
 * Clears the given field names from the raw JSON of a project's student rows, limited either to
 * Teachers/Staff rows or to all other rows, stamping each cleared field and marking the row dirty.
 * Once any row changed, the project's students are exported.
 */
package app.sync

import com.braribex.idstudio.data.db.StudentDao
import com.braribex.idstudio.data.db.StudentEntity
import org.json.JSONObject
import javax.inject.Inject

class StudentTimestampUpdater @Inject constructor(
    private val studentDao: StudentDao,
    private val remoteSync: ProjectCsvExporter
) {
    suspend fun updateStudentTimestamps(
        projectId: Long,
        classNames: List<String>,
        isTeachers: Boolean
    ) {
        val students = studentDao.getStudentsByProjectId(projectId)
        var hasChanges = false

        students.forEach { student ->
            val isTeacherRecord = student.className.equals("Teachers", ignoreCase = true) || 
                                 student.className.equals("Staff", ignoreCase = true)

            // isTeachers true keeps only Teachers or Staff rows; false keeps every other row.
            if ((isTeachers && !isTeacherRecord) || (!isTeachers && isTeacherRecord)) {
                return@forEach
            }

            // Unparseable JSON becomes an empty object, so that row has no keys to clear and stays
            // unchanged.
            val rawJson = try {
                JSONObject(student.rawRowJson)
            } catch (e: Exception) {
                JSONObject()
            }
            val rawTimestamps = if (rawJson.has("_timestamps")) {
                rawJson.getJSONObject("_timestamps")
            } else {
                JSONObject()
            }
            var studentModified = false
            val currentTime = System.currentTimeMillis()

            for (className in classNames) {

                // Keys match names ignoring case, so "Photo" clears both "photo" and "PHOTO";
                // fields are set to JSON null, not removed, with the current time as their
                // timestamp.
                val existingKeys = rawJson.keys().asSequence().toList().filter { it.equals(className, ignoreCase = true) }
                
                for (existingKey in existingKeys) {
                    rawJson.put(existingKey, JSONObject.NULL)
                    rawTimestamps.put(existingKey, currentTime)
                    studentModified = true
                }
            }
            
            if (studentModified) {
                rawJson.put("_timestamps", rawTimestamps)
                val newRawJson = rawJson.toString()
                // An UPLOADED row goes back to DIRTY; other upload states are kept.
                val updated = student.copy(
                    rawRowJson = newRawJson,
                    updatedAt = currentTime,
                    isDirty = true,
                    uploadState = if (student.uploadState == "UPLOADED") "DIRTY" else student.uploadState
                )
                studentDao.updateStudent(updated)
                hasChanges = true
            }
        }
        
        if (hasChanges) {
            remoteSync.exportStudents(projectId)
        }
    }
}
