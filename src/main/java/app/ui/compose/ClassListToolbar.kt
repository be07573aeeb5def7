/*
 * Supplies the class list's top-bar slots: a count title, a clear-selection icon and a delete
 * action for selection mode, and a title, navigation icon and actions for browsing. The selection
 * set and the isSearching flag are MutableState objects shared by these functions and the caller.
 * ClassActions opens search by setting isSearching. After that, ClassTitle swaps in the text
 * field, ClassNavigationIcon swaps the back arrow for a close icon, and ClassActions draws nothing
 * until search ends.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import classlist.ClassSortOrder
import com.braribex.idstudio.ui.classlist.ClassListViewModel
import composeui.ClassListStateAction

@Composable
fun SelectionTitle(selectedStudents: MutableState<Set<Long>>) {
    Text("${selectedStudents.value.size} selected")
}

@Composable
fun SelectionNavigationIcon(selectedStudents: MutableState<Set<Long>>) {
    // Assigning a new empty set, rather than changing the old one in place, is what lets readers
    // of selectedStudents see the change.
    IconButton(onClick = { selectedStudents.value = emptySet() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Clear selection")
    }
}

/**
 * Deletes the selected students; with confirm-delete on, the confirmation dialog opens instead.
 */
@Composable
fun SelectionActions(confirmDelete: Boolean, viewModel: ClassListViewModel, showDeleteConfirm: MutableState<Boolean>, selectedStudents: MutableState<Set<Long>>) {
    IconButton(onClick = {
        if (confirmDelete) {
            showDeleteConfirm.value = true
        } else {
            // Reads the selection before the next line clears it. Swapping the two lines would
            // pass an empty set.
            viewModel.deleteStudents(selectedStudents.value)
            selectedStudents.value = emptySet()
        }
    }) {
        Icon(Icons.Filled.Delete, contentDescription = "Delete Selected")
    }
}

/**
 * The class name, or the search field while searching; the field takes focus when it opens and
 * every change goes to the view model's query.
 */
@Composable
fun ClassTitle(viewModel: ClassListViewModel, className: String, isSearching: MutableState<Boolean>, searchText: String) {
    if (isSearching.value) {
        // Kept across recompositions so the same requester stays attached to the field below.
        val focusRequester = remember { FocusRequester() }
        // The effect runs after composition, once the focusRequester modifier is attached, and
        // runs again only when the field leaves and re-enters composition. Requesting focus
        // through an unattached requester fails in Compose.
        LaunchedEffect(isSearching.value) { FocusRequestEffect(focusRequester) }
        // The field shows searchText from the caller, not the typed text directly, so each
        // keystroke appears only once the caller passes the updated query back in.
        TextField(
            value = searchText,
            onValueChange = { viewModel.setSearchQuery(it) },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            placeholder = { Text("Search students...") },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent
            )
        )
    } else {
        Text(className)
    }
}

/**
 * Back while browsing; while searching the same place closes the search and clears the query.
 */
@Composable
fun ClassNavigationIcon(viewModel: ClassListViewModel, onBack: () -> Unit, isSearching: MutableState<Boolean>) {
    if (isSearching.value) {
        // Remembered per viewModel, so recomposition reuses one action object.
        IconButton(onClick = remember(viewModel) { ClassListStateAction(viewModel, isSearching, 0) }, content = ClassListComposables.editingActionIcon)
    } else {
        IconButton(onClick = onBack, content = ClassListComposables.idleActionIcon)
    }
}

/**
 * Search, and a menu with the schema editor, the grid/list switch and the three sort orders (the
 * current one checked).
 */
@Composable
fun ClassActions(viewModel: ClassListViewModel, isSearching: MutableState<Boolean>, onEditSchema: () -> Unit, isGridMode: Boolean) {
    // Returns before any menu state is remembered, so after a search ends the menu starts closed.
    if (isSearching.value) return
    IconButton(onClick = { isSearching.value = true }) {
        Icon(Icons.Filled.Search, contentDescription = "Search")
    }
    val menuExpanded = remember { mutableStateOf(false) }
    // Collected here so the check marks below recompose whenever the view model's sort order
    // changes.
    val sortOption = viewModel.sortOption.collectAsState()
    Box {
        IconButton(onClick = { menuExpanded.value = true }) {
            Icon(Icons.Filled.MoreVert, contentDescription = "More Options")
        }
        DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
            // MenuAction closes the menu and then calls onEditSchema. Keying remember on
            // onEditSchema replaces the action when a new callback is passed.
            DropdownMenuItem(
                text = ClassListMenuItems.firstText,
                onClick = remember(onEditSchema) { MenuAction(onEditSchema, menuExpanded, 0) },
                leadingIcon = ClassListMenuItems.firstIcon
            )
            HorizontalDivider()
            // Flips the isGridMode passed in. In grid mode the item reads "List View" and sends
            // false.
            DropdownMenuItem(
                text = { Text(if (isGridMode) "List View" else "Grid View") },
                onClick = {
                    viewModel.setGridView(!isGridMode)
                    menuExpanded.value = false
                },
                leadingIcon = { Icon(if (isGridMode) Icons.Filled.ViewList else Icons.Filled.ViewModule, contentDescription = null) }
            )
            HorizontalDivider()
            // ClassListMenuAction kind 1 sets ID_ASC and closes the menu. Each sort item shows a
            // check only when it matches sortOption.
            DropdownMenuItem(
                text = ClassListMenuItems.thirdText,
                onClick = remember(viewModel) { ClassListMenuAction(viewModel, menuExpanded, 1) },
                trailingIcon = { if (sortOption.value == ClassSortOrder.ID_ASC) Icon(Icons.Filled.Check, contentDescription = null) }
            )
            // Kind 2 maps to NAME_ASC.
            DropdownMenuItem(
                text = ClassListMenuItems.fourthText,
                onClick = remember(viewModel) { ClassListMenuAction(viewModel, menuExpanded, 2) },
                trailingIcon = { if (sortOption.value == ClassSortOrder.NAME_ASC) Icon(Icons.Filled.Check, contentDescription = null) }
            )
            // Kind 3 falls to ClassListMenuAction's else branch, which gives NAME_DESC.
            DropdownMenuItem(
                text = ClassListMenuItems.fifthText,
                onClick = remember(viewModel) { ClassListMenuAction(viewModel, menuExpanded, 3) },
                trailingIcon = { if (sortOption.value == ClassSortOrder.NAME_DESC) Icon(Icons.Filled.Check, contentDescription = null) }
            )
        }
    }
}
