package teacherdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Note
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.material3.carousel.a_2
import app.studentdetail.DetailFieldItem

/**
 * Keeps no state of its own: every shown value is read from uiState during composition, and the
 * caller owns expandedState and the launcher.
 */
class TeacherDetailScreenContent(
    private val uiState: State<TeacherDetailUiState>,
    private val onAction: (Any) -> Unit,
    private val viewModel: TeacherDetailViewModel,
    private val actions: ActivityResultLauncher<String>,
    private val expandedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val isLoading = uiState.value.isLoading
        val student = uiState.value.student

        // imePadding shrinks the box while the on-screen keyboard is shown, so the lower list rows
        // can still scroll above it.
        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues).imePadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            // isLoading is checked first, so a stale student stays hidden while loading. The
            // not-found text appears only once loading is false and student is still null.
            when {
                isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                student == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("Teacher not found")
                }
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    item { PhotoCard() }
                    // Calls a_2 with student, uiState, viewModel and 8, then casts the result to
                    // an item content lambda. Its output sits between the photo card and the field
                    // rows.
                    item(content = a_2(student, uiState, viewModel, 8) as @Composable LazyItemScope.() -> Unit)
                    // Adds one row per teacherSchema entry, so an empty schema adds no rows. Each
                    // row builds a DetailFieldItem from the same three values and calls it with
                    // this item scope and the row index.
                    items(count = uiState.value.teacherSchema.size) { index -> DetailFieldItem(student, uiState, viewModel)(this, index) }
                }
            }
            // Drawn after the content in the same Box, so the saving spinner overlays the list
            // instead of replacing it.
            if (uiState.value.isSaving) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }

    @Composable
    private fun LazyItemScope.PhotoCard() {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
            ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        if (uiState.value.photoFile != null) 16.dp else 8.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // photoFile picks the layout. With a file, the card shows the image with remove
                // and replace controls. Without one, it shows the Take Photo and Photo Gallery
                // buttons.
                if (uiState.value.photoFile != null) {
                    Box(contentAlignment = Alignment.Center) {
                        AsyncImage(
                            model = uiState.value.photoFile,
                            contentDescription = "Teacher Photo",
                            modifier = Modifier
                                .size(200.dp)
                                .clickable { onAction(Uri.fromFile(uiState.value.photoFile)) },
                        )
                        // Aligned to the center of the same Box, so the remove button is drawn
                        // over the middle of the 200 dp image.
                        FilledIconButton(
                            onClick = { onAction(TeacherDetailScreenAction.RemovePhoto) },
                            modifier = Modifier.align(Alignment.Center),
                        ) {
                            Icon(imageVector = Icons.Default.Delete, contentDescription = "Remove Photo")
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    TextButton(
                        onClick = { viewModel.emitEvent(TeacherDetailScreenEvent.PickPhoto) },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.error,
                        ),
                    ) {
                        Icon(imageVector = Icons.Default.Image, contentDescription = null)
                        Spacer(modifier = Modifier.padding(end = 4.dp))
                        Text(text = "Select New Photo")
                    }
                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        Button(
                            onClick = { expandedState.value = true },
                            modifier = Modifier.weight(1f),
                        ) {
                            Image(Icons.AutoMirrored.Filled.Note, contentDescription = null)
                            Spacer(modifier = Modifier.padding(start = 8.dp))
                            Text("Take Photo")
                        }
                        Button(
                            onClick = { actions.launch("image/*") },
                            modifier = Modifier.weight(1f),
                        ) {
                            Icon(Icons.Default.PhotoLibrary, contentDescription = null)
                            Spacer(modifier = Modifier.padding(start = 8.dp))
                            Text("Photo Gallery")
                        }
                    }
                }
            }
        }
    }
}
