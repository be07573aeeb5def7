/*
 * Renames a class in one project: it checks the names, applies the rename to the class table and
 * to each matching student row, exports the project's students, and then asks the remote API to
 * rename it too when both a project and a non-blank session token are found. Project and session
 * are read before any local write, and a remote failure is only printed, so local changes stay
 * even when the server call fails.
 */
package app.sync

import app.project.repository.ProjectRepository
import auth.AuthSessionStore
import com.braribex.idstudio.auth.data.remote.IdStudioApi
import com.braribex.idstudio.auth.data.remote.RenameClassRequest
import com.braribex.idstudio.data.db.ClassDao
import com.braribex.idstudio.data.db.StudentDao
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import javax.inject.Inject

class ClassRenamer @Inject constructor(
    private val classDao: ClassDao,
    private val studentDao: StudentDao,
    private val remoteSync: ProjectCsvExporter,
    private val projectRepository: ProjectRepository,
    private val projectStore: AuthSessionStore,
    private val api: IdStudioApi
) {
    suspend fun renameClass(projectId: Long, oldName: String?, newName: String) {

        // Equal names (compared case-sensitively) or a blank new name end the call without any
        // change.
        if (oldName.equals(newName) || newName.isBlank()) return
        // Teachers and Staff are matched after trimming and ignoring case, on both the old and the
        // new name.
        if (oldName?.trim()?.equals("Teachers", ignoreCase = true) == true || 
            oldName?.trim()?.equals("Staff", ignoreCase = true) == true) {
            throw IllegalArgumentException("Cannot rename a reserved system class like 'Teachers' or 'Staff'.")
        }
        if (newName.trim().equals("Teachers", ignoreCase = true) || 
            newName.trim().equals("Staff", ignoreCase = true)) {
            throw IllegalArgumentException("Cannot rename a class to a reserved system name like 'Teachers' or 'Staff'.")
        }

        // Only the first emission of the class flow is used; the duplicate check ignores case, so
        // "Grade 5" is rejected if "grade 5" exists.
        val existingClasses = classDao.getClassesByProjectId(projectId).first()
        if (existingClasses.orEmpty().any { it.className.equals(newName, ignoreCase = true) }) {
            throw IllegalArgumentException("A class named '$newName' already exists.")
        }
        
        val projectName = projectRepository.observeProject(projectId).first()
        val remoteSession = projectStore.sessionState.first()

        classDao.renameClass(projectId, oldName, newName)

        // Students are picked by an exact, case-sensitive className equal to oldName.
        val students = studentDao.getStudentsByProjectId(projectId)
        val updatedStudents = students
            .filter { it.className == oldName }
            .map { existing ->
                val json = JSONObject(existing.rawRowJson)
                json.put("CLASS", newName)
                // CLASS gets its own entry in _timestamps, and any entries already there are kept.
                val timestamps = if (json.has("_timestamps")) json.getJSONObject("_timestamps") else JSONObject()
                timestamps.put("CLASS", System.currentTimeMillis())
                json.put("_timestamps", timestamps)

                existing.copy(
                    className = newName,
                    rawRowJson = json.toString(),
                    updatedAt = System.currentTimeMillis(),
                    isDirty = true
                )
            }
        if (updatedStudents.isNotEmpty()) {
            studentDao.insertStudents(updatedStudents)
        }
        
        // Export runs even when no student row changed.
        remoteSync.exportStudents(projectId)

        if (projectName != null) {
            val token = remoteSession?.token
            if (!token.isNullOrBlank()) {
                try {
                    // A null oldName is sent as an empty string.
                    api.renameClass(
                        "Bearer $token",
                        projectName.displayName,
                        oldName.orEmpty(),
                        RenameClassRequest(newName)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
