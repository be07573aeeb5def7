package project

import androidx.compose.runtime.MutableState

/**
 * A project-screen floating action: the expanded menu (state) is closed first, then the caller's
 * action runs. Kind 0 is "New Class".
 */
@Suppress("UNCHECKED_CAST")
class ProjectFabAction(private val kind: Int, private val state: MutableState<*>, private val onAction: Function1<*, *>) : () -> Unit {
    override fun invoke() {
        (state as MutableState<Boolean>).value = false
        (onAction as (Any?) -> Unit)(kind)
    }
}
