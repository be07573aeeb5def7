package app.ui.compose

import androidx.compose.runtime.MutableState

/**
 * Closes the expanded menu held by first and opens what second shows instead (kind 2: the project
 * screen's "Import Class" dialog).
 */
@Suppress("UNCHECKED_CAST")
class ExpandToggleAction(private val first: MutableState<*>, private val second: MutableState<*>, private val kind: Int) : () -> Unit {
    /**
     * First is cleared, then second set; both states must hold Booleans, as the unchecked casts
     * assume.
     */
    override fun invoke() {
        (first as MutableState<Boolean>).value = false
        (second as MutableState<Boolean>).value = true
    }
}
