/*
 * Shows the students of one class as a Compose screen: it asks ClassListViewModel to load the
 * class, collects the view model's flows into state, and lays out a Scaffold with a toolbar, a
 * floating action area and a refreshable list or grid. Screen-local UI state (selection, reorder
 * mode, search expansion, dialog visibility) lives in remembered MutableState holders. These are
 * passed down to the child composables, and the three dialogs drawn here read the same holders. A
 * student id left in saved state under a fixed key is highlighted and later cleared. The grid
 * composables at the end draw one student as a square card with a photo, the name and extra column
 * values.
 */
package app.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import coil.compose.AsyncImage
import com.braribex.idstudio.domain.model.Student
import fields.getDynamicValueForForm
import java.io.File
import kotlinx.coroutines.delay
import com.braribex.idstudio.rememberReducedMotion
import com.braribex.idstudio.ui.classlist.ClassListViewModel

@Composable
fun ClassListScreen(
    classId: Long,
    className: String,
    onBack: () -> Unit,
    onStudentClick: (Long) -> Unit,
    onEditSchema: () -> Unit,
    viewModel: ClassListViewModel = hiltViewModel(),
    savedStateHandle: SavedStateHandle?,
) {
    // Keyed on both id and name, so navigating to another class with this view model re-runs
    // loadClass, while plain recompositions do not.
    LaunchedEffect(classId, className) {
        viewModel.loadClass(classId, className)
    }
    // When there is no SavedStateHandle, no highlight can arrive, and the line below falls back to
    // a state that is always null.
    val pendingHighlight = savedStateHandle?.getStateFlow<Long?>("highlight_student_id", null)
    // collectAsState starts at null, so the first frame never highlights anything even if an id is
    // already stored.
    val highlightStudentId by pendingHighlight?.collectAsState(initial = null) ?: mutableStateOf<Long?>(null)
    // The highlight is dropped from saved state 5000 ms after a non-null id is seen, so it is
    // one-shot: after a return to this screen the same id is not applied again.
    LaunchedEffect(highlightStudentId) {
        if (highlightStudentId == null) return@LaunchedEffect
        // If another non-null id arrives within the 5000 ms, this effect restarts and the wait
        // starts again from zero for the new id.
        delay(5000L)
        savedStateHandle?.remove<Long>("highlight_student_id")
    }
    val students by viewModel.students.collectAsState()
    val isGridView by viewModel.isGridView.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val folderPath by viewModel.projectFolderPath.collectAsState()
    viewModel.teacherSchema.collectAsState()
    val studentSchema by viewModel.studentSchema.collectAsState()
    val reduceMotion = rememberReducedMotion()
    // These holders use remember, not rememberSaveable, so selection, reorder mode and search
    // expansion start fresh whenever the screen re-enters composition.
    val reorderMode = remember { mutableStateOf(false) }
    val confirmDeleteId by viewModel.confirmDeleteFlow.collectAsState()
    val showBulkDeleteConfirm = remember { mutableStateOf(false) }
    val selectedIds = remember { mutableStateOf(emptySet<Long>()) }
    val searchExpanded = remember { mutableStateOf(false) }
    val isActionFabVisible = remember { mutableStateOf(true) }
    // Remembered so one connection object keeps pointing at the same two state holders across
    // recompositions; it is later handed to the list as its nested scroll connection.
    val scrollConnection = remember { CollapseOnScrollConnection(isActionFabVisible, searchExpanded) }
    val renameError = remember { mutableStateOf(false) }
    val renameValue = remember { mutableStateOf("") }
    val renameFieldValues = remember { mutableStateMapOf<String, String>() }
    // This flag opens the single-student add dialog. The dialog closes before quickAddStudent
    // runs. The input is trimmed, and OK stays disabled while it is blank, so "  Ana " is sent as
    // "Ana" and "   " can't be sent.
    if (renameError.value) {
        AlertDialog(
            onDismissRequest = { renameError.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        renameError.value = false
                        viewModel.quickAddStudent(renameValue.value.trim(), onStudentClick)
                    },
                    enabled = renameValue.value.isNotBlank(),
                ) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { renameError.value = false }) { Text("Cancel") }
            },
            title = { Text("Add student") },
            text = {
                OutlinedTextField(
                    value = renameValue.value,
                    onValueChange = { renameValue.value = it },
                    singleLine = true,
                )
            },
        )
    }
    val bulkUniqueField = remember { mutableStateOf(false) }
    val bulkValue = remember { mutableStateOf("") }
    val bulkFieldValues = remember { mutableStateMapOf<String, String>() }
    // Bulk-add dialog. Unlike the single add, the text is passed to bulkAddStudents untrimmed and
    // the field is multi-line; OK is still disabled for blank input.
    if (bulkUniqueField.value) {
        AlertDialog(
            onDismissRequest = { bulkUniqueField.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        bulkUniqueField.value = false
                        viewModel.bulkAddStudents(bulkValue.value, onStudentClick)
                    },
                    enabled = bulkValue.value.isNotBlank(),
                ) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { bulkUniqueField.value = false }) { Text("Cancel") }
            },
            title = { Text("Add students") },
            text = {
                OutlinedTextField(
                    value = bulkValue.value,
                    onValueChange = { bulkValue.value = it },
                )
            },
        )
    }
    // Zero insets stop the Scaffold from adding system-bar padding of its own to the content area.
    val topWindowInsets = WindowInsets(0.dp)
    // Selection, reorder, search and dialog flags are passed as MutableState holders rather than
    // plain values, so the toolbar, action area and content can change them and the dialogs in
    // this function react.
    Scaffold(
        topBar = {
            ToolbarContent(selectedIds, confirmDeleteId, viewModel, showBulkDeleteConfirm, className, reorderMode, searchQuery, onBack, onEditSchema, isGridView)
        },
        floatingActionButton = {
            ClassListAnimatedContent(reduceMotion, isActionFabVisible, className, selectedIds, searchExpanded, bulkUniqueField, renameError)
        },
        contentWindowInsets = topWindowInsets,
    ) { padding ->
        ClassListRefreshContent(
            padding = padding,
            nestedScrollConnection = scrollConnection,
            isLoading = isLoading,
            students = students,
            folderPath = folderPath,
            studentSchema = studentSchema,
            highlightStudentId = highlightStudentId,
            onStudentClick = onStudentClick,
            isRefreshing = isRefreshing,
            viewModel = viewModel,
            isGridView = isGridView,
            selectedIds = selectedIds,
            reorderMode = reorderMode,
            searchQuery = searchQuery,
            searchExpanded = searchExpanded,
        )
    }
    // deleteStudents receives selectedIds.value before the set is cleared; clearing first would
    // pass an empty set and delete nothing. With 3 ids selected, the text reads "Delete 3 selected
    // students?".
    if (showBulkDeleteConfirm.value) {
        AlertDialog(
            onDismissRequest = { showBulkDeleteConfirm.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.deleteStudents(selectedIds.value)
                        selectedIds.value = emptySet()
                        showBulkDeleteConfirm.value = false
                    },
                ) { Text("Delete") }
            },
            dismissButton = {
                TextButton(onClick = { showBulkDeleteConfirm.value = false }) { Text("Cancel") }
            },
            title = { Text("Delete students") },
            text = { Text("Delete ${selectedIds.value.size} selected students?") },
        )
    }
}

