/*
 * Renders one row of a lazy list, choosing one of three layouts from the kind code set at
 * construction. Kind 0 draws a project row with multi-select, kind 1 draws a class card, and any
 * other value draws an accent-colour chip. The items, owner and selection fields are untyped and
 * each branch casts them, so a caller must pair each kind with the matching collection, callback
 * or view model, and state type. The list calls invoke with its item scope and the row index.
 */
package app.ui.screens2

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

import app.project.repository.AccentColor
import app.project.ui.ClassCard
import app.project.ui.ClickActionRouter
import app.settings.ColorDot
import app.ui.base.ItemContent
import app.ui.empty.SpecterListItem
import com.braribex.idstudio.domain.model.ClassInfo
import com.braribex.idstudio.domain.model.Project
import com.braribex.idstudio.ui.settings.SettingsViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the data for every row; each invoke call reads only the element at its own index.
 */
class ListItemContent(
    val items: Any,
    val owner: Any,
    val selection: State<*>,
    val kind: Int,
) : ItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Kind is fixed per instance, so every row of one list takes the same branch.
        when (kind) {
            0 -> {
                val project = (items as List<Project>)[index]
                val onProjectClick = owner as (Project) -> Unit
                // The set of selected project ids; an empty set means selection mode is off.
                val selectionState = selection as MutableState<Set<Long>>
                val selected = selectionState.value.contains(project.id)
                // animateItem is only reachable inside LazyItemScope, so the passed scope is used
                // as the receiver; placement moves animate over 250 ms.
                val modifier = with(scope) {
                    Modifier.animateItem(
                        placementSpec = tween(
                            durationMillis = 250,
                        ),
                    )
                }
                // Selection swaps the icon colours: a selected project uses primary with
                // onPrimary, an unselected one uses primaryContainer with onPrimaryContainer.
                SpecterListItem(
                    modifier,
                    text = project.displayName,
                    subtitle = "Created: ${SimpleDateFormat(
                        "MMM dd, yyyy",
                        Locale.getDefault()
                    ).format(Date(project.createdAt))}",
                    icon = Icons.Filled.Folder,
                    iconTint = (if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surfaceVariant),
                    iconContainerColor = (if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primaryContainer),
                    iconContentColor = (if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onPrimaryContainer),
                    onClick = remember(project, onProjectClick) {
                        {
                            // While a selection is active, a click toggles the item instead of opening it
                            if (selectionState.value.isEmpty()) {
                                onProjectClick(project)
                            } else if (project.id in selectionState.value) {
                                // Removing the last id empties the set and ends selection mode.
                                // For example, with selection {3}, clicking project 3 leaves {},
                                // and the next click calls onProjectClick.
                                selectionState.value -= project.id
                            } else {
                                // Ids are only added here once the set already holds at least one,
                                // and this row's long-click handler does nothing.
                                selectionState.value += project.id
                            }
                        }
                    },
                    onLongClick = remember { {} },
                )
            }

            1 -> {
                val clazz = (items as ArrayList<ClassInfo>)[index]
                val onClassClick = owner as (ClassInfo) -> Unit
                // The class whose menu a long press opens.
                val selectionState = selection as MutableState<String?>
                val modifier = with(scope) {
                    Modifier.animateItem(
                        placementSpec = tween(
                            durationMillis = 250,
                        ),
                    )
                }
                // The long-press handler is remembered per class, so it is rebuilt only when this
                // card's class changes; it is given the shared selection state.
                ClassCard(
                    modifier,
                    clazz = clazz,
                    onClick = remember(onClassClick, clazz) { { onClassClick(clazz) } },
                    onLongClick = remember(
                        clazz
                    ) { ClickActionRouter(clazz, selectionState) as () -> Unit }
                )
            }

            else -> {
                val activeAccent = items as Array<AccentColor>
                val viewModel = owner as SettingsViewModel
                val activeAccentState = selection as State<AccentColor>
                // Maps each accent to a swatch colour for the chip's leading dot.
                val color = when (activeAccent[index]) {
                    AccentColor.BLUE -> Color(0xFF2196F3)
                    AccentColor.YELLOW -> Color(0xFFFFEB3B)
                    AccentColor.RED -> Color(0xFFF44336)
                    AccentColor.PURPLE -> Color(0xFF9C27B0)
                    AccentColor.GREEN -> Color(0xFF4CAF50)
                    AccentColor.ORANGE -> Color(0xFFFF9800)
                    AccentColor.PINK -> Color(0xFFE91E63)
                    AccentColor.CYAN -> Color(0xFF00BCD4)
                    AccentColor.GREY -> Color(0xFF9E9E9E)
                    // SYSTEM takes its swatch from the current theme instead of a fixed value.
                    AccentColor.SYSTEM -> MaterialTheme.colorScheme.primary
                }
                // A chip shows as selected when the current accent state equals this row's accent.
                FilterChip(
                    selected = activeAccentState.value == activeAccent[index],
                    onClick = remember(viewModel, activeAccent[index].ordinal) {
                        ClickActionRouter(
                            4,
                            viewModel,
                            activeAccent[index]
                        )
                    },
                    label = { Text(activeAccent[index].name) },
                    leadingIcon = { ColorDot(color) },
                )
            }
        }
    }
}
