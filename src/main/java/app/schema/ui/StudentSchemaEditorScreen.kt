/*
 * Shows the student schema editor: it asks the view model to load the project's schema, lists its
 * fields through SchemaEditorList, and edits them with one dialog used for both adding and
 * editing. The form's name, type, options and edited field live in remembered states that this
 * screen and the list both write. The dialog opens when the add button sets showDialog or the list
 * sets the edited field, and Save turns the form into a field sent to addField or updateField.
 * Saving the whole schema runs from the top bar.
 */
package app.schema.ui

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.ui.schema.StudentSchemaViewModel

/**
 * The opt-in covers the Material 3 dropdown box and top bar APIs used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudentSchemaEditorScreen(
    projectId: Long,
    onBack: () -> Unit,
    viewModel: StudentSchemaViewModel = hiltViewModel()
) {
    // Keyed on projectId, so the load runs on first composition and again only when projectId
    // changes, not on each recomposition.
    LaunchedEffect(projectId) { viewModel.loadSchema(projectId) }
    val fieldsState = viewModel.schemaFields.collectAsState()
    
    var showDialog by remember { mutableStateOf(false) }
    // These are held as MutableState objects, not only as delegates, because SchemaEditorList
    // receives the states and writes them to put the dialog into edit mode; null means no field is
    // being edited.
    val editingFieldState = remember { mutableStateOf<TeacherField?>(null) }
    var editingField by editingFieldState
    val formNameState = remember { mutableStateOf("") }
    var formName by formNameState
    val formTypeState = remember { mutableStateOf("Text") }
    var formType by formTypeState
    val formOptionsState = remember { mutableStateOf("") }
    var formOptions by formOptionsState
    var typeExpanded by remember { mutableStateOf(false) }
    // This order is the order of the type menu, and "Text" is the default that resetFormState
    // restores.
    val fieldTypes = listOf("Text", "Number", "Phone", "Email", "Date", "Dropdown")

    val isSaving by viewModel.isSaving.collectAsState()
    // The State itself goes to SchemaEditorList, while the unwrapped isLocked hides the add button
    // whenever the schema is locked.
    val lockedState = viewModel.isSchemaLocked.collectAsState()
    val isLocked by lockedState

    // Clears both dialog triggers, since the dialog stays open while either showDialog or
    // editingField is set, and restores a blank add form with type "Text".
    fun resetFormState() {
        showDialog = false; editingField = null; formName = ""; formType = "Text"; formOptions = ""; typeExpanded = false
    }

    // Add mode is showDialog with no editingField; edit mode is any non-null editingField,
    // whatever showDialog holds.
    if (showDialog || editingField != null) {
        // On Save a blank name keeps the dialog open and saves nothing. Otherwise the trimmed
        // name, the type and, for Dropdown only, the options form the field; options are split on
        // commas, trimmed, and blanks are dropped, so " a, ,b " gives a and b. In edit mode
        // updateField gets the edited field's old name together with the new field.
        AlertDialog(
            onDismissRequest = { resetFormState() },
            title = { if (editingField != null) Text("Edit Field") else Text("Add Field") },
            text = { 
                Column {
                    OutlinedTextField(value = formName, onValueChange = { formName = it }, label = { Text("Display Name*") }, singleLine = true)
                    Spacer(modifier = Modifier.height(8.dp))
                    // onExpandedChange toggles typeExpanded when the anchor field is tapped, and
                    // picking a type also closes the menu.
                    ExposedDropdownMenuBox(expanded = typeExpanded, onExpandedChange = { typeExpanded = it }) {
                        // Read-only with an ignored onValueChange, so the type can only come from
                        // the menu; menuAnchor ties the menu's position to this field.
                        OutlinedTextField(value = formType, onValueChange = {}, readOnly = true, label = { Text("Field Type") }, trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = typeExpanded) }, modifier = Modifier.menuAnchor().fillMaxWidth())
                        ExposedDropdownMenu(expanded = typeExpanded, onDismissRequest = { typeExpanded = false }) {
                            fieldTypes.forEach { type ->
                                DropdownMenuItem(text = { Text(type) }, onClick = { formType = type; typeExpanded = false })
                            }
                        }
                    }
                    // Options are shown only for "Dropdown"; formOptions keeps its text if the
                    // type is switched away, but only a dropdown saves options.
                    if (formType == "Dropdown") {
                        OutlinedTextField(value = formOptions, onValueChange = { formOptions = it }, label = { Text("Options (comma-separated)") }, singleLine = true)
                    }
                }
            },
            confirmButton = {
                Button(onClick = {
                    if (formName.isBlank()) return@Button
                    val options = if (formType == "Dropdown") formOptions.split(",").map { it.trim() }.filter { it.isNotEmpty() } else emptyList()
                    val field = TeacherField(formName.trim(), formType, options)
                    if (editingField != null) viewModel.updateField(editingField!!.name, field)
                    else viewModel.addField(field)
                    resetFormState()
                }) {
                    Text("Save")
                }
            },
            dismissButton = { TextButton(onClick = { resetFormState() }) { Text("Cancel") } }
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Student Schema") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
                actions = {
                    // Spinner while saving, save action otherwise
                    if (isSaving) {
                        // Shown instead of the save icon while isSaving is true, so no second save
                        // can be started from the top bar until it ends.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            CircularProgressIndicator(modifier = Modifier.padding(12.dp).size(18.dp), strokeWidth = 2.dp)
                            Text("Saving", style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(end = 8.dp))
                        }
                    } else {
                    // Saves the schema for projectId; Add and Edit in the dialog call addField and
                    // updateField instead.
                    IconButton(onClick = { viewModel.saveSchema(projectId) }) {
                    Icon(Icons.Default.Done, "Save Schema")
                    }
                    }
                }
            )
        },
        floatingActionButton = { if (!isLocked) ExtendedFloatingActionButton(onClick = { showDialog = true }, text = { Text("Add Field") }, icon = { Icon(Icons.Default.Add, "Add Field") }) },
        // The field list with the lock card, shared with the teacher editor (kind 0); its Edit fills
        // the form states above and opens the dialog in edit mode.
        content = SchemaEditorList(lockedState, viewModel, projectId, fieldsState, formNameState, formTypeState, formOptionsState, editingFieldState, 0)
    )
}
