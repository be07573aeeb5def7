package androidx.compose.foundation.lazy

import androidx.compose.runtime.MutableState
import com.braribex.idstudio.ui.project.ProjectViewModel

/**
 * Confirm-button actions of several screens' dialogs in one class; kind picks the action and fixes
 * the types of the three captured values.
 */
@Suppress("UNCHECKED_CAST")
class j(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Unit {
    /**
     * Kinds other than 8 and 9 do nothing. In both cases the view model call comes before the
     * state write, so the dialog closes only after the action has been started.
     */
    override fun invoke() {
        when (kind) {
            // Project screen, delete confirmation: the class named by second is deleted and the
            // pending name cleared, which closes the dialog.
            8 -> {
                (first as ProjectViewModel).deleteClasses(setOf(second as String))
                (third as MutableState<Any?>).value = null
            }
            // Project screen, column mapping confirmed: the import runs with the mapping held in
            // the state, and the rename flag of the name-clash dialog is reset.
            9 -> {
                (first as ProjectViewModel).importClassFromCsv()
                (third as MutableState<Any?>).value = false
            }
        }
    }
}
