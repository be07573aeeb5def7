package app.sync

import app.project.ui.ImportAndSyncLambda
import com.braribex.idstudio.domain.model.Student
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs one import-and-sync task per student, with at most five running at once in this scope.
 */
class StudentBatchSync(
    private val students: List<Student>,
    private val currentClassName: String,
    private val settings: StudentSyncSettings
) {
    suspend fun CoroutineScope.invoke() {
        // Students are processed five at a time; each batch finishes before the next starts
        val batches = students.chunked(5)
        for (batch in batches) {
            val deferreds = batch.map { student ->
                async(block = ImportAndSyncLambda(student, currentClassName, settings, null))
            }
            // The next batch starts only after every task here completes, and a failure in any
            // task propagates from here.
            deferreds.awaitAll()
        }
    }
}
