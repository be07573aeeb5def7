/*
 * Runs one of two suspending imports chosen by caseId: 1 sends the file and a pair of a number and
 * a string to the class list view model's student import use case, and any other value imports a
 * project for the home view model. The project import brackets its use case call with ui-state
 * updates: loading is set and any error cleared first, then loading is turned off, and on failure
 * the error message is stored.
 */
package androidx.room

import androidx.lifecycle.ViewModel
import com.braribex.idstudio.ui.classlist.ClassListViewModel
import com.braribex.idstudio.ui.home.HomeViewModel
import kotlinx.coroutines.flow.update
import java.io.File
import java.io.Serializable

/**
 * Callable block whose caseId selects a student import or a project import. Room's lambda of this
 * class (case 0, the transaction of clearing all tables) is taken out: Room exposes nothing of the
 * kind.
 */
class r0_2(
    val caseId: Int,
    val viewModel: ViewModel?,
    val target: Any?,
    val args: Any?,
    val flag: Boolean
) {

    /**
     * Takes caseId last and requires a non-null view model and file, unlike the primary
     * constructor.
     */
    constructor(viewModel: ViewModel, file: File, args: Serializable, flag: Boolean, caseId: Int) :
        this(caseId, viewModel, file, args, flag)

    /**
     * The receiver is ignored and only caseId picks the branch; a view model of the wrong type for
     * that branch makes the cast throw ClassCastException.
     */
    suspend operator fun invoke(receiver: Any?) {
        when (caseId) {
            1 -> importStudents(viewModel as ClassListViewModel)
            else -> importProject(viewModel as HomeViewModel)
        }
    }

    private suspend fun importStudents(viewModel: ClassListViewModel) {
        // args must be a Pair whose first element is a Number, narrowed to Long, and whose second
        // element is a String.
        val pair = args as Pair<*, *>
        viewModel.importStudentsUseCase.importStudents(
            target as File,
            (pair.first as Number).toLong(),
            pair.second as String,
            flag
        )
    }

    private suspend fun importProject(viewModel: HomeViewModel) {
        // Clearing error before the call keeps an earlier failure message from showing while this
        // import runs.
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
        // A failure with a null message stores the fixed fallback text instead.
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
