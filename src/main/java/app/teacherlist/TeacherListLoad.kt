package app.teacherlist

import app.project.ui.TeacherListCollector
import com.braribex.idstudio.ui.teacherlist.TeacherListViewModel
import kotlinx.coroutines.flow.first

/**
 * Body of TeacherListViewModel.loadTeachers: the project's teacher schema and folder once, then the
 * "Teachers" class's rows as teachers.
 */
suspend fun loadTeacherList(viewModel: TeacherListViewModel, projectId: Long) {
    // first() takes one snapshot of the project, so later changes to its folder or teacher schema
    // are not picked up here.
    val project = viewModel.projectRepository.observeProject(projectId).first()
    // A missing project leaves the folder and schema as they were, but its teacher rows are still
    // collected.
    if (project != null) {
        with(viewModel) {
            _projectFolderPath.value = project.projectFolderPath
            _teacherSchema.value = project.teacherSchema
        }
    }
    // Teachers are stored as students in the "Teachers" class; this collect runs until cancelled,
    // so the function does not return on its own.
    viewModel.studentDao.getStudentsByClass(projectId, "Teachers")
        .collect(TeacherListCollector(viewModel, 1))
}
