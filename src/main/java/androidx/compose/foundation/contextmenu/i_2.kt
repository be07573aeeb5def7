/*
 * Implements a three-argument function where the integer c picks one of several Compose UI blocks,
 * and i and r carry the two values that block needs. invoke passes its first argument on as the
 * block's receiver scope, its second as the Composer and its third as the change flags. Each block
 * casts i, r and the scope to the types it expects, so whoever creates an instance must pair c
 * with matching values, or a ClassCastException is thrown when the block runs. The blocks draw a
 * bottom navigation pair, a project toolbar with a sort menu, a list header, an empty-list view,
 * settings buttons, a menu entry and a floating action row.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.carousel.a_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.braribex.idstudio.NavigationLambdas
import com.braribex.idstudio.domain.model.ClassInfo
import com.braribex.idstudio.NavigateLambda
import com.braribex.idstudio.ui.project.ProjectViewModel
import com.braribex.idstudio.ui.settings.SettingsViewModel

import app.project.ui.ClassCardContent
import app.project.ui.ComposeSingletons
import app.project.ui.StateSetterAction
import app.project.ui.TabSelectAction
import app.settings.SettingsComposables
import app.settings.SettingsActionLambda
import app.teacherlist.ScreenLambdas
import app.ui.empty.EmptyStateViews
import app.ui.empty.SpecterListItems
import app.ui.compose.MenuItemClickAction
import androidx.navigation.NavHostController

/**
 * All three fields are read-only vals, so c never changes after construction and an instance
 * always takes the same branch.
 */
