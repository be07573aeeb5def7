/*
 * Captures three values and a kind code as a one-argument function. Kinds 0 to 5 cast the three
 * captures and the argument and forward all four to a helper. Kinds 6 and 7 treat the argument as
 * a LazyListScope and add one lazy item per list entry. Any other kind treats the argument as a
 * DisposableEffectScope and registers a lifecycle observer. Each branch returns either the
 * helper's result, Unit, or the object built for the effect.
 */
package androidx.compose.foundation

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import screens.ItemBlockLambda

import app.project.ui.ImportProgress

import project.ProjectItemLambda

import com.braribex.idstudio.ui.project.ProjectViewModel

import com.braribex.idstudio.NavigationActionLambda

import app.ui.compose.IndexedItemMapper

import app.ui.compose.IndexedItemAccessor

import kotlin.jvm.internal.g0
import kotlin.jvm.internal.h0

import t7.a0

// Runs one of several lambda bodies, chosen by kind.
public class o_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kinds 0 to 5 only cast and forward, so the captures must already be in the order and
            // of the types each helper takes.
            0 -> return BasicTooltipKt.c(
                first as String,
                second as a0,
                third as BasicTooltipState,
                arg as SemanticsPropertyReceiver,
            )
            1 -> return LazyStaggeredGridMeasureKt.a(
                first as List<Any?>,
                second as LazyStaggeredGridMeasureContext,
                third as LazyLayoutMeasureScope,
                arg as Placeable.PlacementScope,
            )
            2 -> return LazyStaggeredGridMeasureKt.c(
                first as LazyStaggeredGridMeasureContext,
                second as ArrayList<Any?>,
                third as LazyLayoutMeasureScope,
                arg as Placeable.PlacementScope,
            )
            3 -> return TextFieldSelectionState.l(
                first as g0,
                second as TextFieldSelectionState,
                third as g0,
                arg as Offset,
            )
            4 -> return TextFieldSelectionStateKt.a(
                first as Function0<Any?>,
                second as TextFieldSelectionState,
                third as Function0<Any?>,
                arg as Offset,
            )
            5 -> return TextFieldSelectionState_androidKt.d(
                first as TextFieldSelectionState,
                second as a0,
                third as Context,
                arg as TextContextMenuBuilderScope,
            )
            // The posts list is read from the state once per call. The item count, the key mapper
            // and the content-type lookup therefore all use that same list.
            6 -> {
                val posts = (first as State<*>).value as List<Any?>
                val action = second as Function1<Any?, Any?>
                val linkUrls = third as MutableState<*>
                // NavigationActionLambda(28) is used only as the selector handed to the key mapper
                // together with the posts list.
                val keySelector = NavigationActionLambda(28)
                (arg as LazyListScope).items(
                    count = posts.size,
                    key = IndexedItemMapper(2, keySelector, posts),
                    contentType = IndexedItemAccessor(posts, 2),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        ItemBlockLambda(posts, action, linkUrls, 0),
                    ),
                )
                return Unit
            }
            // Unlike kind 6, this branch passes a null key, so the lazy list falls back to using
            // each item's position as its key.
            7 -> {
                val pmState = first as State<ImportProgress>
                val pmManager = second as ArrayList<CharSequence>
                val viewModel = third as ProjectViewModel
                val builder = arg as LazyListScope
                val entries = pmState.value.entries
                // The item lambda receives the state itself as well as the entries counted here,
                // so items may read a later progress value than the one that fixed the count.
                builder.items(
                    count = entries.size,
                    key = null,
                    contentType = IndexedItemAccessor(entries, 3),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        ProjectItemLambda(entries, pmState, pmManager, viewModel),
                    ),
                )
                return Unit
            }
            else -> {
                // Any kind other than 0 to 7 lands here, and the body runs as a DisposableEffect.
                val lifecycleOwner = first as androidx.lifecycle.y_2
                val lifecycle = second as q1.c_2
                val callback = third as Function1<Any?, Any?>
                val dse = arg as DisposableEffectScope
                // The observer and the dispose result share this holder.
                val holder = h0()
                val observer = androidx.core.view.n_2(lifecycle, holder, callback, 1)
                // Each run of this body registers one new observer. The returned object is built
                // from the same owner, observer and holder, so its disposal side reaches exactly
                // this registration.
                lifecycleOwner.getLifecycle().addObserver(observer)
                return q1.a_2(lifecycleOwner, observer, holder, 0)
            }
        }
    }
}
