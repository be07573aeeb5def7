/*
 * Draws a read-only outlined text field as the anchor of an exposed dropdown and, beneath it, the
 * menu whose items come from DropdownItemsContent. One shared expanded state drives both the
 * trailing icon's direction and the menu's visibility. Dismissal is handed to ClearFlagAction,
 * which is built with that same state.
 */
package app.project.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.braribex.idstudio.ui.project.ProjectViewModel

/**
 * A read-only text field anchoring the exposed dropdown, followed by the
 * dropdown menu that lists the [options].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.ProjectDropdownField(
    selectedText: String,
    expanded: MutableState<Boolean>,
    options: List<String>,
    viewModel: ProjectViewModel,
    selectedOption: String
) {
    // menuAnchor ties the menu's placement to this field, so the menu opens under it.
    val modifier = Modifier.menuAnchor().fillMaxWidth()
    val textStyle = MaterialTheme.typography.bodySmall
    // The field is read-only, so typing has nowhere to go and edits reach a consumer that does
    // nothing; remember keeps one instance across recompositions.
    val onValueChange = remember { NoOpStringConsumer.INSTANCE as (String) -> Unit }
    OutlinedTextField(
        value = selectedText,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = true,
        textStyle = textStyle,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) }
    )
    val expandedState = expanded.value
    // remember builds the dismiss action once, bound to the first expanded state object passed in.
    val onDismiss = remember { ClearFlagAction(expanded) as () -> Unit }
    ExposedDropdownMenu(
        expanded = expandedState,
        onDismissRequest = onDismiss
    ) {
        DropdownItemsContent(ArrayList(options), viewModel, selectedOption, expanded)(this)
    }
}
