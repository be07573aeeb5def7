/*
 * Provides one placeholder composable: an icon above centred text, stacked in a column that fills
 * the space it is given and centres both.
 */
package app.ui.empty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object EmptyStateViews {
    /**
     * A centred icon over a message, filling the space it is given; shown where a list has no
     * rows.
     */
    @JvmStatic
    @Composable
    fun EmptyStateView(icon: ImageVector, message: String, modifier: Modifier = Modifier) {
        // The caller's modifier comes first, so fillMaxSize and the 32 dp padding are added to
        // whatever it already sets. The padding keeps long messages away from the edges.
        Column(
            modifier = modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With no content description the icon is treated as decorative, so screen readers
            // read only the message. Icon and text share onSurfaceVariant so both look muted.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
        }
    }
}
