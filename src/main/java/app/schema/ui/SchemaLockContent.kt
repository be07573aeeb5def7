/*
 * Shows the schema lock state as a card with a status title, an explanation and a switch, and
 * passes switch changes to the teacher view model. Every visible choice depends on the one locked
 * value read from the given State, so the card recomposes when that state changes. The switch
 * keeps no state of its own: its checked value comes only from isSchemaLocked, so a toggle shows
 * nothing until that state is updated.
 */
package app.schema.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel

@Composable
fun SchemaLockContent(viewModel: TeacherSchemaViewModel, projectId: Long, isSchemaLocked: State<Boolean>) {
    // Delegating with by reads isSchemaLocked.value during composition, which subscribes this
    // composable to later changes.
    val locked by isSchemaLocked

    // Locked uses the error container color and draft uses the tertiary one, so the card's color
    // alone signals the state.
    Card(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (locked) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.tertiaryContainer
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the texts the width left beside the switch, so long descriptions
            // wrap instead of pushing the switch out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Schema Status: ${if (locked) "Locked" else "Draft"}",
                    style = MaterialTheme.typography.titleMedium,
                    color = if (locked) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onTertiaryContainer
                )
                // The description uses the title's on-container color at 80 percent alpha, so it
                // reads as secondary text.
                Text(
                    text = if (locked) "Schema is locked. Imports and clients must strictly conform to these fields." else "Schema is in draft. Lock it for production to prevent casual mutation.",
                    style = MaterialTheme.typography.bodySmall,
                    color = (if (locked) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onTertiaryContainer).copy(alpha = 0.8f)
                )
            }
            // onCheckedChange passes the requested new value, not a flip of the current one,
            // together with projectId.
            Switch(
                checked = locked,
                onCheckedChange = { viewModel.setSchemaLocked(projectId, it) }
            )
        }
    }
}
