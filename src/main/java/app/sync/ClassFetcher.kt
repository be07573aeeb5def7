/*
 * Runs the suspend block returned by s for a project id on the IO dispatcher and hands back its
 * Result<Long>, with invoke simply forwarding to fetchProjectClasses.
 */
package app.sync

import androidx.room.s
import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ClassFetcher @Inject constructor(
    val projectRepository: ProjectRepository,
    fileStorage: ProjectFileStorage
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchProjectClasses(projectId: String) = try {
        // Exceptions thrown by s or by the block it returns are caught below and returned as
        // Result.failure instead of propagating.
        withContext(Dispatchers.IO) {

            (s(projectId, this@ClassFetcher, null, 13) as suspend CoroutineScope.() -> Result<Long>)(this)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    // The empty project's creation (androidx.room.s case 13), as the view models call it.
    suspend operator fun invoke(projectName: String): Result<Long> = fetchProjectClasses(projectName)
}
