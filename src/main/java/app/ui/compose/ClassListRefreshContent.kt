/*
 * Places the class list body inside a pull-to-refresh container. Pulling calls the view model's
 * refresh, while the caller supplies the refreshing flag. Plain values from the caller are wrapped
 * in State holders with rememberUpdatedState. The mutable selection and search-expanded holders
 * are passed through unchanged, so the body can write back to them.
 */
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
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.ui.classlist.ClassListViewModel

/**
 * Wraps the class list body in a pull-to-refresh container. The values are handed on as State
 * holders so the body reads them itself and recomposes on its own when they change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun ClassListRefreshContent(padding: PaddingValues, nestedScrollConnection: CollapseOnScrollConnection, isLoading: Boolean, students: List<Student>, folderPath: String?, studentSchema: List<TeacherField>, highlightStudentId: Long?, onStudentClick: (Long) -> Unit, isRefreshing: Boolean, viewModel: ClassListViewModel, isGridView: Boolean, selectedIds: MutableState<Set<Long>>, reorderMode: MutableState<Boolean>, searchQuery: String, searchExpanded: MutableState<Boolean>) {
    // Remembered so the pull offset and indicator progress survive recomposition.
    val pullRefreshState = rememberPullToRefreshState()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Padding is applied before nestedScroll, so the supplied connection receives the nested
        // scroll events of the list inside the padded area.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { viewModel.refresh() },
            state = pullRefreshState,
            modifier = Modifier.fillMaxSize().padding(padding).nestedScroll(nestedScrollConnection)
        ) {
            // Each rememberUpdatedState holder takes the new value on every recomposition, and
            // columns is rebuilt from the schema field names each time. isSearching receives
            // reorderMode and showOverlay receives searchExpanded, so tapping the overlay sets
            // searchExpanded to false.
            ClassListBodyContent(
                filteredStudents = rememberUpdatedState(students),
                onStudentClick = onStudentClick,
                folderPath = rememberUpdatedState(folderPath),
                columns = rememberUpdatedState(studentSchema.map { it.name }),
                highlightStudentId = rememberUpdatedState(highlightStudentId),
                isLoading = rememberUpdatedState(isLoading),
                isSearching = reorderMode,
                searchText = rememberUpdatedState(searchQuery),
                isGridMode = rememberUpdatedState(isGridView),
                selectedStudents = selectedIds,
                showOverlay = searchExpanded
            )
        }
    }
}
