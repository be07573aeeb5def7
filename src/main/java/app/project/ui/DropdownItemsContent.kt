/*
 * Fills an open dropdown menu with one item per distinct option of a column-mapping field; tapping
 * an item runs a CsvMappingAction built from the view model, the field, the option and the menu's
 * expanded state.
 */
package app.project.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.braribex.idstudio.ui.project.ProjectViewModel

class DropdownItemsContent(
    val options: ArrayList<String>,
    val viewModel: ProjectViewModel,
    val fieldName: String,
    val expanded: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Repeated options are shown once, in their first position.
        for (str in options.distinct()) {
            // Remembered per view model, field and option, so each item keeps one click handler
            // across recompositions.
            val onClick = remember(viewModel, fieldName, str) { CsvMappingAction(viewModel, fieldName, str, expanded) }
            DropdownMenuItem(text = { Text(str) }, onClick = onClick as () -> Unit)
        }
    }
}
