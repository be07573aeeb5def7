/*
 * Three lambdas created once, when the object is first used, and shared by every composition; they
 * read only MaterialTheme, so they take no arguments.
 */
package app.schema.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Fixed list items of the student schema editor's field list (SchemaLazyListContent kind 0).
object StudentSchemaLambdas {
    /**
     * Styled titleLarge, one step above the titleMedium list heading below.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Text("Student Fields", style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(bottom = 8.dp))
    }
    val listHeaderItem: @Composable LazyItemScope.() -> Unit = {
        Text("Fields", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(vertical = 8.dp))
    }
    /**
     * Coloured onSurfaceVariant instead of the default text colour, and shown in place of the rows
     * when the schema has no fields.
     */
    val emptyListItem: @Composable LazyItemScope.() -> Unit = {
        Text("No fields yet", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
