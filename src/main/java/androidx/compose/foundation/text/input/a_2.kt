package androidx.compose.foundation.text.input

import androidx.lifecycle.viewModelScope
import app.studentdetail.LoadStudentEffect
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import kotlinx.coroutines.launch

/** Pull-to-refresh of the student detail screen (kind 3): pulls from the server, then reloads. */
class a_2(
    private val kind: Int,
    private val studentId: Long,
    private val viewModel: StudentDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        // Runs in viewModelScope, so the load continues past recomposition and is cancelled when
        // the view model is cleared.
        viewModel.viewModelScope.launch { LoadStudentEffect(studentId, viewModel).load() }
    }
}
