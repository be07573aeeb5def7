/*
 * Copies one project's student or teacher schema and its lock flag into the matching view model,
 * reading only the first value of the project flow; a null project leaves the view model as it
 * was.
 */
package app.schema.ui

import com.braribex.idstudio.ui.schema.StudentSchemaViewModel
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel
import kotlinx.coroutines.flow.first

suspend fun loadStudentSchema(viewModel: StudentSchemaViewModel, projectId: Long) {
    val project = viewModel.projectRepository.observeProject(projectId).first()
    if (project != null) {
        with(viewModel) {
            _schemaFields.value = project.studentSchema
            _isSchemaLocked.value = project.isSchemaLocked
            // Clears pending deletions so none carry over into the freshly loaded schema.
            deletedFields.clear()
        }
    }
}

suspend fun loadTeacherSchema(viewModel: TeacherSchemaViewModel, projectId: Long) {
    val project = viewModel.projectRepository.observeProject(projectId).first()
    if (project != null) {
        with(viewModel) {
            _schemaFields.value = project.teacherSchema
            _isSchemaLocked.value = project.isSchemaLocked
            deletedFields.clear()
        }
    }
}
