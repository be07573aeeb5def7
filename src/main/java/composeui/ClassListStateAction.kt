package composeui

import androidx.compose.runtime.MutableState
import com.braribex.idstudio.ui.classlist.ClassListViewModel

/**
 * Closes the class list's search: the search field goes away and the query is cleared, so the
 * whole class shows again.
 */
class ClassListStateAction(
    private val viewModel: ClassListViewModel,
    private val isSearching: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        isSearching.value = false
        viewModel.setSearchQuery("")
    }
}
