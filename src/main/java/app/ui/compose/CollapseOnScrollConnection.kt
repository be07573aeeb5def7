package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Scrolling down by more than 10 pixels in one step clears both flags. Scrolling up by more than
 * 10 sets only expanded. Smaller deltas change nothing. (CollapseOnScrollConnection.java is the
 * compiled form; Java cannot declare onPreScroll's JVM name.)
 */
class CollapseOnScrollConnection(
    @JvmField val expanded: MutableState<Boolean>,
    @JvmField val collapsed: MutableState<Boolean>
) : NestedScrollConnection {
    /**
     * A 10-pixel dead zone: a delta of -4 changes nothing, while -12 clears both flags. collapsed
     * is never set back to true here.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Negative y means the content is moving up.
        if (available.y < -10f) {
            expanded.value = false
            collapsed.value = false
        } else if (available.y > 10f) {
            expanded.value = true
        }
        // Consumes none of the scroll, so the child still receives the full delta.
        return Offset.Zero
    }
}
