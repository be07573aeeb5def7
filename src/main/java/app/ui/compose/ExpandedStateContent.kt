package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Kind 27: the arrow of a dropdown field, pointing up while the menu is open. */
class ExpandedStateContent(private val expanded: State<*>, private val kind: Int) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Reading expanded here recomposes the arrow whenever the menu opens or closes; a
        // non-Boolean value makes the cast throw.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value as Boolean)
    }
}
