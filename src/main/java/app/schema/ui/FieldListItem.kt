package app.schema.ui

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import com.braribex.idstudio.domain.model.TeacherField
import kotlin.math.roundToInt
import com.braribex.idstudio.ui.schema.StudentSchemaViewModel
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel

/**
 * Renders one row of a lazy list from the item scope and row index. The row content is picked by
 * mode, and owner must be the matching view model type.
 */
internal class FieldListItem(
    private val fields: List<com.braribex.idstudio.domain.model.TeacherField>,
    private val owner: ViewModel,
    private val isExpanded: State<Boolean>,
    private val nameState: MutableState<String>,
    private val typeState: MutableState<String>,
    private val optionsState: MutableState<String>,
    private val editingState: MutableState<com.braribex.idstudio.domain.model.TeacherField?>,
    // 0 renders a student schema field, any other value a teacher schema field
    private val mode: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must stay below fields.size. If the list shrinks
        // without the item count changing, this throws IndexOutOfBoundsException.
        val field = fields[index]
        // Dragging a row's handle moves the field by whole rows ("Reorder"); a locked schema can't
        // be reordered.
        var rowHeight by remember { mutableIntStateOf(1) }
        val dragHandle = Modifier.pointerInput(index, fields.size, isExpanded.value) {
            var dragOffset = 0f
            if (!isExpanded.value) detectVerticalDragGestures(
                onDragStart = { dragOffset = 0f },
                onDragEnd = {
                    val target = (index + (dragOffset / rowHeight).roundToInt()).coerceIn(0, fields.size - 1)
                    if (mode == 0) (owner as StudentSchemaViewModel).reorderFields(index, target)
                    else (owner as TeacherSchemaViewModel).reorderFields(index, target)
                },
            ) { change, amount -> change.consume(); dragOffset += amount }
        }
        // Vertical padding of 4.dp on each card gives 8.dp between neighbouring rows.
        Card(
            modifier = Modifier
                .onSizeChanged { rowHeight = it.height }
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 4.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
            ),
        ) {
            when (mode) {
                0 -> {
                    // The cast throws ClassCastException if mode is 0 but owner is not a
                    // StudentSchemaViewModel, so the caller must keep mode and owner consistent.
                    val viewModel = owner as StudentSchemaViewModel
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = Icons.Filled.DragHandle,
                                contentDescription = "Reorder",
                                modifier = dragHandle,
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text(
                                    text = field.name,
                                    style = MaterialTheme.typography.titleMedium,
                                )
                                Text(
                                    text = field.type,
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        }
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The Edit and Delete actions are hidden while isExpanded (the schema
                            // lock) is true. Only the drag handle, name and type remain, so no
                            // edit or delete can start during that state.
                            if (!isExpanded.value) {
                                // Choosing a field to edit loads its name, type and options into
                                // the dialog's inputs and opens the dialog in edit mode.
                                TextButton(
                                    onClick = TeacherFieldStateFiller(field, nameState, typeState, optionsState, editingState, 0),
                                ) {
                                    Text("Edit")
                                }
                                // Deletes at once; the view model records the name for the next
                                // save.
                                IconButton(
                                    onClick = {
                                        viewModel.removeField(field.name)
                                    },
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.Delete,
                                        contentDescription = "Delete field",
                                    )
                                }
                            }
                        }
                    }
                }

                else -> {
                    // The teacher layout is delegated with the same dialog states. The cast throws
                    // if owner is not a TeacherSchemaViewModel.
                    TeacherFieldRowContent(
                        field,
                        owner as TeacherSchemaViewModel,
                        isExpanded,
                        nameState,
                        typeState,
                        optionsState,
                        editingState,
                        dragHandle,
                    )(this)
                }
            }
        }
    }
}
