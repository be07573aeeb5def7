/*
 * Adds a student to a project. It writes the student row first, then creates or updates the
 * matching class row, then reruns the project CSV export. If the project exists, it also uploads
 * the student. Every step runs in order inside one try block, so any failure becomes a failed
 * Result.
 */
package app.sync

import com.braribex.idstudio.data.db.ClassDao
import com.braribex.idstudio.data.db.ClassEntity
import com.braribex.idstudio.data.db.ProjectDao
import com.braribex.idstudio.data.db.StudentDao
import com.braribex.idstudio.data.db.StudentEntity
import com.braribex.idstudio.domain.model.Student
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import util.TimeConstants

class StudentRepository @Inject constructor(
    val studentDao: StudentDao,
    val classDao: ClassDao,
    val projectDao: ProjectDao,
    val statsUpdater: ProjectCsvExporter,
    val studentSync: StudentUploader
) {
    suspend fun addStudent(
        projectId: Long,
        className: String,
        studentName: String,
        field1: String,
        field2: String,
        field3: String,
        extraData: Map<String, String> = emptyMap()
    ): Result<Long> {
        try {
            val existingStudents = studentDao.getStudentsByProjectId(projectId)
            // This shifted time is used for rowIndex, every field timestamp and updatedAt, so all
            // three agree.
            val now = System.currentTimeMillis() + TimeConstants.TIMESTAMP_FUTURE_OFFSET_MS
            // The row index is the larger of the shifted time in seconds and one past the highest
            // existing index. For example, with now/1000 = 1,700,000,000 and an existing maximum
            // of 1,700,000,000, the result is 1,700,000,001. It is always above every current
            // index, and an empty project gives the seconds value.
            val nextRowIndex = maxOf((now / 1000).toInt(), (existingStudents.maxOfOrNull { it.rowIndex } ?: 0) + 1)
            val studentId = UUID.randomUUID().toString()

            // `first()` reads only the current list of classes from the flow.
            val existingClasses = classDao.getClassesByProjectId(projectId).first() ?: emptyList()
            // Case-insensitive matching lets "math" reuse the stored spelling "Math" instead of
            // creating a second class.
            val existingClass = existingClasses.find { it.className.equals(className, ignoreCase = true) }
            val finalClassName = existingClass?.className ?: className

            val combinedData = mutableMapOf<String, String>()
            combinedData["CLASS"] = finalClassName
            combinedData["STUDENT_NAME"] = studentName
            combinedData["PHOTO"] = ""
            // Extra data is copied in last, so its keys can overwrite CLASS, STUDENT_NAME or
            // PHOTO.
            extraData.forEach { (key, value) -> combinedData[key] = value }

            val timestamps = mutableMapOf<String, Long>()
            // Every key, extra keys included, gets the same timestamp, and the map is stored under
            // "_timestamps" in the row JSON.
            combinedData.keys.forEach { key -> timestamps[key] = now }
            val studentDataJson = JSONObject(combinedData as Map<*, *>).apply {
                put("_timestamps", JSONObject(timestamps as Map<*, *>))
            }.toString()

            val student = StudentEntity(
                projectId = projectId,
                syncId = studentId,
                rowIndex = nextRowIndex,
                className = finalClassName,
                studentName = studentName,
                fatherName = field1,
                mobileNumber = field2,
                address = field3,
                photoFileName = "",
                rawRowJson = studentDataJson,
                updatedAt = now
            )

            val insertedId = studentDao.insertStudent(student)

            // An existing class is written back with its count raised by one. A new class keeps
            // the caller's spelling and starts at one.
            if (existingClass != null) {
                val updatedClass = existingClass.copy(studentCount = existingClass.studentCount + 1)
                classDao.insertClasses(listOf(updatedClass))
            } else {
                classDao.insertClasses(
                    listOf(
                        ClassEntity(
                            projectId = projectId,
                            className = className,
                            studentCount = 1
                        )
                    )
                )
            }
            // The export runs after the student and class are stored, so a failure here returns
            // failure while those writes stay in place.
            statsUpdater.exportStudents(projectId)

            // Sync the new student when its project exists; sync failures are only logged
            val projectFlow = projectDao.getProjectById(projectId).first()
            if (projectFlow != null) {
                // The uploaded model sends field1-3 as stored locally, with a blank photoPath.
                val localStudentModel = Student(
                    id = insertedId,
                    projectId = projectId,
                    syncId = studentId,
                    rowIndex = nextRowIndex,
                    className = finalClassName,
                    studentName = studentName,
                    fatherName = field1,
                    mobileNumber = field2,
                    address = field3,
                    photoFileName = "",
                    rawRowMap = combinedData,
                    updatedAt = now
                )
                try {
                    // Upload errors are only printed, so the method still returns the new id.
                    studentSync.uploadStudent(localStudentModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return Result.success(insertedId)
        } catch (e: Exception) {
            // This catch turns any failure before the upload, including a failure in the student
            // insert, into Result.failure.
            return Result.failure(e)
        }
    }

}
