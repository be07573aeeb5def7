/*
 * Builds the teacher list screen. It asks the view model to load teachers for an entity, collects
 * the teachers, schema fields and project folder path as state, and passes them to the top bar,
 * the FAB and the list content. A set of selected teacher ids is held here and shared by all three
 * parts and by the delete dialog, which opens when the top bar requests deletion of the selection.
 */
package app.teacherlist

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose.CollapseOnScrollConnection
import com.braribex.idstudio.rememberReducedMotion
import com.braribex.idstudio.ui.teacherlist.TeacherListViewModel

@Composable
fun TeacherListScreen(
    entityId: Long,
    onNavigateBack: () -> Unit,
    onTeacherSelected: (Long) -> Unit,
    onEditSchema: () -> Unit,
    viewModel: TeacherListViewModel = hiltViewModel(),
) {
    // Keyed on entityId, so loading runs again when the screen gets a different entity, but not on
    // ordinary recompositions.
    LaunchedEffect(entityId) { viewModel.loadTeachers(entityId) }

    val teachers by viewModel.teachers.collectAsState()
    val fields by viewModel.teacherSchema.collectAsState()
    val projectFolderPath by viewModel.projectFolderPath.collectAsState()

    // The whole set is replaced through the onSelectionChanged and onClearSelection callbacks; an
    // empty set means nothing is selected.
    var selectedTeachers by remember { mutableStateOf(kotlin.collections.emptySet<Long>()) }
    // Scrolling down hides the FAB and closes its menu; scrolling up shows it again.
    val isFabVisible = remember { mutableStateOf(true) }
    // The same state also drives the list content's overlay, so the expanded FAB menu and the
    // overlay stay in step.
    val isFabExpanded = remember { mutableStateOf(false) }
    // The connection is remembered once, so it keeps writing into the same two state holders
    // across recompositions.
    val scrollConnection = remember { CollapseOnScrollConnection(isFabVisible, isFabExpanded) }

    val showDeleteDialog = remember { mutableStateOf(false) }

    val reduceMotion = rememberReducedMotion()

    Scaffold(
        topBar = {
            TeacherListTopBar(
                selectedTeachers = selectedTeachers,
                onDeleteSelected = { showDeleteDialog.value = true },
                onNavigateBack = onNavigateBack,
                onClearSelection = { selectedTeachers = emptySet() },
                onEditSchema = onEditSchema,
            )
        },
        floatingActionButton = {
            TeacherListFab(
                reduceMotion = reduceMotion,
                selectedTeachers = selectedTeachers,
                visible = isFabVisible,
                expanded = isFabExpanded,
                onTeacherSelected = onTeacherSelected,
            )
        },
    ) { padding ->
        TeacherListContent(
            padding = padding,
            teachers = teachers,
            fields = fields,
            selectedTeachers = selectedTeachers,
            projectFolderPath = projectFolderPath,
            onTeacherSelected = onTeacherSelected,
            onSelectionChanged = { selectedTeachers = it },
            scrollConnection = scrollConnection,
            showOverlay = isFabExpanded,
        )
    }

    // The dialog is composed only while the flag is set. Dismissing it or pressing Cancel clears
    // the flag. The confirm button gets the flag, the selection and its callback, and the view
    // model, so it can act on the current selection.
    if (showDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            confirmButton = {
                DeleteConfirmButton(
                    selectedTeachers = selectedTeachers,
                    onSelectionChanged = { selectedTeachers = it },
                    showDeleteDialog = showDeleteDialog,
                    viewModel = viewModel,
                )
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog.value = false }) { Text("Cancel") } },
            title = deleteTeachersTitle,
            text = { DeleteDialogText(selectedCount = selectedTeachers.size) },
        )
    }
}
