package app.ui.empty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The list row with an icon badge, in the form the project rows of ListItemContent call it: the
 * row is drawn in iconTint (its card colour), the icon on a round badge of iconContainerColor in
 * iconContentColor. The row itself is SpecterListItems.SpecterListItem.
 */
@Composable
fun SpecterListItem(
    modifier: Modifier = Modifier,
    text: String,
    subtitle: String? = null,
    icon: ImageVector,
    iconTint: Color,
    iconContainerColor: Color,
    iconContentColor: Color,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {}
) {
    // No trailing slot is passed, so these rows always get the empty default. iconTint ends up as
    // the card's background, not as the icon's tint.
    SpecterListItems.SpecterListItem(
        modifier = modifier,
        title = text,
        subtitle = subtitle,
        backgroundColor = iconTint,
        leading = {
            Box(
                modifier = Modifier.size(40.dp).background(iconContainerColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // No content description: the row's title already names the item.
                Icon(icon, contentDescription = null, tint = iconContentColor)
            }
        },
        onClick = onClick,
        onLongClick = onLongClick
    )
}
