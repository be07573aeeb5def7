package app.project.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A text given at construction, for a field's label (kind 5) or a dropdown option (kinds 3, 4). */
class ComposableLambda3(private val text: String, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Plain Text with no style of its own, so it takes the text style of the label or menu
        // item that holds it.
        Text(text)
    }
}
