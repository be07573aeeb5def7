package app.sync

import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ClassFetcher @Inject constructor(
    private val projectRepository: ProjectRepository,
    fileStorage: ProjectFileStorage
) {

    /**
     * Any exception, including one thrown by the import itself, is returned as a failed Result
     * instead of being thrown.
     */
    suspend fun fetchProjectClasses(projectId: String) = try {
        withContext(Dispatchers.IO) {

            projectRepository.importProjectFolder(projectId)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
