package androidx.compose.foundation

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.State
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel

/**
 * A detail field's Done action, shown on the last field only: it saves the student (kind 4) or
 * the teacher (kind 5).
 */
class h0(
    private val index: Int,
    private val viewModel: Any,
    private val state: State<*>,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    /**
     * Any kind other than 4 is treated as a teacher, so viewModel must then be a
     * TeacherDetailViewModel. The scope is ignored.
     */
    override fun invoke(scope: KeyboardActionScope) {
        if (kind == 4) (viewModel as StudentDetailViewModel).saveChanges()
        else (viewModel as TeacherDetailViewModel).saveChanges()
    }
}
