/*
 * Wraps the student detail main content in a pull-to-refresh container. Its spinner follows
 * isRefreshing in the UI state, and its refresh callback is built from the view model and
 * refreshKey.
 */
package app.studentdetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.a_2
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.activity.result.ActivityResultLauncher
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel

class PullRefreshContent(
    val viewModel: StudentDetailViewModel,
    val refreshKey: Long,
    val uiState: State<StudentDetailUiState>,
    val onItemAction: (Any) -> Unit,
    val callbacks: ActivityResultLauncher<String>,
    val menuExpanded: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The pull state is remembered, so the gesture's progress survives recomposition.
        val pullToRefreshState = rememberPullToRefreshState()
        // Padding is applied after fillMaxSize, first the scaffold insets and then the keyboard
        // inset, so content stays clear of the bars and the on-screen keyboard.
        PullToRefreshBox(
            isRefreshing = uiState.value.isRefreshing,
            onRefresh = a_2(3, refreshKey, viewModel),
            state = pullToRefreshState,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .imePadding(),
            content = { with(StudentDetailContent(uiState, viewModel, onItemAction, callbacks, menuExpanded)) { MainContent() } }
        )
    }
}
