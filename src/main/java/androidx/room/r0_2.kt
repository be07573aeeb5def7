package androidx.room

import androidx.lifecycle.ViewModel
import com.braribex.idstudio.ui.classlist.ClassListViewModel
import com.braribex.idstudio.ui.home.HomeViewModel
import kotlinx.coroutines.flow.update
import java.io.File
import java.io.Serializable

/**
 * Callable block whose caseId selects a database transaction, a student import or a project
 * import.
 */
class r0_2(
    val caseId: Int,
    val viewModel: ViewModel?,
    val target: Any?,
    val args: Any?,
    val flag: Boolean
) {

    constructor(database: t0_2, flag: Boolean, tables: Array<String>) : this(0, null, database, tables, flag)

    constructor(viewModel: ViewModel, file: File, args: Serializable, flag: Boolean, caseId: Int) :
        this(caseId, viewModel, file, args, flag)

    suspend operator fun invoke(receiver: Any?) {
        when (caseId) {
            0 -> runTransaction(receiver as o1_2)
            1 -> importStudents(viewModel as ClassListViewModel)
            else -> importProject(viewModel as HomeViewModel)
        }
    }

    private suspend fun runTransaction(scope: o1_2) {
        val database = target as t0_2

        // Inside an already running transaction the invalidation refresh is skipped here and the
        // checkpoint is skipped below.
        if (!scope.d()) {
            database.invalidationTracker.d()
        }
        scope.b(n1.IMMEDIATE, q0(flag, args as Array<String>, null))

        if (!scope.d()) {
            // The WAL checkpoint must run before VACUUM, so pending log pages are written into the
            // main file first.
            x0_2.n(scope, "PRAGMA wal_checkpoint(FULL)")
            x0_2.n(scope, "VACUUM")

            val tracker = database.invalidationTracker
            // Tracker state is refreshed after the vacuum so observers match the rewritten
            // database.
            tracker.c.e(tracker.f, tracker.g)
        }
    }

    private suspend fun importStudents(viewModel: ClassListViewModel) {
        val pair = args as Pair<*, *>
        viewModel.importStudentsUseCase.importStudents(
            target as File,
            (pair.first as Number).toLong(),
            pair.second as String,
            flag
        )
    }

    private suspend fun importProject(viewModel: HomeViewModel) {
        // Loading is set and the old error cleared before the import, so a stale message never
        // shows during a retry.
        viewModel._uiState.update {
            it.copy(isLoading = true, error = null)
        }

        val result = viewModel.importProjectUseCase.convertAndImport(
            target as File,
            args as String,
            flag
        )
        result.onSuccess {
            viewModel._uiState.update {
                it.copy(isLoading = false)
            }
        }
        result.onFailure { e ->
            viewModel._uiState.update {
                it.copy(
                    isLoading = false,
                    error = e.message ?: "Failed to import project"
                )
            }
        }
    }
}
