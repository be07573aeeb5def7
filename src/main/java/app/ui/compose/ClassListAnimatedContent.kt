package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Shows the class list's FAB column while visible is true (scrolling hides it); the column receives
 * the same reduceMotion flag so it can adjust its own motion.
 */
@Composable
internal fun ClassListAnimatedContent(
    reduceMotion: Boolean,
    visible: MutableState<Boolean>,
    title: String,
    selectedIds: MutableState<Set<Long>>,
    fabExpanded: MutableState<Boolean>,
    teacherDialog: MutableState<Boolean>,
    studentDialog: MutableState<Boolean>
) {
    // instant fades when motion is reduced, otherwise scale and fade
    AnimatedVisibility(
        visible = visible.value,
        enter = if (reduceMotion) fadeIn(tween(0)) else scaleIn() + fadeIn(),
        exit = if (reduceMotion) fadeOut(tween(0)) else scaleOut() + fadeOut()
    ) {
        ClassListDialog(title, selectedIds, reduceMotion, fabExpanded, teacherDialog, studentDialog)
    }
}
