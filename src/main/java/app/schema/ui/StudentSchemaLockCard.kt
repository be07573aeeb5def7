/*
 * Shows a schema's lock status as a full-width card whose colours, title and description switch
 * between a locked look and a draft look based on lockedState, with a switch beside them. The
 * constructor that is called sets kind, which picks the part drawn. Kind 0 draws the card and, as
 * its content, a new kind 1 instance with the same view model, editor id and state. The switch
 * handler is built from the view model and editor id. lockedState is only read here, never
 * written.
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
import androidx.compose.material3.x5_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.braribex.idstudio.ui.schema.StudentSchemaViewModel

/**
 * Because the primary constructor is private, kind is set only through the two public
 * constructors, which differ only in argument order.
 */
class StudentSchemaLockCard private constructor(val kind: Int, val viewModel: StudentSchemaViewModel, val editorId: Long, val lockedState: State<Boolean>) {
    // Content of the card: status texts and the lock switch.
    constructor(viewModel: StudentSchemaViewModel, editorId: Long, lockedState: State<Boolean>) : this(1, viewModel, editorId, lockedState)

    // The card itself, shown as a lazy list item.
    constructor(lockedState: State<Boolean>, viewModel: StudentSchemaViewModel, editorId: Long) : this(0, viewModel, editorId, lockedState)

    // p1 is the LazyItemScope (kind 0) or the card's ColumnScope (kind 1); neither is used.
    @Composable
    operator fun invoke(p1: Any): Unit {
        // Any kind other than 0 falls to the content branch.
        when (kind) {
            0 -> {
                    // The container is errorContainer when locked and tertiaryContainer for draft;
                    // 16 dp of bottom padding keeps space below the card.
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                        colors = CardDefaults.cardColors(containerColor = if (lockedState.value) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.tertiaryContainer),
                        content = { StudentSchemaLockCard(viewModel, editorId, lockedState)(this) },
                    )
            }
            else -> {
                    // SpaceBetween, together with the weighted column, pushes the switch to the
                    // row's end, vertically centred with the texts.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the texts whatever width the switch leaves, so a long
                        // description wraps instead of pushing the switch out.
                        Column(modifier = Modifier.weight(1.0f)) {
                            // Both Texts read lockedState.value, so their strings and colours
                            // recompose when the state flips; the description colour is dimmed to
                            // alpha 0.8.
                            Text(
                                text = "Schema Status: ".plus(if (lockedState.value) "Locked" else "Draft"),
                                color = if (lockedState.value) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onTertiaryContainer,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            Text(
                                text = (if (lockedState.value) "Schema is locked. Imports and clients must strictly conform to these fields." else "Schema is in draft. Lock it for production to prevent casual mutation."),
                                color = if (lockedState.value) MaterialTheme.colorScheme.onErrorContainer.copy(alpha = 0.8f) else MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.8f),
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // checked always mirrors lockedState, so the switch moves only once that
                        // state changes; the handler is remembered keyed on viewModel and editorId
                        // and is rebuilt only when either of them changes.
                        Switch(checked = lockedState.value, onCheckedChange = remember(viewModel, editorId) { x5_2(viewModel, editorId, 2) })
                    }
            }
        }
    }
}
