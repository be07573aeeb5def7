package studentdetail

import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel

/**
 * The name field's edit: stored under the row's name column (STUDENT_NAME, STUDENT NAME or NAME,
 * NAME when the row has none), which also sets the student's name.
 */
class StudentNameChange(private val viewModel: StudentDetailViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        val keys = viewModel.uiState.value.student?.rawRowMap?.keys.orEmpty()
        val nameKey = keys.firstOrNull { key -> listOf("STUDENT_NAME", "STUDENT NAME", "NAME").any { it.equals(key, ignoreCase = true) } }
        viewModel.updateField(nameKey ?: "NAME", value)
    }
}
