package app.project.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The project screen's composable singletons (labels and icons with no captured values), under
 * the names their callers use. Built once and shared, so recompositions pass the same instance.
 */
object ComposeSingletons {
    // Export progress dialog: its only button is the cancel action, so the confirm slot is empty.
    @JvmField val progressDialogTitle: @Composable () -> Unit = { Text("Exporting Project") }
    /**
     * The dialog needs a confirm slot, so an empty body fills it and draws nothing.
     */
    @JvmField val progressDialogConfirmButton: @Composable () -> Unit = {}

    // Import progress dialog; it has no buttons and closes when the import ends.
    @JvmField val infoDialogTitle: @Composable () -> Unit = { Text("Importing Students") }
    /**
     * The dialog needs a confirm slot, so an empty body fills it and draws nothing.
     */
    @JvmField val infoDialogConfirmButton: @Composable () -> Unit = {}

    // Top bar: the navigation icon closes the search while it is open, else goes back.
    @JvmField val editingActionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, "Close Search") }
    /**
     * Both navigation icons carry a description, because they have no text label beside them.
     */
    @JvmField val idleActionIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
    @JvmField val actionButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Search, "Search") }
    @JvmField val sortButtonContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Sort, "Sort") }
    /**
     * The two sort options, ascending and descending by name.
     */
    @JvmField val menuItemText1: @Composable () -> Unit = { Text("Name (A-Z)") }
    @JvmField val menuItemText2: @Composable () -> Unit = { Text("Name (Z-A)") }

    // Floating actions.
    @JvmField val fabLabel1: @Composable () -> Unit = { Text("New Class", Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) }
    /**
     * The icon and the label share one description, so a screen reader names the same action.
     */
    @JvmField val fabIcon1: @Composable () -> Unit = { Icon(Icons.Filled.Edit, "New Class") }
    @JvmField val fabLabel2: @Composable () -> Unit = { Text("Import Class", Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) }
    @JvmField val fabIcon2: @Composable () -> Unit = { Icon(Icons.Filled.Add, "Import Class") }

    // Column-mapping dialog and its cancel button.
    @JvmField val confirmButtonContent: @Composable RowScope.() -> Unit = { Text("Import") }
    /**
     * RowScope bodies like this one are meant for button content slots, which lay their children
     * out in a row.
     */
    @JvmField val cachedLambda12: @Composable RowScope.() -> Unit = { Text("Cancel") }

    // Dialog shown when the import's class name already exists.
    @JvmField val primaryButtonContent: @Composable RowScope.() -> Unit = { Text("Merge") }
    @JvmField val alternateButtonContent: @Composable RowScope.() -> Unit = { Text("Import") }
    @JvmField val textFieldLabel: @Composable () -> Unit = { Text("New Class Name") }

    // Export progress dialog's cancel button.
    @JvmField val cachedLambda26: @Composable RowScope.() -> Unit = { Text("Cancel") }

    // Delete confirmation.
    @JvmField val confirmTextButtonContent: @Composable RowScope.() -> Unit = { Text("Delete") }

    // Class menu items: rename and delete.
    @JvmField val cachedLambda37: @Composable () -> Unit = { Text("Rename Class") }
    /**
     * No description, because the menu item's text names the action.
     */
    @JvmField val cachedLambda38: @Composable () -> Unit = { Icon(Icons.Filled.Edit, null) }
    @JvmField val cachedLambda39: @Composable () -> Unit = { Text("Delete Class") }
    /**
     * No description, because the menu item's text names the action.
     */
    @JvmField val cachedLambda40: @Composable () -> Unit = { Icon(Icons.Filled.Delete, null) }
}
