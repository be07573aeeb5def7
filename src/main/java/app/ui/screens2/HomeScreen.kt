package app.ui.screens2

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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.braribex.idstudio.ui.home.HomeViewModel
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DriveFolderUpload
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.contextmenu.m_2
import app.ui.empty.EmptyStateViews
import app.ui.empty.SpecterListItems
import com.braribex.idstudio.domain.model.Project
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun HomeScreen(
    onItemClick: (Long) -> Unit,
    onSettingsClick: () -> Unit = {},
    onNavigate: () -> Unit,
    model: HomeViewModel = viewModel()
) {
    val ctx = LocalContext.current
    val projects by model.projects.collectAsState()
    val query by model.searchQuery.collectAsState()
    val ui by model.uiState.collectAsState()
    // menuOpen is the search field's open flag; selection holds the ids of the selected rows.
    val menuOpen = remember { mutableStateOf(false) }
    val selection = remember { mutableStateOf(emptySet<Long>()) }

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
    // screen never reports the app's foreground state.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                model.setAppForeground(true)
            } else if (event == Lifecycle.Event.ON_STOP) {
                model.setAppForeground(false)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The states the compiled dialog actions read and write are kept as MutableState objects.
    val showImportDialogState = remember { mutableStateOf(false) }
    var showImportDialog by showImportDialogState
    val importUriState = remember { mutableStateOf<Uri?>(null) }
    var importUri by importUriState
    val importNameState = remember { mutableStateOf("") }
    var importName by importNameState
    val showDeleteDialogState = remember { mutableStateOf(false) }
    var showDeleteDialog by showDeleteDialogState
    var deleteTarget by remember { mutableStateOf("") }
    val showFolderDialogState = remember { mutableStateOf(false) }
    var showFolderDialog by showFolderDialogState
    val folderUriState = remember { mutableStateOf<Uri?>(null) }
    var folderUri by folderUriState
    val folderNameState = remember { mutableStateOf("") }
    var folderName by folderNameState
    val importIsXlsxState = remember { mutableStateOf(false) }
    var importIsXlsx by importIsXlsxState
    val importIsZipState = remember { mutableStateOf(false) }
    var importIsZip by importIsZipState
    val showConflictDialogState = remember { mutableStateOf(false) }
    var showConflictDialog by showConflictDialogState
    val conflictNameState = remember { mutableStateOf("") }
    val conflictUriState = remember { mutableStateOf<Uri?>(null) }
    val conflictIsZipState = remember { mutableStateOf(false) }
    val conflictIsFolderState = remember { mutableStateOf(false) }
    val pendingDelete by model.confirmDeleteFlow.collectAsState()
    val showCreateDialogState = remember { mutableStateOf(false) }
    var showCreateDialog by showCreateDialogState
    val newProjectNameState = remember { mutableStateOf("") }
    var newProjectName by newProjectNameState

    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            importUri = uri
            // Display name comes from the provider's cursor; a missing column, empty cursor or
            // null query leaves the name as an empty string.
            val displayName = ctx.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            } ?: ""
            // The project name is the file name without its extension; the extension, in any
            // case, says whether the file is a workbook or a ZIP.
            importName = displayName.substringBeforeLast(".")
            importIsXlsx = displayName.endsWith(".xlsx", ignoreCase = true)
            importIsZip = displayName.endsWith(".zip", ignoreCase = true)
            showImportDialog = true
        }
    }
    val folderLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            folderUri = uri
            // The folder's own name is offered as the project name; an unreadable name falls
            // back to an empty string.
            folderName = DocumentFile.fromTreeUri(ctx, uri)?.name ?: ""
            showFolderDialog = true
        }
    }

    Scaffold(
        topBar = {
            Toolbar(
                query = query,
                onQueryChange = { model.setSearchQuery(it) },
                menuOpen = menuOpen,
                model = model,
                projects = projects,
                selection = selection,
                // With confirm-before-delete on, the delete dialog asks first; otherwise the
                // selected projects go at once.
                onDeleteSelected = {
                    deleteTarget = projects.filter { it.id in selection.value }.joinToString { it.displayName }
                    if (pendingDelete) showDeleteDialog = true
                    else ProjectDialogAction(model, selection, showDeleteDialogState, 1).invoke()
                }
            )
        },
        snackbarHost = { SnackbarHost(snackState) },
        floatingActionButton = {
            HomeFab(
                onCreate = { showCreateDialog = true },
                onImportFile = { importLauncher.launch(arrayOf("*/*")) },
                onImportFolder = { folderLauncher.launch(null) }
            )
        },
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
                onRefresh = { model.refresh() },
                query = query,
                menuOpen = menuOpen.value,
                selection = selection
            )
        }
    }

    // The import action closes this dialog first; a ZIP whose project folder exists opens the
    // conflict dialog instead of importing.
    if (showImportDialog) {
        AlertDialog(
            onDismissRequest = { showImportDialog = false },
            confirmButton = {
                TextButton(
                    onClick = ImportUriAction(
                        ctx, showImportDialogState, importUriState, importIsZipState, importNameState,
                        conflictNameState, conflictUriState, conflictIsZipState, conflictIsFolderState,
                        showConflictDialogState, importIsXlsxState, model
                    )::invoke,
                    enabled = importName.isNotBlank()
                ) { Text("Import") }
            },
            dismissButton = { TextButton(onClick = { showImportDialog = false }) { Text("Cancel") } },
            title = { Text("Import project") },
            text = { OutlinedTextField(value = importName, onValueChange = { importName = it }, label = { Text("Project name") }) }
        )
    }
    if (showFolderDialog) {
        AlertDialog(
            onDismissRequest = { showFolderDialog = false },
            confirmButton = {
                TextButton(
                    onClick = ImportFolderAction(
                        ctx, showFolderDialogState, folderUriState, folderNameState, conflictNameState,
                        conflictUriState, conflictIsZipState, conflictIsFolderState, showConflictDialogState, model
                    )::invoke,
                    enabled = folderName.isNotBlank()
                ) { Text("Import") }
            },
            dismissButton = { TextButton(onClick = { showFolderDialog = false }) { Text("Cancel") } },
            title = { Text("Import folder") },
            text = { OutlinedTextField(value = folderName, onValueChange = { folderName = it }, label = { Text("Project name") }) }
        )
    }
    if (showCreateDialog) {
        AlertDialog(
            onDismissRequest = { showCreateDialog = false },
            confirmButton = {
                TextButton(
                    onClick = ProjectDialogAction(model, showCreateDialogState, newProjectNameState, 0)::invoke,
                    enabled = newProjectName.isNotBlank()
                ) { Text("Create") }
            },
            dismissButton = { TextButton(onClick = { showCreateDialog = false }) { Text("Cancel") } },
            title = { Text("New project") },
            text = { OutlinedTextField(value = newProjectName, onValueChange = { newProjectName = it }, label = { Text("Project name") }) }
        )
    }
    // deleteTarget names the selected projects when the dialog opens.
    if (showDeleteDialog) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(onClick = ProjectDialogAction(model, selection, showDeleteDialogState, 1)::invoke) { Text("Delete") }
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog = false }) { Text("Cancel") } },
            title = { Text("Delete project") },
            text = { Text(deleteTarget) }
        )
    }
    if (showConflictDialog) {
        AlertDialog(
            onDismissRequest = { showConflictDialog = false },
            // Replace imports over the existing project; Keep both imports beside it under the
            // name with " Copy" added.
            confirmButton = {
                TextButton(onClick = ImportSubmitAction(
                    0, showConflictDialogState, conflictUriState, conflictIsZipState, conflictNameState, conflictIsFolderState, model
                )::invoke) { Text("Replace") }
            },
            dismissButton = {
                // Dismissing by tapping outside only closes the dialog without importing; only
                // these two buttons import.
                TextButton(onClick = ImportSubmitAction(
                    1, showConflictDialogState, conflictUriState, conflictIsZipState, conflictNameState, conflictIsFolderState, model
                )::invoke) { Text("Keep both") }
            },
            title = { Text("Project already exists") },
            text = { Text("A project named '${conflictNameState.value}' already exists.") }
        )
    }
}

