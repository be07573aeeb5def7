package app.ui.compose

import com.braribex.idstudio.ui.classlist.ClassListViewModel

class AddStudentJob(
    val viewModel: ClassListViewModel,
    val projectId: Long,
    val studentName: String,
    val studentClass: String,
    val studentData: Map<String, String>,
    val onSuccess: (Long) -> Unit
) {
    /**
     * Calls the use case through the view model and reports the new id only on success.
     */
    suspend fun invokeSuspend() {
        // The three blank values are the father name, mobile number and address columns.
        val result = viewModel.addStudentUseCase.addStudent(projectId, studentClass, studentName, "", "", "", studentData)
        // A failure result is dropped without a callback.
        result.onSuccess { id -> onSuccess(id) }
    }
}
