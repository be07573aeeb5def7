/*
 * Draws the project screen from ProjectViewModel flows collected as Compose state, plus local
 * remembered flags that decide which top bar, dialogs and sheet are on screen. Data goes down: the
 * class list is copied into ProjectScreenContent, with the first class named Teachers (in any
 * case) picked out as its own entry. Actions come back as direct view model calls such as
 * createClass, renameClass and prepareExport, or through small action objects that are handed the
 * view model and the state holders. Each overlay follows one state: a non-null selectedClassName
 * opens the class sheet, renameTarget the rename dialog and pendingDeleteName the delete prompt,
 * while the mapping dialog follows uiState.showMappingDialog. ScrollVisibilityConnection writes
 * headerVisible and fabVisible, which the top bar and the floating button read.
 */
package app.project.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.contextmenu.i_2
import androidx.compose.foundation.contextmenu.m_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.camera.ProjectActionsCoroutine
import app.ui.compose.ScreenContentLambda
import app.ui.screens2.ListItemContent
import app.ui.screens2.TeacherListContent
import com.braribex.idstudio.domain.model.ClassInfo
import com.braribex.idstudio.ui.project.ProjectViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The project (school) screen: its classes with their student counts (Teachers and Staff first),
 * searched and sorted from the top bar, a menu per class (rename, delete), the floating actions
 * (new class; import a class from a CSV or XLSX file through the column-mapping dialog), sync and
 * export of the project as a zip. onRevoked runs when the access key turns out revoked.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProjectScreen(
    projectId: Long,
    onBack: () -> Unit,
    onRevoked: () -> Unit,
    onClassClick: (String) -> Unit,
    viewModel: ProjectViewModel = hiltViewModel()
) {
    // Each view model flow becomes a State; reading .value inside a composable subscribes that
    // scope, so a new emission recomposes only the parts that read it.
    val uiState = viewModel.uiState.collectAsState()
    val project = viewModel.project.collectAsState()
    val classes = viewModel.classes.collectAsState()
    val searchQuery = viewModel.searchQuery.collectAsState()
    val confirmDelete = viewModel.confirmDeleteFlow.collectAsState()

    // These flags live in remember, so they survive recomposition but not recreation of the
    // activity; a rotation resets the search, the open dialogs and any typed names.
    val isSearchActive = remember { mutableStateOf(false) }
    val headerVisible = remember { mutableStateOf(true) }
    val fabVisible = remember { mutableStateOf(true) }
    val fabExpanded = remember { mutableStateOf(false) }
    // Remembered once, so a single connection object keeps writing the same two holders across
    // recompositions.
    val scrollConnection = remember { ScrollVisibilityConnection(headerVisible, fabVisible) }
    val showNewClassDialog = remember { mutableStateOf(false) }
    // Only Create clears the typed name; Cancel or a tap outside keeps it for the next time the
    // dialog opens.
    val newClassName = remember { mutableStateOf("") }
    val showImportDialog = remember { mutableStateOf(false) }
    val importClassName = remember { mutableStateOf("") }
    // Handed to ImportDialogAction together with the name and the dialog flag; the text field here
    // only reads it to show the error outline.
    val importNameError = remember { mutableStateOf(false) }
    // Nothing in this function reads it; it is passed on to the mapping dialog's confirm button.
    val renamingImport = remember { mutableStateOf(false) }
    // The class whose menu is open, the class being renamed (and the new name typed), and the
    // class waiting for the delete confirmation.
    val selectedClassName = remember { mutableStateOf<String?>(null) }
    // While renameTarget holds a name the rename dialog is shown, and that name reaches
    // renameClass as the old name; renameText is not reset when the dialog closes.
    val renameTarget = remember { mutableStateOf<String?>(null) }
    val renameText = remember { mutableStateOf("") }
    val pendingDeleteName = remember { mutableStateOf<String?>(null) }

    // A dismissed picker hands back null, which cancels the import or the export.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), UriCallback(viewModel, 2) as (Uri?) -> Unit)
    // CreateDocument asks the system where to save a file of type application/zip and returns the
    // URI of the new document to write.
    val exportPicker = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/zip"), UriCallback(viewModel, 1) as (Uri?) -> Unit)

    // Keyed on projectId: a different id cancels the running load and starts a new one.
    LaunchedEffect(projectId, block = ViewModelLoader(viewModel, projectId, null, 0) as suspend CoroutineScope.() -> Unit)
    // Keyed on the view model, so the collection starts once and lasts while this screen stays
    // composed; every revoke emission calls onRevoked.
    LaunchedEffect(viewModel) { viewModel.revokeEvent.collect { onRevoked() } }
    // Once the export's zip is ready the user picks where it is saved.
    LaunchedEffect(uiState.value.exportFile) { ProjectActionsCoroutine(2, uiState, exportPicker, project).execute() }

    // The content gets a fresh ArrayList copy of the classes on each recomposition; the Teachers
    // entry is the first class whose name equals "Teachers" ignoring case, or null when none
    // matches.
    Scaffold(
        topBar = {
            if (headerVisible.value) {
                // The bar is composed only while headerVisible is true; once it is gone, the
                // Scaffold's content padding no longer reserves its height.
                TopAppBar(
                    title = {
                        if (isSearchActive.value) {
                            // The field shows searchQuery from the view model, so a typed
                            // character appears only after the view model updates that flow.
                            TextField(
                                value = searchQuery.value,
                                onValueChange = UriCallback(viewModel, 0) as (String) -> Unit,
                                placeholder = { Text("Search classes") },
                                singleLine = true
                            )
                        } else {
                            // Empty title until the project has loaded.
                            Text(project.value?.displayName ?: "")
                        }
                    },
                    navigationIcon = m_2(viewModel, onBack, isSearchActive, 7) as @Composable () -> Unit,
                    actions = {
                        val searchAndSort = i_2(3, viewModel, isSearchActive) as @Composable RowScope.() -> Unit
                        searchAndSort()
                        IconButton(onClick = ProjectViewModelAction(viewModel, 0) as () -> Unit) {
                            Icon(Icons.Filled.Sync, "Sync")
                        }
                        IconButton(onClick = { viewModel.prepareExport(projectId) }) {
                            // Export only asks the view model to build the zip; the save picker
                            // opens later, from the effect keyed on uiState.value.exportFile.
                            Icon(Icons.Filled.Share, "Export Project")
                        }
                    }
                )
            }
        },
        floatingActionButton = {
            AnimatedVisibilityContent(
                0, false, fabVisible, fabExpanded as MutableState<Any?>, showImportDialog as MutableState<Any?>,
                { showNewClassDialog.value = true }
            ).invoke()
        }
    ) { padding ->
        ProjectScreenContent(
            paddingValues = padding,
            nestedScrollConnection = scrollConnection,
            viewModel = viewModel,
            uiState = uiState,
            currentClass = classes.value.firstOrNull { it.className.equals("Teachers", ignoreCase = true) },
            // A class row hands over its ClassInfo, the Teachers card the class name.
            onClassClick = { target -> onClassClick(if (target is ClassInfo) target.className else target as String) },
            displayedClasses = ArrayList(classes.value),
            expandedPackages = selectedClassName,
            showGlobalMenu = fabExpanded,
            showGlobalSearch = isSearchActive,
            searchQuery = searchQuery
        )
    }

    // The typed name is trimmed, so "  7A " is created as "7A".
    if (showNewClassDialog.value) {
        AlertDialog(
            onDismissRequest = { showNewClassDialog.value = false },
            title = { Text("New Class") },
            text = {
                OutlinedTextField(newClassName.value, { newClassName.value = it }, label = { Text("Class Name") }, singleLine = true)
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.createClass(newClassName.value.trim())
                    newClassName.value = ""
                    showNewClassDialog.value = false
                }) { Text("Create") }
            },
            dismissButton = { TextButton(onClick = { showNewClassDialog.value = false }) { Text("Cancel") } }
        )
    }

    // The class to import into is named first; "Choose File" then opens the picker.
    if (showImportDialog.value) {
        // Dismissing hides the dialog but leaves importClassName and importNameError as they were.
        AlertDialog(
            onDismissRequest = { showImportDialog.value = false },
            title = { Text("Import Class") },
            text = {
                OutlinedTextField(
                    importClassName.value, { importClassName.value = it },
                    label = { Text("Class Name") }, isError = importNameError.value, singleLine = true
                )
            },
            confirmButton = {
                TextButton(onClick = remember(viewModel, filePicker) {
                    // Remembered against the view model and the picker, so one handler object
                    // persists; because it holds the state holders themselves, it reads the name
                    // as typed at the moment of the click.
                    ImportDialogAction(viewModel, filePicker, importClassName, importNameError, showImportDialog)
                }) { Text("Choose File") }
            },
            dismissButton = { TextButton(onClick = { showImportDialog.value = false }) { Text("Cancel") } }
        )
    }

    // Shown while uiState.showMappingDialog is true; a dismissal goes through
    // ProjectViewModelAction kind 3 rather than a local flag, so the dialog stays until the view
    // model's state clears that flag.
    if (uiState.value.showMappingDialog) {
        // The fields a column can go to; "Create New Field" keeps the column under its own name
        // and adds it to the schema.
        val options = remember { arrayListOf<CharSequence>("Student Name", "Father Name", "Mobile Number", "Address", "Create New Field", "Ignore") }
        AlertDialog(
            onDismissRequest = ProjectViewModelAction(viewModel, 3) as () -> Unit,
            title = { Text("Map Columns") },
            text = m_2(uiState, options, viewModel, 9) as @Composable () -> Unit,
            confirmButton = m_2(uiState, viewModel, renamingImport, 8) as @Composable () -> Unit,
            dismissButton = ProjectScreenButtonContent(viewModel, 1) as @Composable () -> Unit
        )
    }

    // The sheet lives while selectedClassName is non-null, and closing it sets that holder back to
    // null.
    selectedClassName.value?.let { className ->
        ModalBottomSheet(onDismissRequest = { selectedClassName.value = null }) {
            // The selection, rename and delete holders are passed on as the same objects, so
            // whatever TeacherListContent writes into them is read by this sheet and the dialogs
            // below; invoke(this) runs it in the sheet's column scope.
            TeacherListContent(
                className, confirmDelete, viewModel,
                renameTarget as MutableState<Boolean>, renameText as MutableState<Boolean>,
                selectedClassName as MutableState<Boolean>, pendingDeleteName as MutableState<Boolean>
            ).invoke(this)
        }
    }

    // The new name is trimmed, so " 8B " becomes "8B"; clearing renameTarget after renameClass
    // closes the dialog.
    renameTarget.value?.let { oldName ->
        AlertDialog(
            onDismissRequest = { renameTarget.value = null },
            title = { Text("Rename Class") },
            text = {
                OutlinedTextField(renameText.value, { renameText.value = it }, label = { Text("Class Name") }, singleLine = true)
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.renameClass(oldName, renameText.value.trim())
                    renameTarget.value = null
                }) { Text("Rename") }
            },
            dismissButton = { TextButton(onClick = { renameTarget.value = null }) { Text("Cancel") } }
        )
    }

    // Open while pendingDeleteName holds a class; the message quotes that name through
    // TextContentLambda kind 2, and Cancel or a dismissal clears the holder without deleting.
    pendingDeleteName.value?.let { className ->
        AlertDialog(
            onDismissRequest = { pendingDeleteName.value = null },
            title = { Text("Delete Class") },
            text = { TextContentLambda(className, 2)() },
            confirmButton = m_2(viewModel, className, pendingDeleteName, 10) as @Composable () -> Unit,
            dismissButton = { TextButton(onClick = { pendingDeleteName.value = null }) { Text("Cancel") } }
        )
    }
}

