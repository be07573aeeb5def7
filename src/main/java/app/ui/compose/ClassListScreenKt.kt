package app.ui.compose

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.rememberReducedMotion
import com.braribex.idstudio.ui.classlist.ClassListViewModel

@Composable
fun ClassListScreen(
    classId: Long,
    className: String,
    onAddStudent: () -> Unit,
    onStudentClick: (Long) -> Unit,
    onOpenSettings: () -> Unit,
    viewModel: ClassListViewModel = viewModel(),
    savedStateHandle: SavedStateHandle?,
) {
    // Keyed on both id and name, so navigating to another class with this view model re-runs
    // setClassContext, while plain recompositions do not.
    LaunchedEffect(classId, className) {
        viewModel.setClassContext(classId, className)
    }
    // The highlight id arrives through the saved state handle under "highlight_student_id"; with
    // no handle the screen falls back to a constant null state, so nothing is highlighted.
    val pendingHighlight = savedStateHandle?.getStateFlow<Long?>("highlight_student_id", null)
    val highlightStudentId by pendingHighlight?.collectAsState(initial = null) ?: mutableStateOf<Long?>(null)
    // Removing the key once a non-null id is seen makes the highlight one-shot: after
    // recomposition or a return to this screen the same id is not applied again.
    LaunchedEffect(highlightStudentId) {
        if (highlightStudentId != null) savedStateHandle?.remove<Long>("highlight_student_id")
    }
    val students by viewModel.students.collectAsState()
    val isGridView by viewModel.isGridView.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val folderPath by viewModel.projectFolderPath.collectAsState()
    // Collected only for its subscription; the value itself is not read here.
    viewModel.teacherSchema.collectAsState()
    val studentSchema by viewModel.studentSchema.collectAsState()
    val reduceMotion = rememberReducedMotion()
    val reorderMode = remember { mutableStateOf(false) }
    val confirmDeleteId by viewModel.confirmDeleteFlow.collectAsState()
    val showBulkDeleteConfirm = remember { mutableStateOf(false) }
    val selectedIds = remember { mutableStateOf(emptySet<Long>()) }
    val searchExpanded = remember { mutableStateOf(false) }
    val isActionFabVisible = remember { mutableStateOf(true) }
    // The connection is given the FAB visibility and search expansion states so that scrolling can
    // change both; it is remembered so the same instance survives recomposition.
    val scrollConnection = remember { CollapseOnScrollConnection(isActionFabVisible, searchExpanded) }
    val renameError = remember { mutableStateOf(false) }
    val renameValue = remember { mutableStateOf("") }
    val renameFieldValues = remember { mutableStateMapOf<String, String>() }
    // Despite its name, renameError is the open flag for the single "Add student" dialog, and
    // renameValue holds its text.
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
    // Despite its name, bulkUniqueField is the open flag for the "Add students" dialog; bulkValue
    // is passed on untrimmed and may span several lines, since the field is not single-line.
    val bulkUniqueField = remember { mutableStateOf(false) }
    val bulkValue = remember { mutableStateOf("") }
    val bulkFieldValues = remember { mutableStateMapOf<String, String>() }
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
    // Zero content insets leave window inset handling to the screen's own content rather than to
    // Scaffold padding.
    val topWindowInsets = WindowInsets(0.dp)
    Scaffold(
        topBar = {
            ToolbarContent(selectedIds, confirmDeleteId, viewModel, showBulkDeleteConfirm, className, reorderMode, searchQuery, onAddStudent, onOpenSettings, isGridView)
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
    // This dialog is declared after the Scaffold, so it shows over the whole screen. The delete
    // call takes the selected set before the selection is cleared, and the count in the message
    // reads that same set.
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
 * Square grid tile. A selected tile takes priority over a highlighted one when choosing its
 * colour, so a highlighted student that is also selected shows the selection colour.
 */
@Composable
internal fun StudentGridCard(
    modifier: Modifier,
    student: Student,
    folderPath: String?,
    columns: List<ClassFieldUi>,
    isSelected: Boolean,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // combinedClickable takes both the tap and the long press, so long-press actions like
    // selection do not trigger the normal click.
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
