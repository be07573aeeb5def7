package androidx.compose.foundation.text.contextmenu.provider

import androidx.compose.runtime.MutableState

/** Writes the new value into the captured state (a field's text, a menu's expanded flag). */
class b_2(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    /**
     * The value is stored without a check, so a wrong type fails only where the state is read.
     */
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = value
    }
}
