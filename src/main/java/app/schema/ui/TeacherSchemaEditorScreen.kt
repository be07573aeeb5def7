package app.schema.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.project.ui.ViewModelLoader
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel

@Composable
fun TeacherSchemaEditorScreen(
    schemaId: Long,
    onBack: () -> Unit,
    model: TeacherSchemaViewModel = viewModel()
) {
    // Despite the name, this holds the current field list collected from the view model and feeds
    // the editor list.
    val isOpenState: State<List<TeacherField>> = model.schemaFields.collectAsState()
    val showDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    val editingSchema: MutableState<TeacherField?> = remember { mutableStateOf(null) }
    val newFieldName: MutableState<String> = remember { mutableStateOf("") }
    val newFieldType: MutableState<String> = remember { mutableStateOf("Text") }
    val newFieldOptions: MutableState<String> = remember { mutableStateOf("") }
    val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    // The order here sets the order of the type picker; "Text" matches the default type used on
    // open and on reset.
    val fieldTypes: List<String> = listOf("Text", "Number", "Phone", "Email", "Date", "Dropdown")
    // Keyed on schemaId: the loader runs again only when a different schema is opened, not on
    // every recomposition.
    LaunchedEffect(
        schemaId,
        ViewModelLoader(model, schemaId, 2)
    )
    val isSaving: State<Boolean> = model.isSaving.collectAsState()
    // Despite the name, this tracks the schema lock flag; the FAB and list use it to hide editing
    // controls.
    val isEditing: State<Boolean> = model.isSchemaLocked.collectAsState()
    // The dialog serves both adding a new field and editing an existing one.
    if (showDialog.value || editingSchema.value != null) {
        // Computed once per composition so the title and save button agree on add versus edit
        // mode.
        val isEditingValue = editingSchema.value != null
        AlertDialog(
            onDismissRequest = remember {
                // Remembered so the dismiss handler is not rebuilt on each recomposition;
                // dismissing resets every dialog input.
                StateUpdateAction(
                    showDialog,
                    editingSchema,
                    newFieldName,
                    newFieldType,
                    newFieldOptions,
                    expanded,
                    2
                )
            },
            confirmButton = {
                SaveButtonContent(
                    isEditingValue,
                    model,
                    newFieldName,
                    newFieldType,
                    newFieldOptions,
                    editingSchema,
                    showDialog,
                    expanded,
                    1
                )
            },
            dismissButton = {
                SchemaEditorActionContent(
                    showDialog,
                    editingSchema,
                    newFieldName,
                    newFieldType,
                    newFieldOptions,
                    expanded,
                    1
                )
            },
            title = {
                SchemaFieldTitleContent(isEditingValue, 1)
            },
            text = {
                SchemaEditorContent(
                    newFieldName,
                    expanded,
                    newFieldType,
                    fieldTypes,
                    newFieldOptions,
                    1
                )
            }
        )
    }
    Scaffold(
        topBar = {
            SchemaEditorTopBarContent(
                1,
                schemaId,
                isSaving,
                model,
                onBack
            )
        },
        floatingActionButton = {
            SchemaEditorFabContent(
                isEditing,
                showDialog,
                1
            )
        },
        content = { paddingValues ->
            SchemaEditorList(
                isEditing,
                model,
                schemaId,
                isOpenState,
                newFieldName,
                newFieldType,
                newFieldOptions,
                editingSchema,
                1,
                paddingValues
            )
        }
    )
}

// Closes the field dialog and restores its inputs to their defaults.
fun resetEditState(
    isOpen: MutableState<Boolean>,
    editingSchema: MutableState<TeacherField?>,
    newFieldName: MutableState<String>,
    newFieldType: MutableState<String>,
    newFieldOptions: MutableState<String>,
    expanded: MutableState<Boolean>
) {
    // Clearing both isOpen and editingSchema is required, because the dialog stays visible while
    // either one is set.
    isOpen.value = false
    editingSchema.value = null
    newFieldName.value = ""
    // Restores "Text" rather than an empty value, so the next add starts with a valid type from
    // the picker list.
    newFieldType.value = "Text"
    newFieldOptions.value = ""
    expanded.value = false
}
