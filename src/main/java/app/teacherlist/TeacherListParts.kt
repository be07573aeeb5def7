/*
 * Draws the teacher list screen's pieces: the top bar, the expandable FAB, the list body, and the
 * delete dialog's button and text. Selection is one Set<Long> of teacher ids owned by the caller.
 * Each piece reads that set and reports changes through callbacks, and none keeps its own copy.
 * The FAB's visible and expanded flags and the list's overlay flag arrive from the caller as
 * MutableState, and the list's scroll connection writes to the flags it was built with. Deleting
 * hands the current set to the view model and then empties it.
 */
package app.teacherlist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.ui.compose.CollapseOnScrollConnection
import app.ui.empty.EmptyStateViews
import app.ui.empty.SpecterListItems
import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.ui.teacherlist.TeacherListViewModel
import fields.getDynamicValueForForm

/**
 * The selection bar ("N selected", clear, delete) while any teacher is selected, otherwise the
 * "Teachers" bar with back and a menu holding the schema editor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeacherListTopBar(
    selectedTeachers: Set<Long>,
    onDeleteSelected: () -> Unit,
    onNavigateBack: () -> Unit,
    onClearSelection: () -> Unit,
    onEditSchema: () -> Unit,
) {
    // Both bars use the same clip, which rounds only the bottom corners, by 32 dp.
    val shape = Modifier.clip(RoundedCornerShape(bottomStart = 32.dp, bottomEnd = 32.dp))
    // Any selected id switches to the selection bar, and an empty set shows the normal bar.
    if (selectedTeachers.isNotEmpty()) {
        TopAppBar(
            title = { Text("${selectedTeachers.size} selected") },
            modifier = shape,
            navigationIcon = {
                IconButton(onClick = onClearSelection, content = clearSelectionIcon)
            },
            actions = {
                IconButton(onClick = onDeleteSelected, content = deleteSelectedIcon)
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.secondaryContainer, titleContentColor = MaterialTheme.colorScheme.onSecondaryContainer)
        )
    } else {
        // Remembered only in this branch. While a selection is active this branch leaves
        // composition and the menu state is dropped, so the menu starts closed when the normal bar
        // comes back.
        val menuExpanded = remember { mutableStateOf(false) }
        TopAppBar(
            title = teachersTitle,
            modifier = shape,
            navigationIcon = {
                IconButton(onClick = onNavigateBack, content = backIcon)
            },
            actions = {
                Box {
                    // The Box around the button and the menu keeps the dropdown anchored to the
                    // button that opens it.
                    IconButton(onClick = { menuExpanded.value = true }, content = moreOptionsIcon)
                    DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                        // Closes the menu before calling onEditSchema, so the menu is already shut
                        // when that callback runs.
                        DropdownMenuItem(
                            text = editSchemaText,
                            onClick = {
                                menuExpanded.value = false
                                onEditSchema()
                            },
                            leadingIcon = editIcon
                        )
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer, titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer)
        )
    }
}

/**
 * The FAB column, hidden while scrolling down and while any teacher is selected: "Add Teacher"
 * closes the menu and opens a new teacher (id 0).
 */
@Composable
fun TeacherListFab(
    reduceMotion: Boolean,
    selectedTeachers: Set<Long>,
    visible: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    onTeacherSelected: (Long) -> Unit,
) {
    // With reduceMotion on, enter and exit are zero-length fades, so the FAB appears and
    // disappears at once instead of scaling.
    AnimatedVisibility(
        visible = visible.value,
        enter = if (reduceMotion) fadeIn(tween(0)) else scaleIn() + fadeIn(),
        exit = if (reduceMotion) fadeOut(tween(0)) else scaleOut() + fadeOut()
    ) {
        // While any teacher is selected nothing is drawn here, even when visible is true.
        if (selectedTeachers.isEmpty()) {
            Column(horizontalAlignment = Alignment.End) {
                // The option row slides in from one full row height below, because the offset
                // lambda returns the row's own height. It leaves the same way.
                AnimatedVisibility(
                    visible = expanded.value,
                    enter = if (reduceMotion) fadeIn(tween(0)) else fadeIn() + slideInVertically(initialOffsetY = { it }),
                    exit = if (reduceMotion) fadeOut(tween(0)) else fadeOut() + slideOutVertically(targetOffsetY = { it })
                ) {
                    Column(
                        modifier = Modifier.padding(bottom = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Surface(
                                modifier = Modifier.padding(end = 12.dp),
                                shape = RoundedCornerShape(16.dp),
                                color = MaterialTheme.colorScheme.surfaceVariant,
                                shadowElevation = 2.dp,
                                content = addTeacherLabel
                            )
                            SmallFloatingActionButton(
                                onClick = {
                                    expanded.value = false
                                    onTeacherSelected(0L)
                                },
                                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                elevation = FloatingActionButtonDefaults.elevation(2.dp),
                                content = addTeacherIcon
                            )
                        }
                    }
                }
                // The plus turns to 135 degrees while the menu is open and back to 0 when it
                // closes. With reduceMotion on it jumps straight to the target.
                val rotation = animateFloatAsState(
                    targetValue = if (expanded.value) 135f else 0f,
                    animationSpec = if (reduceMotion) snap() else spring(),
                    label = "FabRotation"
                )
                // Each tap flips expanded, which both shows or hides the option row above and
                // drives the rotation.
                FloatingActionButton(onClick = { expanded.value = !expanded.value }) {
                    Icon(Icons.Filled.Add, "Expand Actions", Modifier.rotate(rotation.value))
                }
            }
        }
    }
}

