package app.studentdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import coil.compose.AsyncImage
import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel

/**
 * Holds the screen state, view model, event sink, a content picker launcher that takes a MIME type
 * string, and a boolean flag, so each composable here reads the same shared objects instead of
 * taking them as parameters.
 */
internal class StudentDetailContent(
    private val uiState: State<StudentDetailUiState>,
    private val viewModel: StudentDetailViewModel,
    private val onEvent: (Any) -> Unit,
    private val callbacks: ActivityResultLauncher<String>,
    private val dialogState: MutableState<Boolean>,
) {
    /**
     * Declared on BoxScope so the saving indicator below can use align on the enclosing Box; the
     * body is chosen by checking loading first, then a missing student, then rendering the list.
     */
    @Composable
    fun BoxScope.MainContent() {
        // Copied into a local so the null check in the when can smart-cast it to non-null in the
        // else branch; reading uiState.value here also ties recomposition to every state change.
        val student: Student? = uiState.value.student

        // Branch order matters: while isLoading is true the spinner shows even if a student is
        // already loaded.
        when {
            uiState.value.isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Centered in a full-size Box, so the spinner replaces all other content while
                    // loading.
                    CircularProgressIndicator()
                }
            }

            student == null -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Shown once loading has finished and the state still holds no student.
                    Text(text = "Student not found")
                }
            }

            else -> {
                // Sections are rebuilt only when the student's raw row data changes
                val sections: State<List<DetailSection>> =
                    remember(student.rawRowMap) {
                        // derivedStateOf exposes the built list as State, which is handed to
                        // LazyDetailContent as valuesState.
                        derivedStateOf {
                            buildDetailSections(student)
                        }
                    }


                // Keyed on the sections list itself, so a rebuilt section list replaces this
                // derived state: the last field's index, whose keyboard action is Done.
                val lastSectionIndex: State<Int> = remember(sections.value) {
                    // For example, three sections give 2, and an empty list gives -1, which is not
                    // a valid index.
                    derivedStateOf { sections.value.size - 1 }
                }

                // Puts a 16dp gap between consecutive list items.
                val lazyColumnArrangement: Arrangement.HorizontalOrVertical =
                    Arrangement.spacedBy(16.dp)

                // Adds 16dp on all four edges, so the first and last items do not touch the screen
                // border.
                val lazyColumnContentPadding: PaddingValues = PaddingValues(16.dp)

                // LazyDetailContent is called and its result is then invoked with this
                // LazyListScope, so every item in the column comes from that call.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentPadding = lazyColumnContentPadding,
                    verticalArrangement = lazyColumnArrangement
                ) {

                    // The list content receives the sections and the last one's index.
                    LazyDetailContent(
                        fieldsState = uiState,
                        student = student,
                        focusedIndexState = lastSectionIndex,
                        valuesState = sections,
                        viewModel = viewModel,
                        onItemAction = onEvent,
                        callbacks = callbacks,
                        menuExpanded = dialogState
                    )(this)

                }
            }
        }

        // Overlay indicator while a save is in progress
        if (uiState.value.isSaving) {
            // Drawn after the when, so it stacks on top of whichever body is shown, including the
            // loaded list.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }

    /**
     * Shows either the current photo with two delete controls, or two buttons for getting a photo,
     * depending on whether photoFile is null.
     */
    @Composable
    fun HeaderContent(lazyItemScope: LazyItemScope) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer
            )
        ) {
            // Padding is 16dp when a photo is shown and 8dp when only the buttons are shown, using
            // the same null check as the branch below.
            Column(
                modifier = Modifier.fillMaxWidth().padding(if (uiState.value.photoFile != null) 16.dp else 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (uiState.value.photoFile != null) {
                    Box(
                        contentAlignment = Alignment.Center
                    ) {
                        // Coil loads photoFile directly as the image model at 200dp square; a tap
                        // sends a file Uri built from it through onEvent and leaves the handling
                        // to the receiver.
                        AsyncImage(
                            model = uiState.value.photoFile,
                            contentDescription = "Student Photo",
                            modifier = Modifier
                                .size(200.dp)
                                .clickable { onEvent(Uri.fromFile(uiState.value.photoFile)) }
                        )

                        // Aligned to the Box center, so this button sits over the middle of the
                        // photo; it only emits the confirm event and deletes nothing itself.
                        FilledIconButton(
                            onClick = { onEvent(DetailEvent.ConfirmDeletePhoto) },
                            modifier = Modifier.align(Alignment.Center)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Delete,
                                contentDescription = "Remove Photo"
                            )
                        }
                    }
                    // Separates the photo from the text delete button by 16dp.
                    Spacer(modifier = Modifier.height(16.dp))
                    // Like the overlaid icon button, this button sends the ConfirmDeletePhoto
                    // event.
                    TextButton(
                        onClick = { onEvent(DetailEvent.ConfirmDeletePhoto) },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.error
                        )
                    ) {
                        // The error content color set above marks this action as destructive.
                        Text(text = "Delete Photo")
                    }
                } else
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Only sets the shared dialogState flag to true; nothing in this class
                        // sets it back to false. Both buttons use weight 1f, so they split the row
                        // width equally.
                        Button(
                            onClick = { dialogState.value = true },
                            modifier = Modifier.weight(1f)
                        ) {
                            Text(text = "Take Photo")
                        }

                        Button(
                            onClick = { callbacks.launch("image/*") },
                            modifier = Modifier.weight(1f)
                        ) {
                            Text(text = "Photo Gallery")
                        }
                    }
            }
        }
    }
}
