/*
 * Captures three values, a Long and a kind code. On invocation it casts the captures and the
 * argument to that kind's types and forwards them, together with the Long, to one drawing or
 * paragraph helper. Kind 0 goes to BorderModifierNode, kind 1 to PullToRefreshKt, and every other
 * kind to MultiParagraph.
 */
package androidx.compose.foundation

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo

import kotlin.jvm.internal.e0
import kotlin.jvm.internal.f0
import kotlin.jvm.internal.h0

// Runs one of several lambda bodies, chosen by kind.
public class s(
    val first: Any?,
    val second: Any?,
    val encodedValue: Long,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Reorders its arguments into the primary slots and fixes kind to 2, so callers of this
     * constructor always reach the MultiParagraph branch.
     */
    public constructor(
        encodedValue: Long,
        first: FloatArray,
        second: f0,
        third: e0,
    ) : this(first, second, encodedValue, third, 2)

    /**
     * The Long is passed unchanged to every helper. It goes third for kinds 0 and 1 and first in
     * the MultiParagraph branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val brush = first as Rect
                val borderCache = second as h0
                val cornerRadius = third as ColorFilter
                val borderWidthPx = arg as ContentDrawScope
                return BorderModifierNode.c(
                    brush,
                    borderCache,
                    encodedValue,
                    cornerRadius,
                    borderWidthPx,
                )
            }
            1 -> {
                val state = first as FloatProducer
                val configuration = second as State<List<Int>>
                val tokens = third as Path
                val success = arg as DrawScope
                return PullToRefreshKt.f(
                    state,
                    configuration,
                    encodedValue,
                    tokens,
                    success,
                )
            }
            else -> {
                val result = first as FloatArray
                val text = second as f0
                val textContent = third as e0
                val context = arg as ParagraphInfo
                return MultiParagraph.b(
                    encodedValue,
                    result,
                    text,
                    textContent,
                    context,
                )
            }
        }
    }
}
