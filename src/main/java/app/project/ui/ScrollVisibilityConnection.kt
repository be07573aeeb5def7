/*
 * Hides the top bar and the floating button when a pre-scroll delta falls below -10, and shows
 * only the top bar again when it rises above 10.
 */
package app.project.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ScrollVisibilityConnection(
    @JvmField val headerVisible: MutableState<Boolean>,
    @JvmField val fabVisible: MutableState<Boolean>
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // A delta between -10 and 10, such as -4, leaves both flags unchanged.
        if (available.y < -10.0f) {
            headerVisible.value = false
            fabVisible.value = false
        } else if (available.y > 10.0f) {
            headerVisible.value = true
        }
        // Consumes nothing, so the list still scrolls by the full delta.
        return Offset.Zero
    }
}
