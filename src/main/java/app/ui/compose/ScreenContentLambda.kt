/*
 * Draws one of twenty-two small composable slots, chosen by caseIndex and fed by the single State
 * in valueState, plus a default error row for any other index. The slots are rotating add icons,
 * view toggles, sort check marks, import and export progress, save buttons, and sync and error
 * banners. The two-argument invoke is the entry point: it wraps the no-argument composable invoke
 * in a lambda and calls that with the supplied composer, so hosts can use an instance where a
 * composable function value is expected. Each branch casts valueState.value to the type it needs.
 * Because the value is read inside composition, a change to that State recomposes the slot.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.auth.ui.KeyEntryUiState
import app.project.ui.ImportProgress
import app.project.ui.SortOrder
import app.ui.screens2.ProjectSortOrder
import app.studentdetail.StudentDetailUiState
import classlist.ClassSortOrder
import teacherdetail.TeacherDetailUiState

// Small composable slots shared by several screens; caseIndex selects which one is drawn.
class ScreenContentLambda(val valueState: State<*>, val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Shared by the student and teacher save labels (cases 16 and 18), so both show the same text
     * while a save is in progress.
     */
    private val savingLabel = "Saving..."

    /**
     * The unchecked casts in every branch throw ClassCastException if valueState holds another
     * type than the one caseIndex expects, so each index must be paired with a matching state.
     */
    // Called as a compiled composable (a menu's slot, a cast to a composable function type): runs the body below.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, value: Any?): Any? {
        // Wrapping the operator invoke in a composable lambda lets it be called through the
        // (Composer, Int) function shape; composer must be a Composer and value an Int, or the
        // casts on the next line throw.
        val body: @Composable () -> Unit = { this@ScreenContentLambda() }
        return (body as (Composer, Int) -> Unit)(composer as Composer, value as Int)
    }

    @Composable
    operator fun invoke() {
        // Any caseIndex outside 0 to 21, negative ones included, reaches the else branch and is
        // then read as a KeyEntryUiState error banner.
        when (caseIndex) {
            0 -> {
                // Casting to Number accepts Int, Float or Double states alike; Modifier.rotate
                // takes degrees, so a state of 45 turns the plus an eighth of a turn into a cross.
                val angle = (valueState.value as Number).toFloat()
                Icon(Icons.Filled.Add, "Expand Actions", Modifier.rotate(angle))
            }

            1 -> {
                // Same rotating add icon as case 0; the angle comes from whichever State this
                // instance was built with.
                val angle = (valueState.value as Number).toFloat()
                Icon(Icons.Filled.Add, "Expand Actions", Modifier.rotate(angle))
            }

            2 -> {
                // True labels the option List View, false Grid View; case 3 draws the matching
                // icon for the same Boolean.
                Text(if (valueState.value as Boolean) "List View" else "Grid View")
            }

            3 -> {
                Icon(if (valueState.value as Boolean) Icons.Filled.ViewList else Icons.Filled.ViewModule, contentDescription = null)
            }

            4 -> {
                // Each of cases 4 to 6 marks one menu entry; the check appears only on the entry
                // whose ClassSortOrder equals the current value, so at most one of the three shows
                // it.
                if ((valueState.value as ClassSortOrder) == ClassSortOrder.ID_ASC) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }

            5 -> {
                if ((valueState.value as ClassSortOrder) == ClassSortOrder.NAME_ASC) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }

            6 -> {
                if ((valueState.value as ClassSortOrder) == ClassSortOrder.NAME_DESC) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }

            7 -> {
                // Cases 7 to 9 follow the same one-check rule for the three ProjectSortOrder
                // entries.
                if ((valueState.value as ProjectSortOrder) == ProjectSortOrder.DATE_DESC) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }

            8 -> {
                if ((valueState.value as ProjectSortOrder) == ProjectSortOrder.ALPHA_ASC) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }

            9 -> {
                if ((valueState.value as ProjectSortOrder) == ProjectSortOrder.ALPHA_DESC) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }

            10 -> {
                // Same rotating add icon as case 0, driven by its own State.
                val angle = (valueState.value as Number).toFloat()
                Icon(Icons.Filled.Add, "Expand Actions", Modifier.rotate(angle))
            }

            11 -> {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text("Building a high-quality zip file...")
                    Spacer(modifier = Modifier.height(16.dp))
                    LinearProgressIndicator(
                        // Reads the state lazily so the bar follows every progress update
                        progress = remember(valueState) { { (valueState.value as ImportProgress).exportProgress } },
                        modifier = Modifier.fillMaxWidth(),
                        gapSize = 4.dp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The percentage is truncated by toInt, so an exportProgress of 0.426 shows
                    // 42%; this text reads the state during composition and recomposes on each
                    // change.
                    Text(
                        "${((valueState.value as ImportProgress).exportProgress * 100).toInt()}%",
                        modifier = Modifier.align(Alignment.End)
                    )
                }
            }

            12 -> {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text("Adding students to the class. Please wait...")
                    Spacer(modifier = Modifier.height(16.dp))
                    val progress = valueState.value as ImportProgress
                    // A zero importTotalRows would divide to NaN, so an empty import shows an empty
                    // bar instead. For example, 3 added of 12 gives 0.25.
                    val fraction = if (progress.importTotalRows > 0) progress.importedRows.toFloat() / progress.importTotalRows else 0f
                    // Keyed on fraction, remember builds a new provider whenever the fraction
                    // changes, so the bar does not keep an old value.
                    LinearProgressIndicator(
                        progress = remember(fraction) { { fraction } },
                        modifier = Modifier.fillMaxWidth(),
                        gapSize = 4.dp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Shows raw counts, for example 3 / 12; unlike the bar it needs no guard, so
                    // an empty import simply reads 0 / 0.
                    Text(
                        "${(valueState.value as ImportProgress).importedRows} / ${(valueState.value as ImportProgress).importTotalRows}",
                        modifier = Modifier.align(Alignment.End)
                    )
                }
            }

            13 -> {
                // Cases 13 and 14 apply the same one-check rule to the two SortOrder name orders.
                if ((valueState.value as SortOrder) == SortOrder.NAME_ASC) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }

            14 -> {
                if ((valueState.value as SortOrder) == SortOrder.NAME_DESC) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }

            15 -> {
                val student = (valueState.value as StudentDetailUiState).student
                // A null student falls back to the Student Details title.
                Text(student?.studentName ?: "Student Details")
            }

            16 -> {
                // While isSaving is true the label switches to savingLabel, and case 17 swaps the
                // save icon for a spinner from the same flag, so text and icon change together.
                Text(if (!(valueState.value as StudentDetailUiState).isSaving) "Save & Sync" else savingLabel)
            }

            17 -> {
                if ((valueState.value as StudentDetailUiState).isSaving) {
                    // The small spinner with a thin stroke takes the icon's place only while
                    // saving.
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        strokeWidth = 2.dp
                    )
                } else {
                    Icon(Icons.Filled.Save, "Save")
                }
            }

            18 -> {
                // Teacher counterpart of case 16, with Save as the idle label; case 19 holds the
                // matching icon half.
                Text(if (!(valueState.value as TeacherDetailUiState).isSaving) "Save" else savingLabel)
            }

            19 -> {
                if ((valueState.value as TeacherDetailUiState).isSaving) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        strokeWidth = 2.dp
                    )
                } else {
                    Icon(Icons.Filled.Save, "Save")
                }
            }

            20 -> {
                // Same rotating add icon as case 0, driven by its own State.
                val angle = (valueState.value as Number).toFloat()
                Icon(Icons.Filled.Add, "Expand Actions", Modifier.rotate(angle))
            }

            21 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // A larger spinner in the primary color, centered above the sync message by
                    // the column's alignment.
                    CircularProgressIndicator(
                        modifier = Modifier.size(36.dp),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 3.dp
                    )
                    // ifEmpty uses the Syncing data… fallback only for an empty syncProgress; any
                    // non-empty text, even spaces, is shown as it is.
                    Text(
                        text = (valueState.value as KeyEntryUiState).syncProgress.ifEmpty { "Syncing data…" },
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                }
            }

            else -> {
                // The row is drawn even when error is null: the icon stays and the text falls back
                // to an empty string.
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Icon(
                        Icons.Filled.Error,
                        contentDescription = "Error",
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.onErrorContainer
                    )
                    Text(
                        text = (valueState.value as KeyEntryUiState).error ?: "",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onErrorContainer,
                    )
                }
            }
        }
    }
}
