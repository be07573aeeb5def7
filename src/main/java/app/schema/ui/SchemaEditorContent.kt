/*
 * Builds the field editor form as a composable lambda instead of composing it directly, so the
 * caller decides where the form is shown. The form reads and writes only the MutableState objects
 * passed in. It holds a name field, a read-only type picker whose menu lists the given options,
 * and an options text field that appears only while the type text equals "Dropdown". One Boolean
 * state opens and closes the menu, and picking an item sets the type text and closes the menu in
 * the same click. The student and teacher builders produce identical forms.
 */
package app.schema.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Field editor form; variant 0 belongs to the student schema editor, any other value to the teacher one.
fun SchemaEditorContent(
    textState: MutableState<String>,
    expandedState: MutableState<Boolean>,
    typeState: MutableState<String>,
    options: List<String>,
    dropdownState: MutableState<String>,
    variant: Int,
): @Composable () -> Unit = when (variant) {
    // Arguments are passed by position, so typeState becomes the picker's text and dropdownState
    // the comma-separated options text; any variant other than 0, for example 1 or -3, gets the
    // teacher form.
    0 -> studentContent(textState, expandedState, typeState, options, dropdownState)

    else -> teacherContent(textState, expandedState, typeState, options, dropdownState)
}

/**
 * Each state's value is read inside the returned lambda, so the form recomposes whenever one of
 * those states changes; the states themselves come from the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun studentContent(
    nameText: MutableState<String>,
    typeExpanded: MutableState<Boolean>,
    typeMenuText: MutableState<String>,
    dropdownOptions: List<String>,
    valuesText: MutableState<String>,
): @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement
            .Top,
    ) {
        OutlinedTextField(
            value = nameText.value,
            onValueChange = { nameText.value = it },
            label = { Text("Field name") },
            modifier = Modifier
                .fillMaxWidth().padding(bottom = 8.dp),
            singleLine = true,
        )
        // Tapping the anchor field flips typeExpanded through onExpandedChange; the same state
        // drives the menu, the trailing arrow icon and dismissal.
        ExposedDropdownMenuBox(
            expanded = typeExpanded.value,
            onExpandedChange = { typeExpanded.value = it },
            modifier = Modifier
                .fillMaxWidth().padding(bottom = 8.dp),
        ) {
            // The type text is read-only with a no-op onValueChange, so it changes only through a
            // menu item click; menuAnchor positions the menu against this field.
            OutlinedTextField(
                value = typeMenuText.value,
                onValueChange = {},
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = typeExpanded.value) },
                modifier = Modifier
                    .menuAnchor().fillMaxWidth(),
                label = { Text(text = "Type") },
            )
            // Tapping outside closes the menu and leaves typeMenuText unchanged.
            ExposedDropdownMenu(
                expanded = typeExpanded.value,
                onDismissRequest = { typeExpanded.value = false },
            ) {
                // The index is advanced before the item is built, so each onClick lambda captures
                // its own option string s; an empty option list gives a menu with no items.
                var idx = 0
                while (idx < dropdownOptions.size) {
                    val s = dropdownOptions[idx]
                    idx++
                    DropdownMenuItem(
                        text = { Text(s) },
                        onClick = {
                            typeMenuText.value = s
                            typeExpanded.value = false
                        },
                    )
                }
            }
        }
        // The comparison is exact and case-sensitive, the same check SchemaSaveAction uses to
        // decide whether options are saved; for "dropdown" the options field stays hidden.
        if (typeMenuText.value == "Dropdown") {
            OutlinedTextField(
                value = valuesText.value,
                onValueChange = { valuesText.value = it },
                label = { Text("Options (comma separated)") },
                modifier = Modifier
                    .fillMaxWidth(),
                singleLine = false,
            )
        }
    }
}

/**
 * Same form and state wiring as studentContent, line for line; a change to one form does not reach
 * the other.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun teacherContent(
    nameText: MutableState<String>,
    typeExpanded: MutableState<Boolean>,
    typeMenuText: MutableState<String>,
    dropdownOptions: List<String>,
    valuesText: MutableState<String>,
): @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement
            .Top,
    ) {
        OutlinedTextField(
            value = nameText.value,
            onValueChange = { nameText.value = it },
            label = { Text("Field name") },
            modifier = Modifier
                .fillMaxWidth().padding(bottom = 8.dp),
            singleLine = true,
        )
        ExposedDropdownMenuBox(
            expanded = typeExpanded.value,
            onExpandedChange = { typeExpanded.value = it },
            modifier = Modifier
                .fillMaxWidth().padding(bottom = 8.dp),
        ) {
            OutlinedTextField(
                value = typeMenuText.value,
                onValueChange = {},
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = typeExpanded.value) },
                modifier = Modifier
                    .menuAnchor().fillMaxWidth(),
                label = { Text(text = "Type") },
            )
            ExposedDropdownMenu(
                expanded = typeExpanded.value,
                onDismissRequest = { typeExpanded.value = false },
            ) {
                var idx = 0
                while (idx < dropdownOptions.size) {
                    val s = dropdownOptions[idx]
                    idx++
                    DropdownMenuItem(
                        text = { Text(s) },
                        onClick = {
                            typeMenuText.value = s
                            typeExpanded.value = false
                        },
                    )
                }
            }
        }
        if (typeMenuText.value == "Dropdown") {
            OutlinedTextField(
                value = valuesText.value,
                onValueChange = { valuesText.value = it },
                label = { Text("Options (comma separated)") },
                modifier = Modifier
                    .fillMaxWidth(),
                singleLine = false,
            )
        }
    }
}
