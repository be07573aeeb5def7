package app.ui.menu

import androidx.compose.runtime.MutableState

/** Kind 19: closes a dropdown menu (its expanded flag set to false). */
class MenuStateAction(private val expanded: MutableState<*>, private val kind: Int) : () -> Unit {
    /**
     * The state must hold a Boolean; calling this on a closed menu leaves it closed.
     */
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (expanded as MutableState<Boolean>).value = false
    }
}
