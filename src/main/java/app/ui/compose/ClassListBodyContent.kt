/*
 * Shows one of three bodies for the class list, checked in order: a spinner while loading, an
 * empty-state message when the filtered list is empty, and otherwise a two-column grid or a single
 * list depending on the grid flag. Every input arrives as a State holder that is read through
 * .value here, so a change to any of them recomposes this body. Both layouts build each row
 * through StudentItemContent and pass it the shared selection set. While showOverlay is true, a
 * dimmed layer is drawn last, over whichever body is showing.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Group
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.ui.empty.EmptyStateViews.EmptyStateView
import com.braribex.idstudio.domain.model.Student

@Composable fun BoxScope.ClassListBodyContent(filteredStudents: State<List<Student>>, onStudentClick: (Long) -> Unit, folderPath: State<String?>, columns: State<List<String>>, highlightStudentId: State<Long?>, isLoading: State<Boolean>, isSearching: MutableState<Boolean>, searchText: State<String>, isGridMode: State<Boolean>, selectedStudents: MutableState<Set<Long>>, showOverlay: MutableState<Boolean>) {
    // Loading is checked first, so a reload with zero students shows the spinner rather than the
    // empty message. The message itself depends on isSearching: a search for "ann" gives No
    // results found for 'ann'.
    if (isLoading.value) Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    else if (filteredStudents.value.isEmpty()) EmptyStateView(icon = Icons.Filled.Group, message = if (isSearching.value) "No results found for '${searchText.value}'" else "No students found in this class.")
    else if (isGridMode.value) LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        val students = filteredStudents.value
        // Keys are student ids, so each id must appear once in the list, because lazy layouts
        // reject duplicate keys. The StudentItemContent call returns a function, which is then
        // applied to the item scope and the index.
        items(students.size, key = { students[it].id }) { i -> StudentItemContent(students, onStudentClick, folderPath, columns, selectedStudents, highlightStudentId)(this, i) }
    }
    else LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The list view mirrors the grid and passes the same selection state, so switching
        // layouts keeps the selection.
        val students = filteredStudents.value
        items(students.size, key = { students[it].id }) { i -> StudentItemContent(students, onStudentClick, selectedStudents, highlightStudentId, columns, folderPath)(this, i) }
    }
    // Dimmed full-screen layer that closes itself when tapped
    if (showOverlay.value) {
        // The source is remembered so it survives recomposition, and indication null means a tap
        // shows no ripple. The layer is drawn after the list, so its clickable catches taps before
        // they reach the content below.
        val interactionSource = remember { MutableInteractionSource() }
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).clickable(interactionSource = interactionSource, indication = null) { showOverlay.value = false })
    }
}