/**
 * The teachers as rows (photo, name, the teacher schema's values), or a message when there are
 * none. A tap opens a teacher, or toggles it while a selection is active; a long press toggles it.
 * While the FAB menu is open a dimmed layer covers the list and closes the menu when tapped.
 */
@Composable
fun TeacherListContent(
    padding: PaddingValues,
    teachers: List<Student>,
    fields: List<TeacherField>,
    selectedTeachers: Set<Long>,
    projectFolderPath: String?,
    onTeacherSelected: (Long) -> Unit,
    onSelectionChanged: (Set<Long>) -> Unit,
    scrollConnection: CollapseOnScrollConnection,
    showOverlay: MutableState<Boolean>,
) {
    // The State object stays the same across recompositions while its value follows the newest
    // projectFolderPath, so each avatar reads the current folder through folder.value.
    val folder = rememberUpdatedState(projectFolderPath)
    // nestedScroll lets scrollConnection see each scroll of the list before the list uses it. Per
    // that connection, scrolling down by more than 10 px in one step clears both of its flags, and
    // scrolling up by more than 10 px sets its expanded flag.
    Box(modifier = Modifier.fillMaxSize().padding(padding).nestedScroll(scrollConnection), contentAlignment = Alignment.TopStart) {
        // An empty list shows only the message, and the overlay below can still cover it.
        if (teachers.isEmpty()) {
            EmptyStateViews.EmptyStateView(icon = Icons.Filled.Person, message = "No teachers added yet.")
        } else {
            // The schema's field names are built once per recomposition, not once per row, and
            // then shared by every row's subtitle lookup.
            val fieldNames = fields.map { it.name }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Keys are teacher ids, so rows keep their state when the list reorders.
                // LazyColumn requires unique keys, so two teachers with the same id are not
                // allowed.
                items(teachers.size, key = { teachers[it].id }) { index ->
                    val teacher = teachers[index]
                    val selected = teacher.id in selectedTeachers
                    // Builds a new set instead of changing the old one. For example, with {4, 7}
                    // selected, toggling 7 reports {4} and toggling 9 reports {4, 7, 9}.
                    val toggle = { onSelectionChanged(if (selected) selectedTeachers - teacher.id else selectedTeachers + teacher.id) }
                    // A blank subtitle from getDynamicValueForForm is passed on as null. A
                    // selected row takes the secondary container colour in place of
                    // surfaceVariant.
                    SpecterListItems.SpecterListItem(
                        title = teacher.studentName,
                        subtitle = getDynamicValueForForm(fieldNames, teacher.rawRowMap).takeUnless { it.isBlank() },
                        backgroundColor = if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                        leading = { TeacherAvatarContent(teacher, folder) },
                        onClick = { if (selectedTeachers.isNotEmpty()) toggle() else onTeacherSelected(teacher.id) },
                        onLongClick = toggle
                    )
                }
            }
        }
        // Drawn after the list inside the same Box, so it sits on top and its clickable takes taps
        // that would otherwise reach the rows. The null indication means the dim layer shows no
        // ripple.
        if (showOverlay.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { showOverlay.value = false }
            )
        }
    }
}

/**
 * Deletes the selected teachers, clears the selection and closes the dialog.
 */
@Composable
fun DeleteConfirmButton(
    selectedTeachers: Set<Long>,
    onSelectionChanged: (Set<Long>) -> Unit,
    showDeleteDialog: MutableState<Boolean>,
    viewModel: TeacherListViewModel,
) {
    // selectedTeachers goes to deleteTeachers before the selection is emptied, so the view model
    // receives the full set. The dialog then closes through its shared flag.
    TextButton(onClick = {
        viewModel.deleteTeachers(selectedTeachers)
        onSelectionChanged(emptySet())
        showDeleteDialog.value = false
    }) { Text("Delete") }
}

@Composable
fun DeleteDialogText(selectedCount: Int) {
    Text("Are you sure you want to delete $selectedCount teacher(s)?")
}
