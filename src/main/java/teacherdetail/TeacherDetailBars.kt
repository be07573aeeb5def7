/*
 * Two parts of the teacher detail screen's scaffold: a top bar titled Teacher Details, and a
 * floating action button drawn with TeacherDetailButtons.lambdaB, the save button's edit icon.
 * Each remembers its callback object keyed on its inputs, so recomposition reuses it until
 * onRefresh, the view model or the state changes.
 */
package teacherdetail

import androidx.compose.animation.core.b_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.schema.ui.IconButtonContent
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeacherDetailTopBar(projectId: Long, onRefresh: () -> Unit) {
    TopAppBar(
        title = { Text("Teacher Details") },
        navigationIcon = remember(onRefresh) { IconButtonContent(4, onRefresh) } as @Composable () -> Unit
    )
}

@Composable
fun TeacherDetailFab(uiState: State<TeacherDetailUiState>, viewModel: TeacherDetailViewModel) {
    FloatingActionButton(onClick = remember(viewModel, uiState) { b_2(16, viewModel, uiState) } as () -> Unit) {
        TeacherDetailButtons.lambdaB()
    }
}
