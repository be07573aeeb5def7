/*
 * Provides a confirm button that passes every form state and the view model to submitHomeForm when
 * tapped.
 */
package app.ui.compose

import android.content.Context

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import app.ui.homecontent.SubmitButtonLabel
import app.ui.homecontent.submitHomeForm
import com.braribex.idstudio.ui.home.HomeViewModel

@Composable fun HomeConfirmButton(context: Context, showDialog: MutableState<Boolean>, errorText: MutableState<String>, nameInput: MutableState<String>, sectionInput: MutableState<String>, yearInput: MutableState<String>, teacherInput: MutableState<String>, schoolInput: MutableState<String>, notesInput: MutableState<String>, viewModel: HomeViewModel) {
    // The button stays disabled while the name is blank or only whitespace. So submitHomeForm is
    // reached only with a non-blank name, while the other inputs may be empty.
    TextButton(onClick = { submitHomeForm(context, showDialog, errorText, nameInput, sectionInput, yearInput, teacherInput, schoolInput, notesInput, viewModel) }, enabled = nameInput.value.isNotBlank()) { SubmitButtonLabel() }
}
