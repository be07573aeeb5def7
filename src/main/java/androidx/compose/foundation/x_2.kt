/*
 * Captures one target and a kind code. Invoking it casts the target and the argument to that
 * kind's types and returns one helper's result; any kind outside 0 to 5 goes to ScrollState.e with
 * a Float.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode

import kotlin.jvm.internal.d0

// Runs one of several lambda bodies, chosen by kind.
public class x_2(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> `ClickableNode$createPointerInputNodeIfNeeded$1`.a(target as ClickableNode, arg as Offset)
            // Kinds 1 and 2 reach different MarqueeModifierNode helpers: one takes two draw
            // scopes, the other a Placeable and its placement scope.
            1 -> MarqueeModifierNode.b(target as ContentDrawScope, arg as DrawScope)
            2 -> MarqueeModifierNode.a(target as Placeable, arg as Placeable.PlacementScope)
            3 -> BasicTooltipKt.a(target as BasicTooltipState, arg as DisposableEffectScope)
            4 -> BorderModifierNode.b(target as BorderModifierNode, arg as CacheDrawScope)
            5 -> ClickableKt.a(target as d0, arg as TraversableNode)
            else -> ScrollState.e(target as ScrollState, arg as Float)
        }
}
