/*
 * Draws a class's count badge, picking one of four bodies by variant. Variants 0 and 1 each build
 * a new instance with variant 2 or 3 and call it inside the tinted rounded surface, so each
 * surface always carries the matching text body.
 */
package app.project.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.braribex.idstudio.domain.model.ClassInfo

class ClassCardContent(val classInfo: ClassInfo?, val variant: Int) : @Composable () -> Unit {

    // Variants 0 and 1 wrap the count badge in a Surface, variants 2 and 3 draw its text.
    @Composable
    override fun invoke() {
        // Any variant other than 0, 1 or 2 takes the last branch, which reads classInfo with !!,
        // so variant 1 needs a non-null classInfo and throws without one.
        when (variant) {
            0 -> Surface(
                shape = RoundedCornerShape(16.dp),
                color = MaterialTheme.colorScheme.tertiaryContainer,
                content = { ClassCardContent(classInfo, 2)() }
            )
            // Same badge as variant 0 but nested inside the class card; its content is variant 3.
            1 -> Surface(
                shape = RoundedCornerShape(16.dp),
                color = MaterialTheme.colorScheme.tertiaryContainer,
                content = { ClassCardContent(classInfo, 3)() }
            )
            // Tolerates a missing classInfo by showing 0; with a count of 12 this reads "12
            // Teachers".
            2 -> Text(
                "${classInfo?.studentCount ?: 0} Teachers",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                style = MaterialTheme.typography.labelMedium
            )
            else -> Text(
                "${classInfo!!.studentCount} Students",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
