/*
 * Draws one row of a lazy list over entries, so the list's item index picks the file's column
 * name. On each recomposition the row reads that column's current mapping from the import progress
 * state. It then hands the column, its dropdown's open state, the option labels and the view model
 * to ProjectDropdownField inside a Material exposed dropdown.
 */
package project

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.project.ui.ImportProgress
import app.project.ui.ProjectDropdownField
import com.braribex.idstudio.ui.project.ProjectViewModel

/**
 * One row of the column-mapping dialog: the file's column name beside a dropdown of the fields it
 * can go to; the row's value is the column's current mapping.
 */
class ProjectItemLambda(
    private val entries: List<String>,
    private val uiState: State<ImportProgress>,
    private val options: ArrayList<CharSequence>,
    private val viewModel: ProjectViewModel
) : @Composable (LazyItemScope, Int) -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside entries throws, so the list must have exactly entries.size items.
        val header = entries[index]
        // Keyed on the header, so a row slot reused for another column starts closed instead of
        // inheriting the previous column's open state.
        val expanded = remember(header) { mutableStateOf(false) }
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The name and the dropdown both take weight 1f, so they split the row's width evenly.
            Text(header, modifier = Modifier.weight(1f))
            ExposedDropdownMenuBox(
                expanded = expanded.value,
                onExpandedChange = { expanded.value = it },
                modifier = Modifier.weight(1f)
            ) {
                // A column with no entry in the mapping shows Ignore. For example, with mapping
                // {"Roll" to "ROLL"}, the Roll row shows ROLL and every other row shows Ignore.
                val selected = uiState.value.columnMapping[header] ?: "Ignore"
                // The CharSequence options are turned into strings on each recomposition before
                // they reach the dropdown.
                ProjectDropdownField(selected, expanded, options.map { it.toString() }, viewModel, header)
            }
        }
    }
}
