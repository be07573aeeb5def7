/*
 * Runs a refresh for one student: it raises the refreshing flag in the view model's shared UI
 * state, pulls entries, lowers the flag, then reloads that student.
 */
package app.studentdetail

import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import kotlinx.coroutines.flow.update

internal class LoadStudentEffect(
    private val studentId: Long,
    private val viewModel: StudentDetailViewModel,
) {
    suspend fun fetchStudent() = viewModel.studentDao.getStudentById(studentId)

    // Pulls the latest entries, then reloads the student whether or not the pull succeeded
    suspend fun load() {
        viewModel._uiState.update { it.copy(isRefreshing = true) }
        try {
            viewModel.pullEntriesUseCase.runSync()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This is in finally so the flag drops even when the pull throws.
            viewModel._uiState.update { it.copy(isRefreshing = false) }
        }
        viewModel.loadStudent(studentId)
    }
}
