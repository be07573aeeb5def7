package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.j
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.project.ui.ComposeSingletons
import app.project.ui.ProjectDialogAction
import app.ui.compose.FocusRequestEffect
import app.ui.screens2.SortMenuAction
import com.braribex.idstudio.ui.home.HomeViewModel
import com.braribex.idstudio.ui.project.ProjectViewModel

/**
 * Source form of the composable lambdas of the home and project screens merged in one class (the
 * compiled form stands in m_2.kt, out of the build); `variant` picks the body that runs. Only the
 * variants the screens construct are here: 6 the home header, 7 to 10 the project screen.
 */
@Suppress("UNCHECKED_CAST")
class m_2(private val first: Any?, private val second: Any?, private val third: Any?, private val variant: Int) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be the Composer and p2 the changed flags. A variant outside 6 to 10 composes
     * nothing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A composable lambda compiles to a function of the Composer and the changed flags.
        fun compose(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
        when (variant) {
            6 -> compose {
                val homeViewModel = first as HomeViewModel
                val editing = second as MutableState<Boolean>
                val query = third as State<String>
                // editing and query go in as state objects, not values, so HomeHeader reads the
                // latest value on each recomposition.
                HomeHeader(homeViewModel, editing, query)
            }
            7 -> compose {
                val projectViewModel = first as ProjectViewModel
                val function06 = second as Function0<Unit>
                val mutableState5 = third as MutableState<Boolean>
                // While the search is open the icon closes it and clears the query; otherwise it
                // runs the caller's action.
                if (mutableState5.value) {
                    // Keyed only on the view model, so mutableState5 is the one captured at first
                    // composition. A new state object under the same view model keeps the old one.
                    val onClose = remember(projectViewModel) { ProjectDialogAction(projectViewModel, mutableState5, 0) }
                    IconButton(onClick = onClose as () -> Unit, content = ComposeSingletons.editingActionIcon)
                } else {
                    // The caller's action is passed through as is, with no remember and no
                    // wrapping.
                    IconButton(onClick = function06, content = ComposeSingletons.idleActionIcon)
                }
            }
            8 -> compose {
                val state2 = first as State<*>
                val projectViewModel2 = second as ProjectViewModel
                val mutableState6 = third as MutableState<*>
                // The confirm handler is rebuilt when either the observed state or the view model
                // changes, since both are captured.
                val onConfirm = remember(state2, projectViewModel2) { j(projectViewModel2, state2, mutableState6, 9) }
                // mutableState6 is not a key, so a different state instance keeps the handler
                // built with the first one.
                Button(onClick = onConfirm as () -> Unit, content = ComposeSingletons.confirmButtonContent)
            }
            9 -> compose {
                val state3 = first as State<*>
                val mutableList = second as ArrayList<*>
                val projectViewModel3 = third as ProjectViewModel
                // The dialog body is limited to 80 % of the available height so the list scrolls
                // inside it instead of growing without limit.
                Column(modifier = Modifier.fillMaxHeight(0.8f)) {
                    Text("Map the columns from your file to the fields in this class.")
                    Spacer(Modifier.height(16.dp))
                    // The list content captures the state, the list and the view model; a change
                    // to any of them rebuilds it, and LazyColumn then recomputes its items.
                    val listContent = remember(state3, mutableList, projectViewModel3) {
                        androidx.compose.foundation.o_2(state3, mutableList, projectViewModel3, 7)
                    }
                    // listContent is the o_2 kind 7 builder, which adds one row per CSV header.
                    LazyColumn(content = listContent as LazyListScope.() -> Unit)
                }
            }
            10 -> compose {
                val projectViewModel4 = first as ProjectViewModel
                val s = second as String
                val mutableState7 = third as MutableState<*>
                // Keyed on the view model and the string, because the handler acts on that
                // string value.
                val onConfirm = remember(projectViewModel4, s) { j(projectViewModel4, s, mutableState7, 8) }
                // mutableState7 is not a key, so the handler keeps the state instance captured
                // first.
                TextButton(onClick = onConfirm as () -> Unit, content = ComposeSingletons.confirmTextButtonContent)
            }
        }
        // Every variant returns Unit, including an unknown one.
        return Unit
    }
}

/**
 * The home header (HomeScreen.kt:199): the title column, with the search field while editing or
 * the subtitle otherwise, beside the search and sort buttons.
 */
@Composable
private fun HomeHeader(homeViewModel: HomeViewModel, editing: MutableState<Boolean>, query: State<String>) {
    // Title column and action row sit at opposite ends of the row, aligned to the top; only the
    // bottom padding is set.
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Holds the title and, below it, either the search field or the subtitle.
        Column {
            Text("ID Studio", fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.headlineLarge)
            Spacer(Modifier.height(4.dp))
            if (editing.value) {
                // One focus requester for as long as the editing branch stays; the effect moves
                // focus to the field when editing begins.
                val focusRequester = remember { FocusRequester() }
                // The effect restarts whenever editing.value changes. It is composed only while
                // editing is true, so it runs once each time editing begins.
                LaunchedEffect(editing.value) { FocusRequestEffect(focusRequester) }
                // e_2 kind 14 sends each edit to setSearchQuery. The field shows query.value, so
                // the text changes only once that state updates.
                TextField(
                    value = query.value,
                    onValueChange = remember(homeViewModel) { e_2(homeViewModel, 14) } as (String) -> Unit,
                    modifier = Modifier.fillMaxWidth(0.8f).focusRequester(focusRequester),
                    placeholder = { Text("Search projects") },
                    singleLine = true,
                    // Transparent container and indicators blend the field into the header.
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
            } else {
                // The subtitle uses onPrimaryContainer at 80 % alpha, so it reads as secondary to
                // the title.
                Text(
                    "Manage your ID card projects",
                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
        Row {
            // The same flag chooses the action icon: closing the search also clears the query.
            if (editing.value) {
                // Remembered per view model, so the editing state captured at first composition is
                // the one this action uses.
                val onClose = remember(homeViewModel) { SortMenuAction(homeViewModel, editing, 0) }
                IconButton(onClick = { onClose.invoke() }) { Icon(Icons.Filled.Close, "Close search") }
            } else {
                // Opening the search only sets the flag; the effect above then moves focus to the
                // field.
                IconButton(onClick = { editing.value = true }) { Icon(Icons.Filled.Search, "Search") }
            }
            // The box anchors the sort menu to its button.
            Box {
                // The menu's open flag is local and starts closed. It is lost when the header
                // leaves composition.
                val menuExpanded = remember { mutableStateOf(false) }
                val sortOption = homeViewModel.sortOption.collectAsState()
                IconButton(onClick = { menuExpanded.value = true }) { Icon(Icons.AutoMirrored.Filled.Sort, "Sort") }
                // Dismissing only closes the menu. The content lambda gets the same flag and the
                // collected sort option.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                    content = androidx.compose.material3.carousel.a_2(homeViewModel, menuExpanded, sortOption, 2) as @Composable ColumnScope.() -> Unit
                )
            }
        }
    }
}
