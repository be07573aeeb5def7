package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import app.data.entity.StudentEntity
import com.braribex.idstudio.ui.classlist.ClassListViewModel

/**
 * Wraps the class list body in a pull-to-refresh container. State is passed as State holders
 * rather than values so the body reads them itself and recomposes on its own when they change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun ClassListRefreshContent(paddingValues: PaddingValues, scrollConnection: CollapseOnScrollConnection, viewModel: ClassListViewModel, isRefreshing: State<Boolean>, filteredStudents: State<List<StudentEntity>>, isSelectionMode: State<Boolean>, isSearchActive: State<Boolean>, searchHighlight: State<String>, onSelectStudent: (StudentEntity) -> Unit, isLoading: State<Boolean>, isSearching: MutableState<Boolean>, searchText: State<String>, isGridMode: State<Boolean>, selectedStudents: MutableState<Set<Long>>, showOverlay: MutableState<Boolean>) {
    // The pull state is remembered here so the indicator position survives recomposition while a
    // refresh is running.
    val pullRefreshState = rememberPullToRefreshState()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The indicator shows while isRefreshing is true; pulling calls viewModel.refresh(), and
        // nestedScroll lets the same scroll gestures drive the collapsing toolbar connection.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = { viewModel.refresh() },
            state = pullRefreshState,
            modifier = Modifier.fillMaxSize().padding(paddingValues).nestedScroll(scrollConnection)
        ) {
            // Called inside the pull container's BoxScope, which the body needs so its overlay can
            // fill that box.
            ClassListBodyContent(
                filteredStudents = filteredStudents,
                isSelectionMode = isSelectionMode,
                isSearchActive = isSearchActive,
                searchHighlight = searchHighlight,
                onSelectStudent = onSelectStudent,
                isLoading = isLoading,
                isSearching = isSearching,
                searchText = searchText,
                isGridMode = isGridMode,
                selectedStudents = selectedStudents,
                showOverlay = showOverlay
            )
        }
    }
}
