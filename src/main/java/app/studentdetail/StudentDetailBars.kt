/*
 * Builds the student detail screen's top bar and floating action button. The bar's title comes
 * from the student in the UI state, with the status message shown under it. The back button and
 * the FAB's click handler are each created inside remember, so they are rebuilt only when their
 * keys change.
 */
package app.studentdetail

import androidx.compose.animation.core.b_2
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.schema.ui.IconButtonContent
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudentDetailTopBar(uiState: StudentDetailUiState, onBack: () -> Unit) {
    TopAppBar(
        title = {
            Column {
                // A missing student and a blank name such as "  " both fall back to "Student
                // Details".
                Text(uiState.student?.studentName?.ifBlank { null } ?: "Student Details")
                // The outcome of the last save or sync, such as "Saved locally ✓ (Not Pushed)"
                uiState.statusMessage?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
            }
        },
        navigationIcon = remember(onBack) { IconButtonContent(3, onBack) } as @Composable () -> Unit
    )
}

@Composable
fun StudentDetailFab(uiState: State<StudentDetailUiState>, viewModel: StudentDetailViewModel) {
    // Keyed on viewModel and uiState, so recomposition reuses the same click handler until one of
    // them changes.
    FloatingActionButton(onClick = remember(viewModel, uiState) { b_2(15, viewModel, uiState) } as () -> Unit) {
        FieldLambdas.lambdaB()
    }
}
