/*
 * Shows a 40 dp circular student avatar. If the photo file is in the current photo directory, Coil
 * loads it and crops it to fill the circle. Otherwise a tinted circle shows a person icon.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.io.File

@androidx.compose.runtime.Composable
fun StudentAvatar(
    student: com.braribex.idstudio.domain.model.Student,
    photoDirectory: State<String?>
) {
    // Reading photoDirectory.value here makes the avatar recompose when the directory changes.
    val file = run {
        val fileName = student.photoFileName
        val dirPath = photoDirectory.value
        // Both parts must be present, and a blank file name also falls back; directory /photos and
        // name a.jpg give /photos/a.jpg.
        if (fileName != null && !fileName.isBlank() && dirPath != null) {
            File(dirPath, fileName)
        } else null
    }

    // The disk check runs on every composition.
    if (file != null && file.exists()) {
        AsyncImage(
            model = file,
            contentDescription = "Student Photo",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    } else {
        // The placeholder keeps the photo's size and clip.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Person,
                contentDescription = "No Photo",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
