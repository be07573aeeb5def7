/*
 * Captures two values and a kind code. Invoking it casts both values to that kind's types and
 * forwards them to one of three helpers; any kind other than 0 or 1 uses the FocusableNode helper.
 */
package androidx.compose.foundation

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.internal.h0

// Runs one of several lambda bodies, chosen by kind.
public class g_2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> BackgroundNode.a(first as BackgroundNode, second as ContentDrawScope)
            1 -> MarqueeModifierNode.c(first as MarqueeSpacing, second as MarqueeModifierNode)
            else -> FocusableNode.b(first as h0, second as FocusableNode)
        }
    }
}
