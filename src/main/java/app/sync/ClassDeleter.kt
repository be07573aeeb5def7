/*
 * Removes a project's classes, keeps their students in step, and then re-exports the project's
 * students. Without a project or a session token it works only locally. Otherwise each class is
 * deleted on the server first and removed locally only after that call succeeds. If the call
 * throws, that class falls back to the local-only handling.
 */
package app.sync

import app.project.repository.ProjectRepository
import auth.AuthSessionStore
import com.braribex.idstudio.auth.data.remote.IdStudioApi
import com.braribex.idstudio.data.db.ClassDao
import com.braribex.idstudio.data.db.StudentDao
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class ClassDeleter @Inject constructor(
    private val classDao: ClassDao,
    private val studentDao: StudentDao,
    private val classSync: ProjectCsvExporter,
    private val settings: ProjectRepository,
    private val session: AuthSessionStore,
    private val api: IdStudioApi
) {
    suspend fun deleteClasses(projectId: Long, classNames: Set<String>) {
        // An empty set returns before any lookup, so no export runs.
        if (classNames.isEmpty()) return
        
        val project = settings.observeProject(projectId).first()
        val token = session.sessionState.first()?.token

        // Here students go through markStudentsAsDeletedByClassNames instead of
        // deleteStudentsByClassNames, which is used after a successful server delete.
        if (project == null || token.isNullOrBlank()) {
            val namesList = classNames.toList()
            studentDao.markStudentsAsDeletedByClassNames(projectId, namesList)
            classDao.deleteClassesByNames(projectId, namesList)
        } else {
            // Classes go one at a time, so one name's failure doesn't stop the rest.
            for (className in classNames) {
                try {
                    api.deleteClass("Bearer $token", project.displayName, className)
                    classDao.deleteClassesByNames(projectId, listOf(className))
                    studentDao.deleteStudentsByClassNames(projectId, listOf(className))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Fall back to marking the class's students as deleted locally
                    studentDao.markStudentsAsDeletedByClassNames(projectId, listOf(className))
                    classDao.deleteClassesByNames(projectId, listOf(className))
                }
            }
        }
        // Runs after either path, even when every server call failed.
        classSync.exportStudents(projectId)
    }
}
