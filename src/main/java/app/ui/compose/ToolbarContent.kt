/*
 * Builds the class screen's top app bar, choosing between a selection bar and the normal class
 * bar. The selection set decides which bar appears. Each bar hands its title, navigation icon and
 * actions to separate composables, which receive the view model and the state they need.
 */
package app.ui.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.braribex.idstudio.ui.classlist.ClassListViewModel

/**
 * A non-empty selection set shows the selection bar in secondary container colours. Because the
 * set is read through .value here, emptying it recomposes into the class bar in primary container
 * colours. The class bar gets the search state, the schema editing callback and the grid flag
 * instead of the selection state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun ToolbarContent(selectedStudents: MutableState<Set<Long>>, confirmDelete: Boolean, viewModel: ClassListViewModel, showSelectionMenu: MutableState<Boolean>, className: String, isSearching: MutableState<Boolean>, searchText: String, onBack: () -> Unit, onEditSchema: () -> Unit, isGridMode: Boolean) {
    // Selection mode gets its own bar; both bars are rounded at the bottom
    if (selectedStudents.value.isNotEmpty()) TopAppBar(title = { SelectionTitle(selectedStudents) }, modifier = Modifier.clip(RoundedCornerShape(bottomStart = 32.dp, bottomEnd = 32.dp)), navigationIcon = { SelectionNavigationIcon(selectedStudents) }, actions = { SelectionActions(confirmDelete, viewModel, showSelectionMenu, selectedStudents) }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.secondaryContainer, titleContentColor = MaterialTheme.colorScheme.onSecondaryContainer))
    else TopAppBar(title = { ClassTitle(viewModel, className, isSearching, searchText) }, modifier = Modifier.clip(RoundedCornerShape(bottomStart = 32.dp, bottomEnd = 32.dp)), navigationIcon = { ClassNavigationIcon(viewModel, onBack, isSearching) }, actions = { ClassActions(viewModel, isSearching, onEditSchema, isGridMode) }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer, titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer))
}
