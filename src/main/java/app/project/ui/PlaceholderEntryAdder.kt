package app.project.ui

import com.braribex.idstudio.ui.project.ProjectViewModel

// kind 0 adds a placeholder student to the given class; any other kind adds the given name to the "Teachers" class.
internal class PlaceholderEntryAdder(private val kind: Int, private val model: ProjectViewModel, private val classId: Long, private val className: String) {
    suspend fun run() {
        val repository = model.addStudentUseCase
        when (kind) {
            // The same addStudent call serves both kinds; for any kind other than 0 the class name
            // is passed as the person's name and "Teachers" as the class.
            0 -> repository.addStudent(classId, className, "Placeholder Student", "", "", "")
            else -> repository.addStudent(classId, "Teachers", className, "", "", "")
        }
    }
}
