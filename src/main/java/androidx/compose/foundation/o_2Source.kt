package androidx.compose.foundation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.project.ui.ImportProgress
import app.ui.compose.IndexedItemAccessor
import com.braribex.idstudio.ui.project.ProjectViewModel
import project.ProjectItemLambda

/**
 * Source form of the list builders of o_2.kt that the app constructs (o_2.kt stays out of the
 * build: its other kinds are compiled lambdas of the Compose foundation library, and its kind 6,
 * the home screen's project list, is drawn by HomeScreen.kt). Kind 7: the rows of the import
 * dialog's column mapping.
 */
public class o_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (LazyListScope) -> Unit {
    /**
     * Kinds other than 7 add no items.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: LazyListScope) {
        when (kind) {
            7 -> {
                // Every row gets the same pmManager list and pmState, so all rows work on one
                // shared mapping.
                val pmState = first as State<ImportProgress>
                val pmManager = second as ArrayList<CharSequence>
                val viewModel = third as ProjectViewModel
                // With no headers yet, orEmpty yields zero rows instead of failing on null.
                val entries = pmState.value.csvHeaders.orEmpty()
                // key is null, so items are keyed by position and their state follows the index
                // when entries are inserted or removed.
                arg.items(
                    count = entries.size,
                    key = null,
                    contentType = IndexedItemAccessor(entries, 3) as (Int) -> Any?,
                ) { index -> ProjectItemLambda(entries, pmState, pmManager, viewModel).invoke(this, index) }
            }
        }
    }
}
