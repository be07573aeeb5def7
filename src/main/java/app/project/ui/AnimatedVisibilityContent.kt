/*
 * Shows one of two floating-button contents inside an AnimatedVisibility driven by the shared
 * visibility state, choosing the content by kind. The other states are held as untyped
 * MutableState values and cast to the type each content expects.
 */
package app.project.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
internal class AnimatedVisibilityContent(private val kind: Int, private val useFade: Boolean, private val visibleState: MutableState<Boolean>, private val contentState: MutableState<Any?>, private val titleState: MutableState<Any?>, private val content: (Any?) -> Unit) {

    @Composable
    fun invoke() {
        // With useFade, the fade uses a zero-length tween, so the content appears and disappears
        // at once; otherwise it scales and fades with default specs.
        AnimatedVisibility(visible = visibleState.value, enter = if (useFade) fadeIn(animationSpec = tween(0)) else scaleIn().plus(fadeIn()), exit = if (useFade) fadeOut(animationSpec = tween(0)) else scaleOut().plus(fadeOut())) {
            when (kind) {
                // The project screen's FAB (kind 0) and the teacher list's, with the same values
                // in their own argument order.
                0 -> FabAnimationContent(useFade, contentState as MutableState<Boolean>, content, titleState as MutableState<Boolean>)
                else -> TeacherListFabContent(contentState as MutableState<Set<Long>>, useFade, titleState as MutableState<Boolean>, content)
            }
        }
    }
}
