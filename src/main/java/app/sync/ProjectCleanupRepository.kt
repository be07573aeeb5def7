/*
 * Soft-deletes the selected students locally, lowers each affected class's student count, and
 * re-exports the project's students. Then, when the project exists and the session token is not
 * blank, it deletes each student's remote entry. Only when that succeeds does it remove the
 * student's row and photo file. The local soft-delete and count changes happen before any network
 * call, so they remain even when the remote step is skipped or fails. Exceptions in the remote
 * phase are printed rather than rethrown.
 */
package app.sync

import auth.AuthSessionStore
import app.project.repository.ProjectFileStorage
import com.braribex.idstudio.auth.data.remote.IdStudioApi
import com.braribex.idstudio.data.db.ClassDao
import com.braribex.idstudio.data.db.ClassEntity
import com.braribex.idstudio.data.db.ProjectDao
import com.braribex.idstudio.data.db.StudentDao
import com.braribex.idstudio.data.db.StudentEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class ProjectCleanupRepository @Inject constructor(
    private val studentDao: StudentDao,
    private val classDao: ClassDao,
    private val projectDao: ProjectDao,
    private val remoteSession: AuthSessionStore,
    private val api: IdStudioApi,
    private val projectSyncer: ProjectCsvExporter,
    private val photoStore: ProjectFileStorage
) {
    suspend fun removeStudents(projectId: Long, studentIds: Set<Long>) {
        if (studentIds.isEmpty()) return
        val project = projectDao.getProjectById(projectId).first()
        project?.let { photoStore.getProjectDir(it.slug) }
        val deletedCounts = mutableMapOf<String, Int>()
        // Ids with no stored student are skipped, so they neither count toward a class nor reach
        // the remote step.
        val synced = studentIds.mapNotNull { id ->
            val student = studentDao.getStudentById(id) ?: return@mapNotNull null
            // Counts removals per class name, so two removed students in one class give that class
            // an entry of 2.
            deletedCounts[student.className] = deletedCounts.getOrDefault(student.className, 0) + 1
            student
        }
        // Every requested id is marked, including ones for which no student row was found.
        studentDao.markStudentsAsDeleted(studentIds.toList())
        val classes = classDao.getClassesByProjectId(projectId).first()
        classes?.let { list ->
            val updated = deletedCounts.mapNotNull { (className, deleted) ->
                val cls = list.firstOrNull { it.className == className }
                // Clamped at zero, so a class count of 1 with 2 removals becomes 0, and class
                // names with no matching class are dropped.
                cls?.copy(studentCount = (cls.studentCount - deleted).coerceAtLeast(0))
            }
            if (updated.isNotEmpty()) classDao.insertClasses(updated)
        }
        projectSyncer.exportStudents(projectId)
        try {
            val token = remoteSession.sessionState.first()?.token
            if (project != null && !token.isNullOrBlank()) {
                // Local rows and photos are only removed once the remote entry is gone
                synced.forEach { student ->
                    val deletedRemotely = try {
                        // A failure here only affects this student. The loop goes on, and this
                        // student stays marked deleted but keeps its row and photo.
                        api.deleteEntry("Bearer $token", project.displayName, student.syncId)
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (deletedRemotely) {
                        studentDao.deleteStudentsByIds(listOf(student.id))
                        student.photoFileName
                            ?.takeIf { it.isNotBlank() }
                            ?.let { photoFileName ->
                                try {
                                    photoStore.deleteFile(project.slug, photoFileName)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                    }
                }
            } else return
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
