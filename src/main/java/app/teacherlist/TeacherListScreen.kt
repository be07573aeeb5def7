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
import app.project.ui.AnimatedVisibilityContent
import app.ui.screens2.TeacherListContent
import com.braribex.idstudio.rememberReducedMotion
import com.braribex.idstudio.ui.teacherlist.TeacherListViewModel

@Composable
fun TeacherListScreen(
    entityId: Long,
    onNavigateBack: () -> Unit,
    onTeacherSelected: (Long) -> Unit,
    onAddTeacher: () -> Unit,
    viewModel: TeacherListViewModel = hiltViewModel(),
) {
    // Keyed on entityId, so data reloads when the id changes and not on every recomposition.
    LaunchedEffect(entityId) { viewModel.loadData(entityId) }

    val teachers by viewModel.teachers.collectAsState()
    val fields by viewModel.teacherSchema.collectAsState()
    val projectFolderPath by viewModel.projectFolderPath.collectAsState()

    // Selection holds teacher ids; an empty set means no selection mode, and both the top bar and
    // delete dialog read it.
    var selectedTeachers by remember { mutableStateOf(kotlin.collections.emptySet<Long>()) }
    var isRefreshing by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(true) }

    // Remembered so the same lambda instance is passed on each recomposition.
    val onRefresh = remember {
        {
            // Refresh only flips flags here; isRefreshing is never reset to false in this
            // function, and isLoading starts true until the first refresh.
            isRefreshing = true
            isLoading = false
        }
    }

    // Kept as a State object rather than a delegated var so DeleteConfirmButton can close the
    // dialog itself.
    val showDeleteDialog = remember { mutableStateOf(false) }

    val reduceMotion = rememberReducedMotion()

    Scaffold(
        topBar = {
            TeacherListTopBar(
                selectedTeachers = selectedTeachers,
                onDeleteSelected = { showDeleteDialog.value = true },
                onNavigateBack = onNavigateBack,
                onClearSelection = { selectedTeachers = emptySet() },
                onAddTeacher = onAddTeacher,
            )
        },
        floatingActionButton = {
            AnimatedVisibilityContent(
                reduceMotion = reduceMotion,
                selectedTeachers = selectedTeachers,
                isLoading = isLoading,
                isRefreshing = isRefreshing,
                onTeacherSelected = onTeacherSelected,
            )
        },
    ) { padding ->
        TeacherListContent(
            padding = padding,
            isRefreshing = isRefreshing,
            teachers = teachers,
            fields = fields,
            selectedTeachers = selectedTeachers,
            projectFolderPath = projectFolderPath,
            onTeacherSelected = onTeacherSelected,
            onSelectionChanged = { selectedTeachers = it },
            onRefresh = onRefresh,
        )
    }

    // The dialog is composed outside the Scaffold and only while the flag is set; dismissing or
    // cancelling clears the flag but keeps the selection.
    if (showDeleteDialog.value) {
        // The count shown comes from the current selection, so it updates if the selection changes
        // while the dialog is open.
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
            title = ScreenLambdas.deleteDialogTitle,
            text = { DeleteDialogText(selectedCount = selectedTeachers.size) },
        )
    }
}
