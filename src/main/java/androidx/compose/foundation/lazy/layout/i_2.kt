package androidx.compose.foundation.lazy.layout

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel

/**
 * Menu content chosen by kind. Kind 5: a teacher dropdown field's options; picking one stores it
 * under the field's column and closes the menu.
 */
class i_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) {
    // A plain operator invoke, not a composable function supertype: such a class gets no
    // Function3.invoke(Object, Object, Object) bridge from the Compose compiler.
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            5 -> {
                // The four captured values must match kind 5's types. A mismatch throws on first
                // composition, and any other kind emits no items.
                val field = first as TeacherField
                val viewModel = second as TeacherDetailViewModel
                val key = third as String
                @Suppress("UNCHECKED_CAST")
                val expanded = fourth as MutableState<Boolean>
                // One item per option, in list order; an empty options list leaves the menu empty.
                // A pick stores the value before the menu closes.
                field.options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option) },
                        onClick = {
                            viewModel.updateField(key, option)
                            expanded.value = false
                        }
                    )
                }
            }
        }
    }
}
