package androidx.compose.material3.internal

import androidx.compose.runtime.MutableState

/**
 * The class menu's "Rename Class" item (kind 5): the rename dialog opens for className with its
 * name typed in, and the menu closes.
 */
@Suppress("UNCHECKED_CAST")
class NullLambda5(
    private val className: String,
    private val renameTarget: MutableState<*>,
    private val renameText: MutableState<*>,
    private val selectedClass: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    /**
     * Target and text get the same name, so the dialog opens prefilled. Clearing selectedClass
     * closes the menu.
     */
    override fun invoke() {
        (renameTarget as MutableState<Any?>).value = className
        (renameText as MutableState<Any?>).value = className
        (selectedClass as MutableState<Any?>).value = null
    }
}
