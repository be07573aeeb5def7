package androidx.compose.foundation.text.contextmenu.provider

import androidx.compose.runtime.MutableState

/**
 * Click lambdas of several screens that write one state; kind picks the body. Class list: 4 and 5
 * open or close the FAB menu, 10 clears the selection, 2, 3 and 11 close a dialog.
 */
@Suppress("UNCHECKED_CAST")
class c_2(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kinds not listed leave the state unchanged.
        when (kind) {
            // A toggle, so the same click opens a closed menu and closes an open one. The state
            // must hold a Boolean.
            4, 5 -> (state as MutableState<Boolean>).value = !(state.value as Boolean)
            10 -> (state as MutableState<Set<Long>>).value = emptySet()
            2, 3, 11 -> (state as MutableState<Boolean>).value = false
        }
    }
}
