package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import classlist.ClassSortOrder
import com.braribex.idstudio.ui.classlist.ClassListViewModel

// Composable singletons of the class list screen.
object ClassListComposables {
    val firstOptionLabel: @Composable () -> Unit = {
        Text("Add Teacher", modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.labelLarge)
    }
    val firstOptionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Person, contentDescription = "Add Teacher") }
    val secondOptionLabel: @Composable () -> Unit = {
        Text("Add Student", modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.labelLarge)
    }
    val secondOptionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Person, contentDescription = "Add Student") }
    val editingActionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Close search") }
    val idleActionIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
    val confirmButtonText: @Composable () -> Unit = { Text("Delete") }
}

// Texts and icons of the class list's overflow menu.
object ClassListMenuItems {
    val firstText: @Composable () -> Unit = { Text("Edit Schema") }
    val firstIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null) }
    val thirdText: @Composable () -> Unit = { Text("ID") }
    val fourthText: @Composable () -> Unit = { Text("Name (A-Z)") }
    val fifthText: @Composable () -> Unit = { Text("Name (Z-A)") }
}

/**
 * A menu item that closes the menu and then runs its action.
 */
class MenuAction(
    private val onAction: () -> Unit,
    private val menuExpanded: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    /**
     * The menu is closed before the action runs, so it stays closed even if the action throws.
     */
    override fun invoke() {
        // The cast is unchecked, so callers must pass a state that holds a Boolean.
        @Suppress("UNCHECKED_CAST")
        (menuExpanded as MutableState<Boolean>).value = false
        onAction()
    }
}

/**
 * A menu item (the teacher list's "Edit Schema") that closes the menu and then runs its action.
 */
class MenuItemClickAction(
    private val onItemClick: Function0<*>,
    private val menuExpanded: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    /**
     * Same order as MenuAction: the menu closes first, then the item's action runs.
     */
    override fun invoke() {
        menuExpanded.value = false
        onItemClick()
    }
}

/**
 * A sort item of the class list menu: 1 sorts by ID, 2 by name A-Z, any other value by name Z-A;
 * the menu closes.
 */
class ClassListMenuAction(
    private val viewModel: ClassListViewModel,
    private val menuExpanded: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    /**
     * Sets the sort first and only then closes the menu.
     */
    override fun invoke() {
        viewModel.setSortOption(
            when (kind) {
                // ClassActions passes 1, 2 and 3. Any value other than 1 or 2 sorts Z-A.
                1 -> ClassSortOrder.ID_ASC
                2 -> ClassSortOrder.NAME_ASC
                else -> ClassSortOrder.NAME_DESC
            }
        )
        @Suppress("UNCHECKED_CAST")
        (menuExpanded as MutableState<Boolean>).value = false
    }
}

/**
 * The class list's FAB column, shown while no student is selected: the main button turns its plus
 * 135 degrees while the menu is open. A "Teachers" or "Staff" class offers "Add Teacher" and opens
 * the teacher dialog; any other class offers "Add Student" and opens the student dialog.
 */
@Composable
internal fun ClassListDialog(
    title: String,
    selectedIds: MutableState<Set<Long>>,
    reduceMotion: Boolean,
    expanded: MutableState<Boolean>,
    teacherDialog: MutableState<Boolean>,
    studentDialog: MutableState<Boolean>
) {
    // While any student is selected no FAB is drawn at all.
    if (selectedIds.value.isNotEmpty()) return
    val trimmed = title.trim()
    // Trimmed and case-insensitive, so " staff " and "TEACHERS" both count as teacher classes.
    val isTeachers = trimmed.equals("Teachers", ignoreCase = true) || trimmed.equals("Staff", ignoreCase = true)
    val dialog = if (isTeachers) teacherDialog else studentDialog
    // kind always follows isTeachers: 0 goes with the teacher dialog and 1 with the student
    // dialog.
    val kind = if (isTeachers) 0 else 1
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
        AnimatedVisibility(
            visible = expanded.value,
            enter = if (reduceMotion) fadeIn(tween(0)) else fadeIn() + slideInVertically(initialOffsetY = { it }),
            exit = if (reduceMotion) fadeOut(tween(0)) else fadeOut() + slideOutVertically(targetOffsetY = { it })
        ) {
            with(ClassListFabContent(expanded, dialog, kind)) { Content() }
        }
        val rotation = animateFloatAsState(
            targetValue = if (expanded.value) 135f else 0f,
            animationSpec = if (reduceMotion) snap() else spring(),
            label = "FabRotation"
        )
        // Remembered without keys, so the lambda keeps the first expanded state it saw. Callers
        // must keep passing the same state object.
        FloatingActionButton(onClick = remember { { expanded.value = !expanded.value } }) {
            Icon(Icons.Filled.Add, "Expand Actions", Modifier.rotate(rotation.value))
        }
    }
}