/**
 * The top bar: with no row selected, the large bar with the title, the search field while
 * menuOpen is set, and the sort menu; with rows selected, the compact bar with their count, select
 * all and delete.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(
    query: String,
    onQueryChange: (String) -> Unit,
    menuOpen: MutableState<Boolean>,
    model: HomeViewModel,
    projects: List<Project>,
    selection: MutableState<Set<Long>>,
    onDeleteSelected: () -> Unit
) {
    // Only the bottom corners are rounded.
    val topBarShape = RoundedCornerShape(bottomEnd = 32.dp, bottomStart = 32.dp)
    if (selection.value.isNotEmpty()) {
        TopAppBar(
            title = { Text("${selection.value.size} selected") },
            modifier = Modifier.clip(topBarShape),
            navigationIcon = {
                IconButton(onClick = { selection.value = emptySet() }) { Icon(Icons.Filled.Close, "Clear selection") }
            },
            actions = {
                IconButton(onClick = { selection.value = projects.map { it.id }.toSet() }) { Icon(Icons.Filled.SelectAll, "Select all") }
                IconButton(onClick = onDeleteSelected) { Icon(Icons.Filled.Delete, "Delete") }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                titleContentColor = MaterialTheme.colorScheme.onSecondaryContainer,
            ),
        )
    } else {
        LargeTopAppBar(
            // The home header (title, search field, search and sort buttons) is the merged composable
            // m_2's variant 6.
            title = { (m_2(model, menuOpen, model.searchQuery.collectAsState(), 6) as @Composable () -> Unit)() },
            modifier = Modifier.clip(topBarShape),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
            ),
        )
    }
}

/**
 * The project rows under pull-to-refresh, with a spinner over them while loading. A tap opens a
 * project, or toggles it while a selection is active; a long press selects it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProjectList(
    ui: HomeUiState,
    projects: List<Project>,
    onItemClick: (Long) -> Unit,
    onRefresh: () -> Unit,
    query: String,
    menuOpen: Boolean,
    selection: MutableState<Set<Long>>
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        PullToRefreshBox(isRefreshing = ui.isRefreshing, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
            if (projects.isEmpty()) {
                EmptyStateViews.EmptyStateView(
                    Icons.Filled.FolderOpen,
                    if (menuOpen) "No results found for '$query'" else "No projects yet.\nTap + to create or import a project"
                )
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    items(projects, key = { it.id }) { project ->
                        val selected = project.id in selection.value
                        val toggle = {
                            selection.value = if (selected) selection.value - project.id else selection.value + project.id
                        }
                        SpecterListItems.SpecterListItem(
                            modifier = Modifier.animateItem(placementSpec = tween(durationMillis = 250)),
                            title = project.displayName,
                            subtitle = "Created: ${SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(project.createdAt))}",
                            backgroundColor = if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                            leading = {
                                Icon(
                                    Icons.Filled.Folder,
                                    contentDescription = null,
                                    tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            },
                            onClick = { if (selection.value.isEmpty()) onItemClick(project.id) else toggle() },
                            onLongClick = toggle
                        )
                    }
                }
            }
        }
        if (ui.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}

/**
 * The + button; it opens the three ways of adding a project.
 */
@Composable
fun HomeFab(onCreate: () -> Unit, onImportFile: () -> Unit, onImportFolder: () -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        if (expanded) {
            listOf(
                Triple("New project", Icons.Filled.CreateNewFolder, onCreate),
                Triple("Import file", Icons.Filled.UploadFile, onImportFile),
                Triple("Import folder", Icons.Filled.DriveFolderUpload, onImportFolder)
            ).forEach { (label, icon, action) ->
                ExtendedFloatingActionButton(
                    onClick = {
                        expanded = false
                        action()
                    },
                    containerColor = MaterialTheme.colorScheme.secondaryContainer
                ) {
                    Icon(icon, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text(label)
                }
            }
        }
        FloatingActionButton(onClick = { expanded = !expanded }) {
            Icon(Icons.Filled.Add, "Expand Actions", Modifier.rotate(if (expanded) 45f else 0f))
        }
    }
}
