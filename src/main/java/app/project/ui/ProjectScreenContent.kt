/*
 * Lays out the project screen body inside a pull-to-refresh container that fills the padded screen
 * area and forwards nested scrolling. The refresh spinner is driven by the import state's
 * isSyncing flag, and a pull starts a background refresh on the view model. The list content comes
 * from ProjectOverlayContent, which receives the classes, the current class and the caller's menu,
 * search and package state.
 */
package app.project.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.braribex.idstudio.domain.model.ClassInfo
import com.braribex.idstudio.ui.project.ProjectViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProjectScreenContent(
    paddingValues: PaddingValues,
    nestedScrollConnection: ScrollVisibilityConnection,
    viewModel: ProjectViewModel,
    uiState: State<ImportProgress>,
    currentClass: ClassInfo?,
    onClassClick: (Any) -> Unit,
    displayedClasses: ArrayList<ClassInfo>,
    expandedPackages: MutableState<String?>,
    showGlobalMenu: MutableState<Boolean>,
    showGlobalSearch: MutableState<Boolean>,
    searchQuery: State<String>,
) {
    val pullToRefreshState = rememberPullToRefreshState()
    // The spinner follows isSyncing from the view model, not the gesture, so it hides only once
    // the sync reports done.
    val isRefreshing = uiState.value.isSyncing

    // A pull starts refreshInBackground, and the nested scroll connection also receives the
    // content's scroll events.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            viewModel.refreshInBackground()
        },
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .nestedScroll(nestedScrollConnection),
        state = pullToRefreshState
    ) {
        // ProjectOverlayContent returns a content lambda that is invoked with the box scope;
        // several names differ across the call, such as searchQuery passed as selectedClass and
        // showGlobalSearch as expandedState.
        ProjectOverlayContent(
            classInfo = currentClass,
            onAction = onClassClick,
            items = displayedClasses,
            selection = expandedPackages,
            uiState = uiState,
            expandedState = showGlobalSearch,
            selectedClass = searchQuery,
            viewModel = viewModel,
            menuVisible = showGlobalMenu
        ).invoke(this)
    }
}
