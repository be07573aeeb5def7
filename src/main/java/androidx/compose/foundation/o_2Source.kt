package androidx.compose.foundation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.project.ui.ImportProgress
import app.ui.compose.IndexedItemAccessor
import app.ui.screens2.ListItemContent
import com.braribex.idstudio.domain.model.Project
import com.braribex.idstudio.ui.project.ProjectViewModel
import project.ProjectItemLambda

/**
 * Source form of the list builders of o_2.kt that the app constructs (o_2.kt stays out of the
 * build: its other kinds are compiled lambdas of the Compose foundation library). Kind 6: the home
 * screen's project list; kind 7: the rows of the import dialog's column mapping.
 */
public class o_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: LazyListScope) {
        when (kind) {
            6 -> {
                // posts is read from State on each invocation, so the item count and keys follow
                // the latest list value.
                val posts = (first as State<*>).value as List<Project>
                val action = second as Function1<Any?, Any?>
                val linkUrls = third as MutableState<*>
                arg.items(
                    count = posts.size,
                    key = { index -> posts[index].id },
                    contentType = IndexedItemAccessor(posts, 2) as (Int) -> Any?,
                ) { index -> ListItemContent(posts, action, linkUrls, 0).invoke(this, index) }
            }
            7 -> {
                val pmState = first as State<ImportProgress>
                val pmManager = second as ArrayList<CharSequence>
                val viewModel = third as ProjectViewModel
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
