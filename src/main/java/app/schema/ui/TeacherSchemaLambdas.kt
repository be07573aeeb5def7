/*
 * The same three list items as the student editor, but with the teacher title, plus the two button
 * bodies each teacher field row uses: an "Edit" label and a delete icon. All five are plain values
 * created once with the object and shared by every composition.
 */
package app.schema.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Fixed list items and row buttons of the teacher schema editor (SchemaLazyListContent kind 1,
// TeacherFieldRowContent); TeacherSchemaLambdas.java is their compiled form.
object TeacherSchemaLambdas {
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Text("Teacher Fields", style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(bottom = 8.dp))
    }
    val listHeaderItem: @Composable LazyItemScope.() -> Unit = {
        Text("Fields", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(vertical = 8.dp))
    }
    val emptyListItem: @Composable LazyItemScope.() -> Unit = {
        Text("No fields yet", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    /**
     * Takes RowScope as its receiver because it is passed as a TextButton's content.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = { Text("Edit") }
    /**
     * Tinted with the theme's error colour; "Delete" is the icon's content description for
     * accessibility services.
     */
    val iconButtonContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Delete, "Delete", tint = MaterialTheme.colorScheme.error)
    }
}
