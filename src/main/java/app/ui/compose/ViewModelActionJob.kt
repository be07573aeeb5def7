package app.ui.compose

import com.braribex.idstudio.ui.classlist.ClassListViewModel
import com.braribex.idstudio.ui.project.ProjectViewModel
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ViewModelActionJob(
    private val kind: Int,
    private val receiver: Any,
    private val id: Long,
    private val payload: Any
) {
    /**
     * The kind picks the action; receiver and payload are cast to match it, so a mismatched pair
     * throws ClassCastException.
     */
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                val viewModel = receiver as ClassListViewModel
                viewModel.deleteStudentsUseCase.removeStudents(id, payload as Set<Long>)
            }
            1 -> {
                val viewModel = receiver as ClassListViewModel
                // Takes only the first emission, one snapshot of the class's students.
                val students = viewModel.projectRepository.getStudentsByClass(id, payload as String).first()
                // With cached students, the spinner is skipped and refresh runs in the background;
                // otherwise entries are pulled while loading shows.
                if (students.isNotEmpty()) {
                    viewModel._isLoading.value = false
                    viewModel.refreshInBackground()
                } else {
                    viewModel._isLoading.value = true
                    try {
                        viewModel.pullEntriesUseCase.invoke()
                    } finally {
                        viewModel._isLoading.value = false
                    }
                }
            }
            2 -> {
                val viewModel = receiver as ProjectViewModel
                viewModel.deleteClassesUseCase.deleteClasses(id, payload as Set<String>)
            }
            else -> {
                // Any other kind takes the view model from payload, not receiver.
                val viewModel = payload as StudentDetailViewModel
                val student = withContext(Dispatchers.IO) { viewModel.studentDao.getStudentById(id) }
                // A missing student flags notFound and skips loading project and photo.
                if (student == null) {
                    viewModel._uiState.update { it.copy(notFound = true) }
                } else {
                    val project = withContext(Dispatchers.IO) { viewModel.loadProject(student) }
                    val (loadedStudent, photoFile) = withContext(Dispatchers.IO) {
                        viewModel.buildStudent(student, project)
                    }
                    viewModel._uiState.update {
                        it.copy(student = loadedStudent, photoFile = photoFile, notFound = false)
                    }
                    viewModel.refreshInBackground()
                }
            }
        }
    }
}
