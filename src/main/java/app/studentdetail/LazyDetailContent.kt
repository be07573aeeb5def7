/*
 * Fills the student detail lazy list in a fixed order: a header built from StudentDetailContent, a
 * divider, one item built from the student and the field values, then one DetailFieldItem for each
 * field entry.
 */
package app.studentdetail

import androidx.compose.foundation.contextmenu.e_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.carousel.a_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel

class LazyDetailContent(
    val fieldsState: State<StudentDetailUiState>,
    val viewModel: StudentDetailViewModel,
    val onItemAction: (Any) -> Unit,
    val callbacks: ActivityResultLauncher<String>,
    val menuExpanded: MutableState<Boolean>,
    val student: Student,
    val valuesState: State<List<Map.Entry<String, String>>>,
    val focusedIndexState: State<Int>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { StudentDetailContent(fieldsState, viewModel, onItemAction, callbacks, menuExpanded).HeaderContent(this) }
        lazyListScope.item(content = FieldLambdas.divider)
        lazyListScope.item(content = a_2(student, valuesState, viewModel, 7) as @Composable LazyItemScope.() -> Unit)
        // The count is read from valuesState when the list is built, so each index given to
        // DetailFieldItem falls inside that list, and the item keys come from the same state.
        lazyListScope.items(
            count = valuesState.value.size,
            key = e_2(valuesState, 18) as (Int) -> Any,
            itemContent = { index -> DetailFieldItem(valuesState, viewModel, focusedIndexState)(this, index) }
        )
    }
}
