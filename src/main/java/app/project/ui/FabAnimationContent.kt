/*
 * Draws an expandable floating action button: a right-aligned column with an animated menu above a
 * plus button, where tapping the button flips the caller's expanded state and the icon rotates to
 * match. Both composables use the same reduceAnimations switch, which replaces the slide-and-fade
 * transitions with instant fades and the spring rotation with a snap. The teacher variant adds one
 * rule: nothing is shown while any teacher is selected.
 */
package app.project.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.contextmenu.i_2
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.carousel.a_2
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Expanded state is hoisted from the caller and passed to the menu content as well, so both the
 * button and the menu items can change it.
 */
@Composable
internal fun FabAnimationContent(
    reduceAnimations: Boolean,
    expanded: MutableState<Boolean>,
    onAction: (Any?) -> Unit,
    showImportDialog: MutableState<Boolean>
) {
    // The enter offset of it is the menu's own height, so a 120 px menu slides up from 120 px
    // below its place, while tween(0) makes the reduced fades instant.
    Column(horizontalAlignment = Alignment.End) {
        // "New Class" collapses the menu and then runs onAction; "Import Class" collapses it and
        // opens the caller's import dialog rather than sending an action.
        AnimatedVisibility(
            visible = expanded.value,
            enter = if (reduceAnimations) fadeIn(animationSpec = tween(0)) else fadeIn() + slideInVertically(initialOffsetY = { it }),
            exit = if (reduceAnimations) fadeOut(animationSpec = tween(0)) else fadeOut() + slideOutVertically(targetOffsetY = { it }),
            content = a_2(onAction, expanded, showImportDialog, 3) as @Composable AnimatedVisibilityScope.() -> Unit
        )

        // Turns the icon to 135 degrees when expanded and back to 0 when collapsed; snap jumps
        // straight to the target instead of springing.
        val rotation by animateFloatAsState(
            targetValue = if (expanded.value) 135f else 0f,
            animationSpec = if (reduceAnimations) snap() else spring(),
            label = "FabRotation"
        )

        // Flipping the shared state both shows or hides the menu and changes the rotation target.
        FloatingActionButton(
            onClick = { expanded.value = !expanded.value }
        ) {
            Icon(
                Icons.Default.Add,
                contentDescription = "Toggle FAB",
                modifier = Modifier.graphicsLayer { rotationZ = rotation }
            )
        }
    }
}

// The teacher list only shows its FAB menu while nothing is selected.
@Composable
internal fun TeacherListFabContent(
    selectedTeachers: MutableState<Set<Long>>,
    reduceAnimations: Boolean,
    expanded: MutableState<Boolean>,
    onAction: (Long) -> Unit
) {
    // A non-empty selection removes the whole column, button included, but does not reset
    // expanded, so the menu returns in whatever state it had.
    if (selectedTeachers.value.isEmpty()) {
        Column(horizontalAlignment = Alignment.End) {
            // The single action collapses the menu before asking for a new teacher (id 0),
            // matching the class list behaviour.
            AnimatedVisibility(
                visible = expanded.value,
                enter = if (reduceAnimations) fadeIn(animationSpec = tween(0)) else fadeIn() + slideInVertically(initialOffsetY = { it }),
                exit = if (reduceAnimations) fadeOut(animationSpec = tween(0)) else fadeOut() + slideOutVertically(targetOffsetY = { it }),
                content = i_2(9, onAction, expanded) as @Composable AnimatedVisibilityScope.() -> Unit
            )

            // Created inside the if, so after the FAB leaves and re-enters composition the
            // animation starts at its current target without turning.
            val rotation by animateFloatAsState(
                targetValue = if (expanded.value) 135f else 0f,
                animationSpec = if (reduceAnimations) snap() else spring(),
                label = "FabRotation"
            )

            FloatingActionButton(
                onClick = { expanded.value = !expanded.value }
            ) {
                Icon(
                    Icons.Default.Add,
                    contentDescription = "Toggle FAB",
                    modifier = Modifier.graphicsLayer { rotationZ = rotation }
                )
            }
        }
    }
}
