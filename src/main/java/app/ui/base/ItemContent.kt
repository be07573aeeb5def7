package app.ui.base

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The body of one lazy-list row, drawn by its index (ListItemContent's kinds implement it; the
 * lists call it inside items(count) { index -> ... }).
 */
interface ItemContent {
    /**
     * The index is the row's position among the count given to items(count).
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int)
}
