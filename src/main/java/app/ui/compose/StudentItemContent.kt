/*
 * Renders one student as either a grid card or a list row, both built from the same shared states:
 * student list, visible columns, selection set, active student and photo directory. A caller
 * builds an instance with the constructor for its layout. It then calls the instance with the lazy
 * grid or lazy list item scope and an index, which picks the matching invoke overload. The private
 * kind value, 0 for grid and 1 for list, is passed to both click actions.
 */
package app.ui.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.empty.SpecterListItems.SpecterListItem
import com.braribex.idstudio.domain.model.Student
import fields.getDynamicValueForForm

/**
 * The two public constructors take the same parameter types in different orders, and only that
 * order keeps their signatures apart. Arguments written in the other constructor's order compile
 * and produce the other kind.
 */
class StudentItemContent private constructor(
    private val students: List<Student>,
    private val onStudentSelected: (Long) -> Unit,
    private val columns: State<List<String>>,
    private val selectedIds: MutableState<Set<Long>>,
    private val activeStudentId: State<Long?>,
    private val photoDirectory: State<String?>,
    private val kind: Int
) {
    // Content of a grid cell
    constructor(
        students: List<Student>,
        onStudentSelected: (Long) -> Unit,
        photoDirectory: State<String?>,
        columns: State<List<String>>,
        selectedIds: MutableState<Set<Long>>,
        activeStudentId: State<Long?>
    ) : this(students, onStudentSelected, columns, selectedIds, activeStudentId, photoDirectory, 0)

    // Content of a list row
    constructor(
        students: List<Student>,
        onStudentSelected: (Long) -> Unit,
        selectedIds: MutableState<Set<Long>>,
        activeStudentId: State<Long?>,
        columns: State<List<String>>,
        photoDirectory: State<String?>
    ) : this(students, onStudentSelected, columns, selectedIds, activeStudentId, photoDirectory, 1)

    /**
     * Grid cell renderer. A tap opens the student, or toggles it while a selection is active; a
     * long press toggles it.
     */
    @androidx.compose.runtime.Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope, index: Int) {
        // index must lie within students, so the item count given to the grid must equal
        // students.size or this throws.
        val student = students[index]
        // animateItem is an extension on the item scope, so the modifier must be built inside this
        // receiver; item moves animate over 250 ms.
        with(scope) {
            // Reading each State's value here makes the card recompose when the selection,
            // highlight, columns or directory change. The click actions are remembered per student
            // and callback. selectedIds and kind come from this instance and are not remember
            // keys.
            StudentGridCard(
                modifier = Modifier.animateItem(
                    placementSpec = tween(durationMillis = 250)
                ),
                student = student,
                folderPath = photoDirectory.value,
                columns = columns.value,
                isSelected = student.id in selectedIds.value,
                isHighlighted = activeStudentId.value == student.id,
                onClick = remember(student, onStudentSelected) { SelectionToggleAction(student, onStudentSelected, selectedIds, kind) },
                onLongClick = remember(student) { StudentSelectionToggle(student, selectedIds, kind) }
            )
        }
    }

    /**
     * List row renderer: photo, name, the selected columns' values and the student's ID badge.
     */
    @androidx.compose.runtime.Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        val student = students[index]
        val isSelected = student.id in selectedIds.value
        val isActive = activeStudentId.value == student.id
        // Order matters: a student that is both selected and active gets secondaryContainer, since
        // the selected case is tested first.
        val containerColor = when {
            isSelected -> MaterialTheme.colorScheme.secondaryContainer
            isActive -> MaterialTheme.colorScheme.tertiaryContainer
            else -> MaterialTheme.colorScheme.surfaceVariant
        }
        // A blank summary becomes null and is passed on as the subtitle.
        val trailingValueStr = getDynamicValueForForm(columns.value, student.rawRowMap)
            .takeUnless(String::isBlank)

        // The list row has the same receiver requirement as the grid card, for animateItem on
        // LazyItemScope.
        with(scope) {
            SpecterListItem(
                modifier = Modifier.animateItem(
                    placementSpec = tween(durationMillis = 250)
                ),
                title = student.studentName,
                subtitle = trailingValueStr,
                backgroundColor = containerColor,
                leading = {
                    StudentAvatar(
                        student = student,
                        photoDirectory = photoDirectory
                    )
                },
                trailing = {
                    CompositionLocalProvider(
                        LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant
                    ) {
                        // The ID shown is the 1-based serial number, rowIndex + 1.
                        Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.primaryContainer) {
                            // For example, rowIndex 4 is shown as ID: 5.
                            Text(
                                text = "ID: ${student.rowIndex + 1}",
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                },
                onClick = remember(student, onStudentSelected) { SelectionToggleAction(student, onStudentSelected, selectedIds, kind) },
                // Same toggle as the grid cell.
                onLongClick = remember(student) { StudentSelectionToggle(student, selectedIds, kind) }
            )
        }
    }
}
