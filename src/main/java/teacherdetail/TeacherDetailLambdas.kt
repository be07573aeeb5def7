package teacherdetail

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.project.ui.ComposableLambda2
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel

/** Composable pieces of the teacher detail screen that take no arguments. */
object TeacherDetailButtons {
    // Back arrow of the top bar
    @JvmField
    val lambdaA: @Composable () -> Unit = { ComposableLambda2(26)() }

    // Edit icon of the save button
    @JvmField
    val lambdaB: @Composable () -> Unit = { ComposableLambda2(27)() }

    // "+91 " before a phone number
    @JvmField
    val phoneIcon: @Composable () -> Unit = { ComposableLambda2(29)() }
}

object TeacherDetailLambdas {
    @JvmField
    val nameLabel: @Composable () -> Unit = { ComposableLambda2(28)() }
}

/** A teacher field's label: its name, for the text field (kind 0) and the dropdown (kind 1). */
class TeacherFieldLabel(private val field: TeacherField, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(field.name)
    }
}

/** The name field's edit, stored under the NAME column, which also sets the teacher's name. */
class TeacherNameChange(private val viewModel: TeacherDetailViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateField("NAME", value)
    }
}

/** Done on the name field saves when the schema has no further fields. */
class TeacherNameImeAction(
    private val kind: Int,
    private val viewModel: TeacherDetailViewModel,
    private val uiState: State<*>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        if ((uiState.value as TeacherDetailUiState).teacherSchema.isEmpty()) viewModel.saveChanges()
    }
}
