/*
 * Draws one entry of an expanding floating-action-button menu: a rounded label surface beside a
 * small button, with both pieces chosen by whether kind is 0. The caller owns the expanded and
 * selected states and passes them in, and they reach ExpandToggleAction, which becomes the
 * button's click handler.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/** Expanded FAB content: a row with a label surface and a small FAB; kind 0 or any other value picks the option. */
class ClassListFabContent(
    private val expanded: MutableState<Boolean>,
    private val selected: MutableState<Boolean>,
    private val kind: Int,
) {
    /**
     * This is an extension on AnimatedVisibilityScope, so it can only be called inside an
     * AnimatedVisibility content lambda, although the body never uses the receiver.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            modifier = androidx.compose.ui.Modifier.padding(bottom = 16.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.End,
        ) {
            Row(
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label surface takes its content straight from ClassListComposables, so kind
                // 1 and kind 2 both show secondOptionLabel.
                Surface(
                    modifier = androidx.compose.ui.Modifier.padding(end = 12.dp),
                    shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    shadowElevation = 2.dp,
                    content = if (kind == 0)
                        ClassListComposables.firstOptionLabel else ClassListComposables.secondOptionLabel
                )
                // remember creates one ExpandToggleAction per composition slot and reuses it on
                // recomposition. It holds the MutableState objects themselves rather than copies
                // of their values.
                SmallFloatingActionButton(
                    onClick = remember { ExpandToggleAction(expanded, selected, kind) },
                    containerColor = MaterialTheme.colorScheme.secondaryContainer,
                    elevation = FloatingActionButtonDefaults.elevation(
                        defaultElevation = 2.dp
                    ),
                    content = if (kind == 0)
                        ClassListComposables.firstOptionIcon else ClassListComposables.secondOptionIcon,
                )
            }
        }
    }
}
