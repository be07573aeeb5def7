/*
 * Deletes projects on the server by display name, then locally. If the session has a token, each
 * project that still exists is sent to the API with a bearer header, and any failure is printed
 * and skipped.
 */
package app.sync

import app.project.repository.ProjectRepository
import auth.AuthSessionStore
import com.braribex.idstudio.auth.data.remote.IdStudioApi
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class RemoteProjectCleaner @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val idStudioApi: IdStudioApi,
    private val dispatcherProvider: AuthSessionStore
) {

    suspend fun deleteProjects(projectIds: List<Long>) {
        val session = dispatcherProvider.sessionState.firstOrNull()
        val token = session?.token
        
        if (token != null) {
            projectIds.forEach { projectId ->
                val project = projectRepository.observeProject(projectId).firstOrNull()
                if (project != null) {
                    try {
                        idStudioApi.deleteProject("Bearer $token", project.displayName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        
        // Runs for every ID after the remote attempts, even when there is no token or a remote
        // call failed.
        projectRepository.deleteProjects(projectIds)
    }
}
