package androidx.compose.foundation.pager

import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel

/**
 * A detail field's onValueChange: kind 1 edits the student, kind 2 the teacher. With digitsOnly
 * (a phone field) only the digits of the typed text are kept.
 */
class g_2(
    private val kind: Int,
    private val viewModel: Any,
    private val digitsOnly: Boolean,
    private val key: String,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Example: "(555) 12-3" becomes "555123". isDigit keeps every Unicode digit, not only
        // ASCII 0 to 9.
        val text = if (digitsOnly) value.filter { it.isDigit() } else value
        // Any kind other than 1 is sent to the teacher view model.
        if (kind == 1) (viewModel as StudentDetailViewModel).updateField(key, text)
        else (viewModel as TeacherDetailViewModel).updateField(key, text)
    }
}