/**
 * One grid tile: a square (aspect ratio 1) card with tap and long-press handlers. The caller
 * decides what each one does, for example opening the student or toggling selection.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun StudentGridCard(
    modifier: Modifier,
    student: Student,
    folderPath: String?,
    columns: List<String>,
    isSelected: Boolean,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // Selection wins over highlight. A student that is both selected and highlighted gets
    // secondaryContainer; only an unselected highlighted one gets tertiaryContainer; otherwise
    // surfaceVariant.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) MaterialTheme.colorScheme.secondaryContainer else if (isHighlighted) MaterialTheme.colorScheme.tertiaryContainer else MaterialTheme.colorScheme.surfaceVariant
        ),
    ) {
        StudentCardContent(student, columns, folderPath)
    }
}

/**
 * Grid tile body: the photo fills the space above the name and the selected columns' values; a
 * student without a photo file on disk shows a placeholder icon.
 */
@Composable
internal fun StudentCardContent(student: Student, columns: List<String>, folderPath: String?) {
    // The photo box takes weight 1f, so it fills whatever height is left in the square tile after
    // the name and the optional info line are measured.
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth().background(Color.Black.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            // A path is built only when the file name is non-blank and a folder is known; the
            // exists check sends a file missing on disk to the placeholder icon instead of to
            // AsyncImage.
            val photoFile = if (student.photoFileName.isNotBlank() && folderPath != null) File(folderPath, student.photoFileName) else null
            if (photoFile != null && photoFile.exists()) {
                // Crop scales the photo to cover the whole box and trims the overflow, so tiles
                // keep equal size whatever the photo's proportions.
                AsyncImage(model = photoFile, contentDescription = "Photo", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            } else {
                Icon(Icons.Filled.Person, "No Photo", Modifier.size(32.dp), MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f))
            }
        }
        // One line with an ellipsis keeps long names from pushing the photo area smaller.
        Text(
            text = student.studentName,
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // A blank result hides the line, so no empty gap is left.
        val extraInfo = getDynamicValueForForm(columns, student.rawRowMap)
        if (extraInfo.isNotBlank()) {
            Text(
                text = extraInfo,
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
