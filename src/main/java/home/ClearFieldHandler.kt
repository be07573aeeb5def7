package home

import androidx.compose.runtime.MutableState
import app.ui.screens2.ProjectSortOrder
import com.braribex.idstudio.ui.home.HomeViewModel

/**
 * The home sort menu's items (androidx.compose.material3.carousel.a_2 case 2): kind 1 newest first,
 * 2 name A-Z, anything else name Z-A, the orders whose checks ScreenContentLambda 7, 8 and 9 draw.
 * The sort option is set before the menu closes.
 */
class ClearFieldHandler(
    private val viewModel: HomeViewModel,
    private val menuState: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        viewModel.setSortOption(
            when (kind) {
                1 -> ProjectSortOrder.DATE_DESC
                2 -> ProjectSortOrder.ALPHA_ASC
                else -> ProjectSortOrder.ALPHA_DESC
            }
        )
        (menuState as MutableState<Boolean>).value = false
    }
}
