package app.project.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AnimatedVisibilityContent(private val kind: Int, private val useFade: Boolean, private val visibleState: MutableState<Boolean>, private val contentState: MutableState<Any?>, private val titleState: MutableState<Any?>, private val content: (Any?) -> Unit) {

    @Composable
    fun invoke() {
        // With useFade the enter and exit use a zero-length tween, so the change is immediate;
        // otherwise scale and fade are combined.
        AnimatedVisibility(visible = visibleState.value, enter = if (useFade) fadeIn(animationSpec = tween(0)) else scaleIn().plus(fadeIn()), exit = if (useFade) fadeOut(animationSpec = tween(0)) else scaleOut().plus(fadeOut())) {
            when (kind) {
                // Both branches call FabAnimationContent, with the same values in a different
                // argument order.
                0 -> FabAnimationContent(useFade, contentState, content, titleState)
                else -> FabAnimationContent(contentState, useFade, titleState, content)
            }
        }
    }
}