class i_2(
    val c: Int,
    val i: Any?,
    val r: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Runs the block chosen by c through compose, which forwards the incoming Composer and flags,
     * then returns Unit whatever the block produced.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A composable lambda compiles to a function of its scope, the Composer and the changed flags.
        @Suppress("UNCHECKED_CAST")
        fun compose(content: @Composable (Any?) -> Unit) =
            (content as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)

        // Each branch casts p1 to the scope its content expects (RowScope, LazyItemScope,
        // ColumnScope, AnimatedVisibilityScope), so an instance may only be passed where that
        // receiver is supplied.
        // The library's lambdas of this class (cases 0, 1 and 6, of the context menu and the text
        // spans) are taken out: their libraries expose nothing of the kind.
        when (c) {
            // Bottom navigation pair: i is the current route string, possibly null, and r is the
            // NavHostController.
            2 -> compose { p1 ->
                val route = i as String?
                val controller = r as NavHostController
                val scope = p1 as RowScope
                // Home stays selected on nested screens, so "home", "project/7" and "class/3" all
                // give true; with a null route both startsWith calls yield null, and == true turns
                // that into false.
                val isHome = route == "home" || (route?.startsWith("project/") == true) || (route?.startsWith("class/") == true)
                // Keying remember on route and controller rebuilds the click handler whenever
                // either changes, so the handler never holds an outdated route.
                val onHomeClick = androidx.compose.runtime.remember(route, controller) { NavigateLambda(route, controller, 2) }
                scope.NavigationBarItem(
                    selected = isHome,
                    onClick = onHomeClick,
                    icon = NavigationLambdas.homeIcon,
                    label = NavigationLambdas.homeLabel
                )
                // Only the exact route "settings" selects this item; with "home" exactly one item
                // is selected, while a route such as "about" leaves neither selected.
                val isSettings = route == "settings"
                val onSettingsClick = androidx.compose.runtime.remember(route, controller) { NavigateLambda(route, controller, 0) }
                scope.NavigationBarItem(
                    selected = isSettings,
                    onClick = onSettingsClick,
                    icon = NavigationLambdas.settingsIcon,
                    label = NavigationLambdas.settingsLabel
                )
            }
            // Project toolbar actions: i is the ProjectViewModel, and r is a Boolean state that
            // hides the first button while it is true.
            3 -> compose { p1 ->
                val model = i as ProjectViewModel
                val state = r as MutableState<Boolean>
                val scope = p1 as RowScope
                // While state.value is true the first button is left out of composition entirely,
                // not merely disabled.
                if (!state.value) {
                    // Without keys this handler is created once for this call site and reused on
                    // every later recomposition.
                    val onClick = androidx.compose.runtime.remember { StateSetterAction(state, 1) }
                    IconButton(onClick = onClick as () -> Unit, content = ComposeSingletons.actionButtonContent)
                }
                // The sort menu's open flag is held here, so it starts closed again if this block
                // leaves composition.
                val sortMenuExpanded = androidx.compose.runtime.remember { mutableStateOf(false) }
                // collectAsState subscribes to the view model's sortOption stream, and the menu
                // content receives the resulting State object.
                val sortOption = model.sortOption.collectAsState()
                val onSort = androidx.compose.runtime.remember { StateSetterAction(sortMenuExpanded, 3) }
                IconButton(onClick = onSort as () -> Unit, content = ComposeSingletons.sortButtonContent)
                // Reading the value here makes this block recompose whenever the flag changes.
                val expanded = sortMenuExpanded.value
                val onDismiss = androidx.compose.runtime.remember { StateSetterAction(sortMenuExpanded, 4) }
                // The menu is always composed, but it shows its items only while expanded is true.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = onDismiss as () -> Unit,
                    content = a_2(model, sortMenuExpanded, sortOption, 4) as @Composable ColumnScope.() -> Unit
                )
            }
            // List header: i is a navigation callback that takes a destination name, and r is an
            // optional ClassInfo handed to the card's trailing content.
            4 -> compose { p1 ->
                val onNavigate = i as Function1<*, *>
                val info = r as ClassInfo?
                val scope = p1 as LazyItemScope
                // animateItem needs the LazyItemScope receiver; the tween moves a shifted item to
                // its new slot over 250 ms with no delay.
                val modifier = with(scope) { Modifier.animateItem(placementSpec = tween(250, 0)) }
                val person = Icons.Filled.Person
                val theme = MaterialTheme
                val secondaryContainer = theme.colorScheme.secondaryContainer
                val secondary = theme.colorScheme.secondary
                val onSecondary = theme.colorScheme.onSecondary
                val lambda = ClassCardContent(info, 0)
                // Keyed on onNavigate so that a new callback is picked up; a click passes the
                // literal "Teachers" as the destination.
                val onClick = androidx.compose.runtime.remember(onNavigate) { { (onNavigate as (Any) -> Unit)("Teachers") } }
                SpecterListItems.SpecterListItem(
                    modifier = modifier,
                    title = "Teachers",
                    subtitle = "Manage school teachers",
                    backgroundColor = secondaryContainer,
                    leading = { Icon(person, contentDescription = null, tint = secondary) },
                    trailing = { lambda() },
                    onClick = onClick
                )
                androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
                val titleMedium = theme.typography.titleMedium
                Text(
                    text = "Classes",
                    modifier = Modifier.padding(start = 8.dp, bottom = 4.dp),
                    fontWeight = FontWeight.Bold,
                    style = titleMedium
                )
            }
            // Empty-list view: i tells whether a search is active, and r holds the query text.
            5 -> compose { p1 ->
                val isSearchActive = i as MutableState<Boolean>
                val searchQuery = r as androidx.compose.runtime.State<String?>
                val scope = p1 as LazyItemScope
                // With search active and the query "math", the message reads No results found for
                // 'math'; a null query is printed as the text null by the string template.
                // fillParentMaxSize makes the view fill the whole lazy list viewport.
                EmptyStateViews.EmptyStateView(
                    icon = Icons.Filled.FolderOpen,
                    message = if (isSearchActive.value) "No results found for '${searchQuery.value}'" else "No classes found in this project.",
                    modifier = with(scope) { Modifier.fillParentMaxSize() }
                )
            }
            // Settings footer: i is the SettingsViewModel and r is a no-argument callback; two
            // full-width buttons with 12 dp corners sit between spacers of 8, 16 and 16 dp.
            7 -> compose { p1 ->
                val model = i as SettingsViewModel
                val callback = r as Function0<*>
                val scope = p1 as LazyItemScope
                androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
                val modifier = Modifier.fillMaxWidth()
                val defaults = ButtonDefaults
                val theme = MaterialTheme
                val errorContainer = theme.colorScheme.errorContainer
                val onErrorContainer = theme.colorScheme.onErrorContainer
                // buttonColors takes the container colour first and the content colour second, so
                // this button fills with errorContainer and draws its content in onErrorContainer.
                val colors = defaults.buttonColors(errorContainer, onErrorContainer)
                val shape = RoundedCornerShape(12.dp)
                val onClick = androidx.compose.runtime.remember(model) { SettingsActionLambda(model, 1) }
                Button(
                    onClick = onClick as () -> Unit,
                    modifier = modifier,
                    shape = shape,
                    colors = colors,
                    content = { SettingsComposables.errorContainerButtonContent.invoke(this, currentComposer, 0) }
                )
                androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
                val errorModifier = Modifier.fillMaxWidth()
                val errorColors = defaults.buttonColors(theme.colorScheme.error, theme.colorScheme.onError)
                val errorShape = RoundedCornerShape(12.dp)
                // This handler is keyed on both the model and the callback, while the first
                // button's handler depends only on the model.
                val onErrorClick = androidx.compose.runtime.remember(model, callback) { b_2(12, model, callback) }
                Button(
                    onClick = onErrorClick as () -> Unit,
                    modifier = errorModifier,
                    shape = errorShape,
                    colors = errorColors,
                    content = { SettingsComposables.errorButtonContent.invoke(this, currentComposer, 0) }
                )
                androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
            }
            // Menu entry: i is the click callback and r a Boolean state, and both go to the item's
            // click action; the text and icon come from shared composable singletons.
            8 -> compose { p1 ->
                val onItemClick = i as Function0<*>
                val state = r as MutableState<Boolean>
                val scope = p1 as androidx.compose.foundation.layout.ColumnScope
                val itemText = (ScreenLambdas.kind7Content as @Composable () -> Unit)
                // The key is onItemClick alone, so the state captured on first composition stays
                // in use for as long as the callback is unchanged.
                val onClick = androidx.compose.runtime.remember(onItemClick) { MenuItemClickAction(onItemClick, state, 1) }
                DropdownMenuItem(
                    text = itemText,
                    onClick = onClick,
                    leadingIcon = (ScreenLambdas.kind8Content as @Composable () -> Unit)
                )
            }
            else -> compose { p1 ->
                val onSelect = i as Function1<*, *>
                // Every c not matched above lands here: i is a selection callback, r is a Boolean
                // state, and p1 must be an AnimatedVisibilityScope.
                val state = r as MutableState<Boolean>
                val scope = p1 as androidx.compose.animation.AnimatedVisibilityScope
                val end = Alignment.End
                val vertical = Arrangement.spacedBy(16.dp)
                // The column aligns its rows to the end edge, spaces them 16 dp apart and adds 16
                // dp of padding below.
                androidx.compose.foundation.layout.Column(
                    modifier = Modifier.padding(bottom = 16.dp),
                    verticalArrangement = vertical,
                    horizontalAlignment = end
                ) {
                    androidx.compose.foundation.layout.Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val theme = MaterialTheme
                        val shape = RoundedCornerShape(16.dp)
                        val surfaceVariant = theme.colorScheme.surfaceVariant
                        // A rounded label surface with a 2 dp shadow sits 12 dp before the button,
                        // in a row that centres both vertically.
                        Surface(
                            modifier = Modifier.padding(end = 12.dp),
                            shape = shape,
                            color = surfaceVariant,
                            shadowElevation = 2.dp,
                            content = (ScreenLambdas.kind9Content as @Composable () -> Unit)
                        )
                        // Keyed on onSelect; the action receives the fixed value 1 together with
                        // the state and the callback.
                        val onClick = androidx.compose.runtime.remember(onSelect) { TabSelectAction(1, state, onSelect) }
                        SmallFloatingActionButton(
                            onClick = { onClick.invoke() },
                            containerColor = theme.colorScheme.secondaryContainer,
                            elevation = FloatingActionButtonDefaults.elevation(2.dp),
                            content = (ScreenLambdas.kind1Content as @Composable () -> Unit)
                        )
                    }
                }
            }
        }
        // The composable branches fall through to here and return Unit.
        return Unit
    }
}
