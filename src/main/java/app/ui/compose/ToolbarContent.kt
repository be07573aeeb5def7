package app.ui.compose

import android.content.Context

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import app.data.entity.StudentEntity
import app.ui.homecontent.SubmitButtonLabel
import app.ui.homecontent.submitHomeForm
import com.braribex.idstudio.ui.classlist.ClassListViewModel
import com.braribex.idstudio.ui.home.HomeViewModel

/**
 * Picks one of two top bars: the selection bar whenever any student id is selected, otherwise the
 * class bar with search and grid toggle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun ToolbarContent(selectedStudents: MutableState<Set<Long>>, filteredStudents: State<List<StudentEntity>>, viewModel: ClassListViewModel, showSelectionMenu: MutableState<Boolean>, className: String, isSearching: MutableState<Boolean>, searchText: State<String>, onBack: () -> Unit, onToggleGridMode: () -> Unit, isGridMode: State<Boolean>) {
    // Selection mode gets its own bar; both bars are rounded at the bottom
    if (selectedStudents.value.isNotEmpty()) TopAppBar(title = { SelectionTitle(selectedStudents) }, modifier = Modifier.clip(RoundedCornerShape(bottomStart = 32.dp, bottomEnd = 32.dp)), navigationIcon = { SelectionNavigationIcon(selectedStudents) }, actions = { SelectionActions(filteredStudents, viewModel, showSelectionMenu, selectedStudents) }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.secondaryContainer, titleContentColor = MaterialTheme.colorScheme.onSecondaryContainer))
    else TopAppBar(title = { ClassTitle(viewModel, className, isSearching, searchText) }, modifier = Modifier.clip(RoundedCornerShape(bottomStart = 32.dp, bottomEnd = 32.dp)), navigationIcon = { ClassNavigationIcon(viewModel, onBack, isSearching) }, actions = { ClassActions(viewModel, isSearching, onToggleGridMode, isGridMode) }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer, titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer))
}

/**
 * Confirm action for the home form; it stays disabled until the name field has non-whitespace
 * text, so submitHomeForm is never reached with a blank name. Every field's state is passed
 * through so the submit step can read and reset them.
 */
@Composable fun HomeConfirmButton(context: Context, showDialog: MutableState<Boolean>, errorText: MutableState<String>, nameInput: MutableState<String>, sectionInput: MutableState<String>, yearInput: MutableState<String>, teacherInput: MutableState<String>, schoolInput: MutableState<String>, notesInput: MutableState<String>, viewModel: HomeViewModel) {
    // Only the name is checked here; the other fields may be empty when the form is submitted.
    TextButton(onClick = { submitHomeForm(context, showDialog, errorText, nameInput, sectionInput, yearInput, teacherInput, schoolInput, notesInput, viewModel) }, enabled = nameInput.value.isNotBlank()) { SubmitButtonLabel() }
}
