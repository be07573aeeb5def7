/*
 * Syncs students through syncStudent with one shared token, running each batch as concurrent async
 * children of the given scope; 12 students give batches of 5, 5 and 2.
 */
package app.sync

import app.project.ui.syncStudent
import com.braribex.idstudio.domain.model.Student
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class StudentBatchSync(
    private val students: List<Student>,
    private val token: String?,
    private val settings: SyncRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(scope) {
        // Students are processed five at a time; each batch finishes before the next starts
        val batches = students.chunked(5)
        for (batch in batches) {
            val deferreds = batch.map { student ->
                async { settings.syncStudent(student, token) }
            }
            // If any sync in a batch throws, awaitAll throws and the remaining batches are never
            // started.
            deferreds.awaitAll()
        }
    }
}
