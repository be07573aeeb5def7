/*
 * Shows a student's photo as a 40dp circular avatar, loaded asynchronously from a file inside the
 * project folder, or a person icon on a tinted circle when no usable file is found.
 */
package app.teacherlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.braribex.idstudio.domain.model.Student
import java.io.File

@Composable
fun TeacherAvatarContent(
    student: Student,
    projectFolderPath: State<String?>,
) {
    val filename = student.photoFileName
    val projectPath = projectFolderPath.value
    // The file is built only when there is both a non-blank filename and a project path; if either
    // is missing the result is null, so a null folder path shows the placeholder even when the
    // student has a photo name.
    val file = if (filename.isNullOrBlank() || projectPath == null) null else File(projectPath, filename)
    // Existence is checked on each recomposition, so a photo file that has been removed falls back
    // to the placeholder.
    if (file == null || !file.exists()) {
        Box(

            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(

                imageVector = Icons.Filled.Person,
                contentDescription = "No Photo",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
    } else {
        // Crop scaling fills the circle without distorting photos that are not square.
        AsyncImage(

            model = file,
            contentDescription = "Photo",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    }
}
