/*
 * Shows the teacher schema editor screen. On entry, and whenever the schema id changes, it asks
 * the view model to load that schema. It observes the view model's field list, saving flag and
 * lock flag, and keeps the dialog inputs in remembered state. The add/edit dialog shows while
 * either the show flag is true or an edited field is set. The top bar swaps Save for a spinner
 * while saving. The add button appears only while the schema is unlocked. resetEditState clears
 * both dialog triggers and restores the inputs to their defaults, so the dialog closes.
 */
package app.schema.ui

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel

/**
 * TopAppBar is an experimental Material 3 API, so this opt-in is needed for the scaffold's top
 * bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeacherSchemaEditorScreen(
    schemaId: Long,
    onBack: () -> Unit,
    model: TeacherSchemaViewModel = hiltViewModel()
) {
    // Despite its name, this state holds the current field list. It is passed to SchemaEditorList
    // for the rows.
    val isOpenState: State<List<TeacherField>> = model.schemaFields.collectAsState()
    val showDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    val editingSchema: MutableState<TeacherField?> = remember { mutableStateOf(null) }
    val newFieldName: MutableState<String> = remember { mutableStateOf("") }
    // "Text" is the first entry in fieldTypes and also the value resetEditState restores, so a
    // fresh dialog and a reset dialog start on the same type.
    val newFieldType: MutableState<String> = remember { mutableStateOf("Text") }
    val newFieldOptions: MutableState<String> = remember { mutableStateOf("") }
    val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    val fieldTypes: List<String> = listOf("Text", "Number", "Phone", "Email", "Date", "Dropdown")
    // Keyed on schemaId, this runs once when the screen enters composition. It runs again,
    // cancelling the earlier run, only when a different id arrives.
    LaunchedEffect(schemaId) { model.loadSchema(schemaId) }
    val isSaving: State<Boolean> = model.isSaving.collectAsState()
    // Despite its name, this holds the schema lock flag: true hides the add button, and the flag
    // is also passed to SchemaEditorList.
    val isEditing: State<Boolean> = model.isSchemaLocked.collectAsState()
    // The dialog serves both adding a new field and editing an existing one.
    if (showDialog.value || editingSchema.value != null) {
        // Computed once per composition, so the button label, the title and the save action agree.
        // For example, an edited field set from a row gives "Save" and "Edit Teacher Field", while
        // the add button path leaves it null and gives "Add" and "Add Teacher Field".
        val isEditingValue = editingSchema.value != null
        AlertDialog(
            onDismissRequest = remember {
                // Remembered with no keys, so one action object lives as long as the screen. It
                // captures the remembered state objects, not their values, so it stays valid. It
                // is built with kind 2, and the Cancel button's action with kind 3.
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
                // Same as SaveButtonContent kind 1, whose compiled form Java can't build.
                Button(onClick = remember(isEditingValue, model) {
                    // Keyed on the mode and the model, so switching between adding and editing
                    // builds a new save action with the matching flag. The input states are passed
                    // as objects, not copied values.
                    SchemaSaveAction(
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
                }) { Text(if (isEditingValue) "Save" else "Add") }
            },
            dismissButton = {
                // Same as SchemaEditorActionContent kind 1.
                TextButton(onClick = remember {
                    StateUpdateAction(
                        showDialog,
                        editingSchema,
                        newFieldName,
                        newFieldType,
                        newFieldOptions,
                        expanded,
                        3
                    )
                }) { Text("Cancel") }
            },
            title = {
                // Same as SchemaFieldTitleContent kind 1.
                Text(if (isEditingValue) "Edit Teacher Field" else "Add Teacher Field")
            },
            text = SchemaEditorContent(
                newFieldName,
                expanded,
                newFieldType,
                fieldTypes,
                newFieldOptions,
                1
            )
        )
    }
    Scaffold(
        topBar = {
            // Same as SchemaEditorTopBarContent kind 1 with IconButtonContent and SchemaRowContent:
            // Save stores the schema, then goes back.
            TopAppBar(
                title = { Text("Teacher Schema Editor") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                actions = {
                    if (isSaving.value) {
                        // Replacing the Save button with the spinner means no second save can be
                        // started from the bar while one is running.
                        CircularProgressIndicator(Modifier.padding(16.dp).size(24.dp))
                    } else {
                        // Keys on model, schemaId and onBack, so a new id or back callback builds
                        // a new save action instead of reusing one that holds the old values.
                        TextButton(onClick = remember(model, schemaId, onBack) { SaveSchemaAction(model, schemaId, onBack, 1) }) { Text("Save") }
                    }
                }
            )
        },
        floatingActionButton = {
            // Same as SchemaEditorFabContent kind 1.
            if (!isEditing.value) {
                // Only the show flag is set, and the edited field stays null, so the dialog opens
                // in add mode.
                FloatingActionButton(onClick = { showDialog.value = true }) { Icon(Icons.Filled.Add, "Add Field") }
            }
        },
        content = SchemaEditorList(
            isEditing,
            model,
            schemaId,
            isOpenState,
            newFieldName,
            newFieldType,
            newFieldOptions,
            editingSchema,
            1
        )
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
    // Both dialog triggers must be cleared, because the dialog stays open while either the show
    // flag is true or an edited field is set.
    isOpen.value = false
    editingSchema.value = null
    newFieldName.value = ""
    newFieldType.value = "Text"
    newFieldOptions.value = ""
    expanded.value = false
}
