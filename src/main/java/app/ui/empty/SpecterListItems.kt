/*
 * Draws a list row as a rounded card. The row holds a caller-supplied leading slot, a title with
 * an optional subtitle, and a trailing slot. A tap and a long press go to separate handlers. The
 * slots default to empty content and onLongClick to a no-op, so a plain row needs only a title, a
 * colour and a tap handler.
 */
package app.ui.empty

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

object SpecterListItems {
    /**
     * One list row: a leading slot, the title over an optional subtitle, and a trailing slot, on a
     * card of the given colour. A tap and a long press are told apart.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun SpecterListItem(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String? = null,
        backgroundColor: Color,
        leading: @Composable () -> Unit = {},
        trailing: @Composable () -> Unit = {},
        onClick: () -> Unit,
        onLongClick: () -> Unit = {}
    ) {
        // combinedClickable covers the whole card width, so a tap anywhere on the row counts. It
        // is why the function opts in to ExperimentalFoundationApi.
        Card(
            modifier = modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = backgroundColor)
        ) {
            // The 12 dp inner padding and vertical centring line up a leading badge of any height
            // with the one- or two-line text column.
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                leading()
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives the text column all the width the leading and trailing slots
                // leave. Long titles and subtitles therefore end in an ellipsis instead of pushing
                // the trailing slot off the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // A null subtitle leaves only the title. An empty string still adds a blank
                    // second line.
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                trailing()
            }
        }
    }
}