/**
 * The class list: the Teachers card with its count and the "Classes" heading, then one card per
 * class, or the empty state. A long press on a class opens its menu (selectedClassName).
 */
internal fun LazyListScope.classInfoItems(
    items: ArrayList<ClassInfo>,
    onAction: (Any) -> Unit,
    classInfo: ClassInfo?,
    isSearchActive: MutableState<Boolean>,
    selectedClassName: MutableState<String?>,
    searchQuery: State<String>
) {
    // Always the first item, added before either the empty state or the rows; it gets classInfo as
    // passed, which may be null.
    item(content = i_2(4, onAction, classInfo) as @Composable LazyItemScope.() -> Unit)
    // An empty list yields exactly one item in place of the rows, built from the search flag and
    // the query.
    if (items.isEmpty()) {
        item(content = i_2(5, isSearchActive, searchQuery) as @Composable LazyItemScope.() -> Unit)
    } else {
        // Rows are addressed by index with no key, and each row receives the whole list, its index
        // and selectedClassName.
        items(items.size) { index -> ListItemContent(items, onAction, selectedClassName, 1).invoke(this, index) }
    }
}

/** A class's card: its name and its student count; a long press opens the class menu. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClassCard(modifier: Modifier, clazz: ClassInfo, onClick: () -> Unit, onLongClick: () -> Unit) {
    // combinedClickable sends a tap to onClick and a long press to onLongClick across the full
    // card width.
    Card(modifier = modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick)) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the name whatever width the count leaves, so a long name wraps
            // instead of pushing the count off the card.
            Text(clazz.className, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            ClassCardContent(clazz, 1)()
        }
    }
}

// The export progress dialog's body and cancel button, and the import progress dialog's body.
@Composable
internal fun ProgressDialogText(uiState: State<ImportProgress>) = ScreenContentLambda(uiState, 11)()

/**
 * Calls ProjectScreenButtonContent kind 0 directly inside the caller's composition.
 */
@Composable
internal fun ProgressDialogDismissButton(viewModel: ProjectViewModel) = (ProjectScreenButtonContent(viewModel, 0) as @Composable () -> Unit)()

/**
 * Uses the same ScreenContentLambda as the progress text, with kind 12.
 */
@Composable
internal fun InfoDialogText(uiState: State<ImportProgress>) = ScreenContentLambda(uiState, 12)()
