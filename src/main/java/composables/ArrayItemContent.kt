package composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.screens2.ListItemContent

/**
 * Item content of a lazy list built over an array (items(array)): the row at an index is drawn
 * by ListItemContent of the same kind; kind 2 is the settings accent colour chips.
 */
class ArrayItemContent(
    val values: Array<*>,
    val owner: Any,
    val state: State<*>,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable (LazyItemScope, Int) -> Unit = { itemScope, itemIndex ->
            ListItemContent(values, owner, state, kind).invoke(itemScope, itemIndex)
        }
        (content as ComposableLambda).invoke(scope, index, composer as Composer, changed as Int)
        return Unit
    }
}
