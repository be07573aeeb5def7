package app.ui.screens2

import actions.HomeAction
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.braribex.idstudio.ui.home.HomeViewModel

@Composable
fun HomeScreen(
    onItemClick: (String) -> Unit,
    onSettingsClick: () -> Unit = {},
    onNavigate: () -> Unit,
    model: HomeViewModel = viewModel()
) {
    val ctx = LocalContext.current
    val projects by model.projects.collectAsState()
    val query by model.searchQuery.collectAsState()
    val ui by model.uiState.collectAsState()
    var menuOpen by remember { mutableStateOf(false) }

    // Keyed on the message itself, so a new error restarts the effect; clearError resets it to
    // null so the same text shown again later still fires.
    LaunchedEffect(ui.error) {
        ui.error?.let {
            Toast.makeText(ctx, it, Toast.LENGTH_LONG).show()
            model.clearError()
        }
    }

    // Navigates away whenever isRevoked becomes true; a false value does nothing.
    LaunchedEffect(ui.isRevoked) {
        if (ui.isRevoked) onNavigate()
    }

    val snackState = remember { SnackbarHostState() }
    val syncMessage by model.syncMessage.collectAsState()
    // Runs once per distinct message; clearing after showSnackbar returns means the next message
    // waits until this one is dismissed or times out.
    LaunchedEffect(syncMessage) {
        syncMessage?.let {
            snackState.showSnackbar(it)
            model.clearSyncMessage()
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Re-registers when the lifecycle owner changes, and onDispose removes the observer so a stale
    // screen never calls onAppResume.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                model.onAppResume()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    var showImportDialog by remember { mutableStateOf(false) }
    var importUri by remember { mutableStateOf<Uri?>(null) }
    var importName by remember { mutableStateOf("") }
    var showDeleteDialog by remember { mutableStateOf(false) }
    var deleteTarget by remember { mutableStateOf("") }
    var showRestoreDialog by remember { mutableStateOf(false) }
    var restoreUri by remember { mutableStateOf<Uri?>(null) }
    var restoreName by remember { mutableStateOf("") }
    var replaceExisting by remember { mutableStateOf(false) }
    var importPhotos by remember { mutableStateOf(false) }
    var pendingAction by remember { mutableStateOf(HomeAction.NONE) }
    var showConflictDialog by remember { mutableStateOf(false) }
    var conflictMessage by remember { mutableStateOf("") }
    var conflictUri by remember { mutableStateOf<Uri?>(null) }
    var conflictFromBackup by remember { mutableStateOf(false) }
    var conflictWithPhotos by remember { mutableStateOf(false) }
    val pendingDelete by model.confirmDeleteFlow.collectAsState()
    var showActionDialog by remember { mutableStateOf(false) }

    // Nothing on this screen launches these; they are only registered.
    rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            importUri = uri
            // Display name comes from the provider's cursor; a missing column, empty cursor or
            // null query leaves the name as an empty string.
            importName = ctx.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            } ?: ""
            // Each newly picked file starts with both import options off, so choices from an
            // earlier import never carry over.
            replaceExisting = false
            importPhotos = false
            showImportDialog = true
        }
    }
    rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            restoreUri = uri
            // Same display-name lookup as for import; an unreadable name falls back to an empty
            // string.
            restoreName = ctx.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            } ?: ""
            showRestoreDialog = true
        }
    }

    Scaffold(
        topBar = {
            Toolbar(
                query = query,
                onQueryChange = { model.search(it) },
                menuOpen = menuOpen,
                onMenuToggle = { menuOpen = it },
                pendingDelete = pendingDelete,
                onActionSelected = { action ->
                    pendingAction = action
                    showActionDialog = true
                }
            )
        },
        snackbarHost = { SnackbarHost(snackState) },
        floatingActionButton = {},
        contentWindowInsets = WindowInsets(0.dp)
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            ProjectList(
                ui = ui,
                projects = projects,
                onItemClick = onItemClick,
                onFavoriteToggle = { project -> model.toggleProjectFavorite(project.id, project.isFavorite) },
                query = query,
                menuOpen = menuOpen,
                action = pendingAction
            )
        }
    }

    // Closed before importProject runs, so a conflict callback can open the conflict dialog
    // without this one still showing.
    if (showImportDialog) {
        AlertDialog(
            onDismissRequest = { showImportDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showImportDialog = false
                    importUri?.let { uri ->
                        model.importProject(ctx, uri, importName, replaceExisting, importPhotos) { conflict ->
                            conflictMessage = conflict
                            // The conflict callback records which file and which mode caused it,
                            // so the conflict dialog can retry the same import.
                            conflictUri = uri
                            conflictFromBackup = false
                            // Photos choice is kept so that a Replace or Keep both retry matches
                            // the original import request.
                            conflictWithPhotos = importPhotos
                            showConflictDialog = true
                        }
                    }
                }) { Text("Import") }
            },
            dismissButton = { TextButton(onClick = { showImportDialog = false }) { Text("Cancel") } },
            title = { Text("Import project") },
            text = { Text(importName) }
        )
    }
    if (showRestoreDialog) {
        AlertDialog(
            onDismissRequest = { showRestoreDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showRestoreDialog = false
                    restoreUri?.let { uri ->
                        model.restoreBackup(ctx, uri, restoreName) { conflict ->
                            conflictMessage = conflict
                            // Backups never carry the photos flag; conflictFromBackup tells
                            // resolveConflict which path to retry.
                            conflictUri = uri
                            conflictFromBackup = true
                            conflictWithPhotos = false
                            showConflictDialog = true
                        }
                    }
                }) { Text("Restore") }
            },
            dismissButton = { TextButton(onClick = { showRestoreDialog = false }) { Text("Cancel") } },
            title = { Text("Restore backup") },
            text = { Text(restoreName) }
        )
    }
    // deleteTarget is never set on this screen, so this dialog only shows whatever value it
    // currently holds.
    if (showDeleteDialog) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    model.deleteProject(deleteTarget)
                    showDeleteDialog = false
                }) { Text("Delete") }
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog = false }) { Text("Cancel") } },
            title = { Text("Delete project") },
            text = { Text(deleteTarget) }
        )
    }
    if (showConflictDialog) {
        AlertDialog(
            onDismissRequest = { showConflictDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showConflictDialog = false
                    conflictUri?.let {
                        // The last argument picks the outcome: true replaces the existing project,
                        // false keeps both.
                        model.resolveConflict(it, conflictFromBackup, conflictWithPhotos, true)
                    }
                    conflictMessage = ""
                }) { Text("Replace") }
            },
            dismissButton = {
                TextButton(onClick = {
                    showConflictDialog = false
                    conflictUri?.let {
                        // Dismissing by tapping outside only closes the dialog without resolving;
                        // only these two buttons call resolveConflict.
                        model.resolveConflict(it, conflictFromBackup, conflictWithPhotos, false)
                    }
                    conflictMessage = ""
                }) { Text("Keep both") }
            },
            title = { Text("Project already exists") },
            text = { Text(conflictMessage) }
        )
    }
    // runAction receives whatever action the toolbar last chose; cancelling leaves pendingAction
    // set, and ProjectList still receives it.
    if (showActionDialog) {
        AlertDialog(
            onDismissRequest = { showActionDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    model.runAction(pendingAction)
                    showActionDialog = false
                }) { Text("Confirm") }
            },
            dismissButton = { TextButton(onClick = { showActionDialog = false }) { Text("Cancel") } },
            title = { Text("Are you sure?") },
            text = { Text(pendingAction.toString()) }
        )
    }
}
