/*
 * Defines a composable function object whose invoke draws one of thirty small pieces of screen
 * content, picked by caseIndex: selection counts, dialog buttons, text fields, dropdown arrows, a
 * save icon and a toggle. Every piece reads or writes the one MutableState given to the
 * constructor. invoke sends control to a private composable, and that composable casts state.value
 * to the type it needs: Set<String> for counts and delete messages, String for text fields and the
 * folder message, Boolean for toggles and icons. Each caseIndex must therefore be paired with a
 * state holding the matching type, or the cast throws ClassCastException.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.contextmenu.provider.b_2
import androidx.compose.foundation.text.contextmenu.provider.c_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.project.ui.ComposeSingletons
import app.project.ui.StateSetterAction
import app.teacherlist.ScreenLambdas
import app.ui.screens2.ComposableLambdas

// Composable content for several screens; caseIndex picks which one is drawn.
internal class ScreenLambda(
    private val state: MutableState<*>,
    private val caseIndex: Int
) : @Composable () -> Unit {
    /**
     * Shows the size of the selected set, so a set of three entries gives "3 selected". Because of
     * erasure, the cast checks only that the value is a Set, and size never reads the elements.
     */
    @Composable
    private fun classListSelectedCount() {
        Text(text = "${(state.value as Set<String>).size} selected")
    }

    @Composable
    private fun classListSelectionIconButton() {
        // remember with no keys builds the c_2 handler on first composition and returns that same
        // object on every recomposition. Since state is a constructor val, the cached handler
        // always wraps this object's state. The number 10 is passed through unchanged and is what
        // sets this button apart from the other c_2 buttons.
        IconButton(
            onClick = remember {
                c_2(
                    state,
                    10
                )
            },
            content = ClassListSingletons.selectionIconContent,
        )
    }

    @Composable
    private fun classListDeleteDialogButton() {
        // Same caching pattern as the selection button, with 2 as the number handed to c_2.
        TextButton(
            onClick = remember {
                c_2(
                    state,
                    2
                )
            },
            content = ClassListSingletons.deleteDialogButtonText,
        )
    }

    @Composable
    private fun classListDeleteMessage() {
        // Uses the same Set size as the count text, so an empty set reads "delete 0 student(s)";
        // the wording does not change for one item.
        Text(text = "Are you sure you want to delete ${(state.value as Set<String>).size} student(s)? This action cannot be undone.")
    }

    @Composable
    private fun classListFirstDialogButton() {
        // Handler built once from state and 11, then reused across recompositions.
        TextButton(
            onClick = remember {
                c_2(
                    state,
                    11
                )
            },
            content = ClassListSingletons.firstDialogButtonText,
        )
    }

    @Composable
    private fun classListFirstDialogField() {
        // state must hold a String here, and the field shows exactly that string. Typing goes to
        // the remembered b_2 handler, created with 2, which receives each new text value.
        OutlinedTextField(
            value = state.value as String,
            onValueChange = remember {
                b_2(
                    state,
                    2
                )
            },
            modifier = Modifier.fillMaxWidth(),
            label = ClassListSingletons.firstDialogLabel,
            singleLine = true,
        )
    }

    @Composable
    private fun classListSecondDialogButton() {
        // Paired with the second class-list field; c_2 gets 3.
        TextButton(
            onClick = remember {
                c_2(
                    state,
                    3
                )
            },
            content = ClassListSingletons.secondDialogButtonText,
        )
    }

    @Composable
    private fun classListSecondDialogField() {
        // Like the first class-list field but with b_2 number 1. Both class-list fields fill the
        // available width, while the home and project fields further down do not.
        OutlinedTextField(
            value = state.value as String,
            onValueChange = remember {
                b_2(
                    state,
                    1
                )
            },
            modifier = Modifier.fillMaxWidth(),
            label = ClassListSingletons.secondDialogLabel,
            singleLine = true,
        )
    }

    @Composable
    private fun homeFirstDialogButton() {
        // Home-screen buttons follow the class-list pattern, drawing their label from
        // ComposableLambdas; this one passes 15.
        TextButton(
            onClick = remember {
                c_2(
                    state,
                    15
                )
            },
            content = ComposableLambdas.firstDialogButtonText,
        )
    }

    @Composable
    private fun homeFirstDialogField() {
        // Has no fillMaxWidth modifier, so the field keeps its default width; b_2 number 3.
        OutlinedTextField(
            value = state.value as String,
            onValueChange = remember {
                b_2(
                    state,
                    3
                )
            },
            label = ComposableLambdas.firstDialogLabel,
            singleLine = true,
        )
    }

    @Composable
    private fun homeSecondDialogButton() {
        // c_2 number 27, with its label from ComposableLambdas.
        TextButton(
            onClick = remember {
                c_2(
                    state,
                    27
                )
            },
            content = ComposableLambdas.secondDialogButtonText,
        )
    }

    @Composable
    private fun homeSecondDialogField() {
        // Text comes from a String state; edits go to b_2 number 5.
        OutlinedTextField(
            value = state.value as String,
            onValueChange = remember {
                b_2(
                    state,
                    5
                )
            },
            label = ComposableLambdas.secondDialogLabel,
            singleLine = true,
        )
    }

    @Composable
    private fun homeThirdDialogButton() {
        // c_2 number 16 for the third home dialog.
        TextButton(
            onClick = remember {
                c_2(
                    state,
                    16
                )
            },
            content = ComposableLambdas.thirdDialogButtonText,
        )
    }

    @Composable
    private fun homeThirdDialogField() {
        // b_2 number 4, so the numbers do not follow the order of the fields.
        OutlinedTextField(
            value = state.value as String,
            onValueChange = remember {
                b_2(
                    state,
                    4
                )
            },
            label = ComposableLambdas.thirdDialogLabel,
            singleLine = true,
        )
    }

    @Composable
    private fun homeFolderExistsMessage() {
        // The folder name from state is placed between single quotes exactly as stored, with no
        // trimming or escaping.
        Text(text = "A project folder named '${state.value as String}' already exists. Do you want to merge into it or create a new copy?")
    }

    @Composable
    private fun homeDeleteDialogButton() {
        // c_2 number 21 confirms the delete in the home dialog.
        TextButton(
            onClick = remember {
                c_2(
                    state,
                    21
                )
            },
            content = ComposableLambdas.deleteDialogButtonText,
        )
    }

    @Composable
    private fun homeDeleteMessage() {
        // The project count is the size of the Set in state; an empty set gives "0 project(s)".
        Text(text = "Are you sure you want to delete ${(state.value as Set<String>).size} project(s)? This action cannot be undone.")
    }

    @Composable
    private fun homeSelectedCount() {
        // Same text as the class-list count, but read from whatever Set this instance holds.
        Text(text = "${(state.value as Set<String>).size} selected")
    }

    @Composable
    private fun homeSelectionIconButton() {
        // c_2 number 17 handles the home selection icon.
        IconButton(
            onClick = remember {
                c_2(
                    state,
                    17
                )
            },
            content = ComposableLambdas.selectionIconContent,
        )
    }

    @Composable
    private fun projectSecondDialogButton() {
        // Project-screen buttons take their labels from ComposeSingletons; this one passes 28 to
        // c_2.
        TextButton(
            onClick = remember {
                c_2(
                    state,
                    28
                )
            },
            content = ComposeSingletons.secondDialogButtonText,
        )
    }

    @Composable
    private fun projectSecondDialogLastButton() {
        // This button, unlike its siblings, remembers a StateSetterAction built with state and 11,
        // not a c_2 handler.
        TextButton(
            onClick = remember {
                StateSetterAction(
                    state,
                    11
                )
            },
            content = ComposeSingletons.secondDialogLastButtonText,
        )
    }

    @Composable
    private fun projectSecondDialogField() {
        // Needs a String state; edits go to b_2 number 8.
        OutlinedTextField(
            value = state.value as String,
            onValueChange = remember {
                b_2(
                    state,
                    8
                )
            },
            label = ComposeSingletons.secondDialogLabel,
            singleLine = true,
        )
    }

    @Composable
    private fun projectFirstDialogButton() {
        // c_2 number 29 for the first project dialog.
        TextButton(
            onClick = remember {
                c_2(
                    state,
                    29
                )
            },
            content = ComposeSingletons.firstDialogButtonText,
        )
    }

    @Composable
    private fun projectToggleButton() {
        // The Boolean is read once per composition. false shows the inactive label wired to
        // StateSetterAction 2, and true shows the active label wired to StateSetterAction 6. Each
        // branch holds its own remember slot, so flipping the value changes both the label and the
        // handler.
        val value = state.value as Boolean
        if (!value) TextButton(
            onClick = remember { StateSetterAction(state, 2) },
            content = ComposeSingletons.inactiveToggleText,
        ) else TextButton(
            onClick = remember { StateSetterAction(state, 6) },
            content = ComposeSingletons.activeToggleText,
        )
    }

    @Composable
    private fun studentSchemaTrailingIcon() {
        // The dropdown arrow's direction follows the Boolean in state, so true draws it as
        // expanded.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
    }

    @Composable
    private fun teacherSchemaTrailingIcon() {
        // Same as the student schema arrow; only the screen that uses it differs.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
    }

    @Composable
    private fun imageEditorSaveIcon() {
        // While state is true, a 24 dp progress spinner in the onPrimary colour takes the icon's
        // place. When it is false, the Save icon is shown with the content description "Save".
        if (state.value as Boolean) CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = MaterialTheme.colorScheme.onPrimary,
        ) else Icon(
            imageVector = Icons.Filled.Save,
            contentDescription = "Save",
        )
    }

    @Composable
    private fun teacherDetailTrailingIcon() {
        // Expanded arrow for the teacher detail dropdown, read from a Boolean state.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
    }

    @Composable
    private fun teacherListSelectedCount() {
        // Same selection-count text, this time for the teacher list.
        Text(text = "${(state.value as Set<String>).size} selected")
    }

    @Composable
    private fun teacherListDialogButton() {
        // Remembers a StateSetterAction with 21, with its label from ScreenLambdas.
        TextButton(
            onClick = remember {
                StateSetterAction(
                    state,
                    21
                )
            },
            content = ScreenLambdas.dialogButtonText,
        )
    }

    @Composable
    override fun invoke(): Unit {
        // Cases 0 to 28 each map to one composable. else covers 29 and every other value,
        // negatives included, so an index out of range quietly draws the teacher-list dialog
        // button; for example, caseIndex 23 draws the project toggle.
        when (caseIndex) {
            0 ->
                classListSelectedCount()

            1 ->
                classListSelectionIconButton()

            2 ->
                classListDeleteDialogButton()

            3 ->
                classListDeleteMessage()

            4 ->
                classListFirstDialogButton()

            5 ->
                classListFirstDialogField()

            6 ->
                classListSecondDialogButton()

            7 ->
                classListSecondDialogField()

            8 ->
                homeFirstDialogButton()

            9 ->
                homeFirstDialogField()

            10 ->
                homeSecondDialogButton()

            11 ->
                homeSecondDialogField()

            12 ->
                homeThirdDialogButton()

            13 ->
                homeThirdDialogField()

            14 ->
                homeFolderExistsMessage()

            15 ->
                homeDeleteDialogButton()

            16 ->
                homeDeleteMessage()

            17 ->
                homeSelectedCount()

            18 ->
                homeSelectionIconButton()

            19 ->
                projectSecondDialogButton()

            20 ->
                projectSecondDialogLastButton()

            21 ->
                projectSecondDialogField()

            22 ->
                projectFirstDialogButton()

            23 ->
                projectToggleButton()

            24 ->
                studentSchemaTrailingIcon()

            25 ->
                teacherSchemaTrailingIcon()

            26 ->
                imageEditorSaveIcon()

            27 ->
                teacherDetailTrailingIcon()

            28 ->
                teacherListSelectedCount()

            else ->
                teacherListDialogButton()
        }
    }
}
