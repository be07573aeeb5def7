package app.ui.compose

import androidx.compose.animation.core.tween
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.braribex.idstudio.domain.model.Student

/**
 * One holder serves both layouts; the private constructor lets each public one leave out the state
 * that its layout never reads.
 */
class StudentItemContent private constructor(
    private val students: List<Student>,
    private val onStudentSelected: (Student) -> Unit,
    private val query: State<String>?,
    private val columns: State<List<String>>,
    private val selectedIds: MutableState<Set<Long>>,
    private val activeStudentId: State<Long?>,
    private val photoDirectory: State<String?>?
) {
    // Content of a grid cell
    constructor(
        students: List<Student>,
        onStudentSelected: (Student) -> Unit,
        query: State<String>,
        columns: State<List<String>>,
        selectedIds: MutableState<Set<Long>>,
        activeStudentId: State<Long?>
    ) : this(students, onStudentSelected, query, columns, selectedIds, activeStudentId, null)

    // Content of a list row
    constructor(
        students: List<Student>,
        onStudentSelected: (Student) -> Unit,
        selectedIds: MutableState<Set<Long>>,
        activeStudentId: State<Long?>,
        columns: State<List<String>>,
        photoDirectory: State<String?>
    ) : this(students, onStudentSelected, null, columns, selectedIds, activeStudentId, photoDirectory)

    /**
     * Grid cell renderer. Needs the grid constructor, since query is read with !! and is null for
     * list rows.
     */
    @androidx.compose.runtime.Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope, index: Int) {
        // Index must lie within students; the list is held as given and never refreshed here.
        val student = students[index]
        with(scope) {
            StudentGridCard(
                modifier = Modifier.animateItem(
                    placementSpec = tween(durationMillis = 250)
                ),
                student = student,
                query = query!!.value,
                selectedColumns = columns.value,
                selected = student.id in selectedIds.value,
                isActive = activeStudentId.value == student.id,
                onClick = remember(student, onStudentSelected) { { onStudentSelected(student) } },
                onLongClick = remember(student) {
                    {
                        // Long click toggles membership, writing a new set so observers of the
                        // state see the change.
                        selectedIds.value = if (student.id in selectedIds.value) {
                            selectedIds.value - student.id
                        } else {
                            selectedIds.value + student.id
                        }
                    }
                }
            )
        }
    }

    /**
     * List row renderer. Needs the list constructor, since photoDirectory is read with !! and is
     * null for grid cells.
     */
    @androidx.compose.runtime.Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        val student = students[index]
        val isSelected = student.id in selectedIds.value
        val isActive = activeStudentId.value == student.id
        // Selection outranks the active marker, so a row that is both shows the selected color.
        val containerColor = when {
            isSelected -> MaterialTheme.colorScheme.secondaryContainer
            isActive -> MaterialTheme.colorScheme.tertiaryContainer
            else -> MaterialTheme.colorScheme.surfaceVariant
        }
        // Blank joined values become null so the row shows no subtitle instead of an empty line.
        val trailingValueStr = joinColumnValues(columns.value, student.rawRowMap)
            .takeUnless(String::isBlank)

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
                        photoDirectory = photoDirectory!!
                    )
                },
                trailing = {
                    CompositionLocalProvider(
                        LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant
                    ) {}
                },
                onClick = remember(student, onStudentSelected) {
                    { onStudentSelected(student) }
                },
                onLongClick = remember(student) {
                    {
                        // Same toggle as the grid cell. The lambda is remembered by student only,
                        // so it keeps reading selectedIds through the captured state rather than a
                        // stale snapshot.
                        selectedIds.value = if (student.id in selectedIds.value) {
                            selectedIds.value - student.id
                        } else {
                            selectedIds.value + student.id
                        }
                    }
                }
            )
        }
    }
}
