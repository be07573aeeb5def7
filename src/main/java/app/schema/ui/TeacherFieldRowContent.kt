/*
 * Draws one row for a teacher field. The row has two groups spread to opposite edges. The left
 * group holds a drag-handle icon, the field's name and its type. The right group shows edit and
 * delete buttons only while the lock state is false. The edit button hands this field and the
 * caller's edit states to a TeacherFieldStateFiller, and delete removes the field from the view
 * model by name. The edit states belong to the caller, so writes made from any row reach the same
 * inputs.
 */
package app.schema.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel

// Card content for one teacher field: drag handle, name and type, and the action buttons while the schema is unlocked.
class TeacherFieldRowContent(
    val teacherField: TeacherField,
    val viewModel: TeacherSchemaViewModel,
    val isLocked: State<Boolean>,
    val nameState: MutableState<String>,
    val typeState: MutableState<String>,
    val optionsState: MutableState<String>,
    val editFieldState: MutableState<TeacherField?>,
    // Makes the drag handle move the field (FieldListItem).
    val dragHandle: Modifier = Modifier,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // SpaceBetween pushes the button group to the right edge whatever the length of the name.
        // The 16 dp padding applies to all four sides of the row.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The drag modifier goes only on the icon, so drag gestures start from the handle
                // and not from the name or the buttons. With the default empty Modifier the icon
                // is drawn but cannot be dragged. "Reorder" is the icon's accessibility
                // description.
                Icon(
                    Icons.Filled.DragHandle,
                    "Reorder",
                    dragHandle,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(Modifier.width(16.dp))
                Column {
                    Text(
                        teacherField.name,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The type is shown as its raw stored string, for example "Dropdown", in the
                    // smaller, muted style under the name.
                    Text(
                        teacherField.type,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            Row {
                // Reading the lock state here subscribes this row to it. Locking the schema
                // recomposes the row and removes both buttons, leaving an empty group on the
                // right.
                if (!isLocked.value) {
                    // The click handler is a new TeacherFieldStateFiller object built on each
                    // recomposition with this field, all four edit states and kind 1.
                    TextButton(
                        onClick = TeacherFieldStateFiller(
                            teacherField,
                            nameState,
                            typeState,
                            optionsState,
                            editFieldState,
                            1
                        ),
                        content = TeacherSchemaLambdas.textButtonContent
                    )
                    // Removes this field through the view model (ClickActionRouter kind 3).
                    IconButton(
                        onClick = { viewModel.removeField(teacherField.name) },
                        content = TeacherSchemaLambdas.iconButtonContent
                    )
                }
            }
        }
    }
}
