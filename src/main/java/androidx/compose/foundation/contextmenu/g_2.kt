/*
 * A three-argument function object that runs one of two composable bodies, chosen by the kind that
 * the constructor sets. Kind 0 passes its stored values and the three call arguments (colors,
 * composer, changed flags) to ContextMenuScope.a. Any other kind draws a floating action button
 * column for a class list screen. All fields are stored as Any and cast back on each call, so what
 * a field holds depends on which constructor built the object. In the button path, shared
 * MutableStates decide whether the column shows, whether the menu is open and which selection flag
 * the menu content gets.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.contextmenu.provider.c_2
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.braribex.idstudio.NavigationActionLambda
import app.ui.compose.ClassListFabContent
import app.ui.compose.ScreenContentLambda

class g_2 : (Any?, Any?, Any?) -> Any? {
    // 0: context menu item body, anything else: class list FAB column
    @JvmField
    val kind: Int
    @JvmField
    val input: Any
    @JvmField
    val scope: Any
    @JvmField
    val menuModifier: Any
    @JvmField
    val reduceMotion: Boolean
    @JvmField
    val content: Any
    @JvmField
    val extra: Any

    /**
     * Sets kind 1. Here menuModifier holds the menu-expanded flag, and content and extra hold the
     * two selection flags: content for the Teachers and Staff titles, extra for every other title.
     */
    constructor(
        input: String,
        scope: MutableState<Set<*>>,
        reduceMotion: Boolean,
        menuModifier: MutableState<Boolean>,
        content: MutableState<Boolean>,
        extra: MutableState<Boolean>
    ) {
        kind = 1
        this.input = input
        this.scope = scope
        this.menuModifier = menuModifier
        this.reduceMotion = reduceMotion
        this.content = content
        this.extra = extra
    }

    /**
     * Sets kind 0. These values reach ContextMenuScope.a unchanged, in the same order, ahead of
     * the three call arguments.
     */
    constructor(
        input: Function2<*, *, *>,
        scope: ContextMenuScope,
        menuModifier: Modifier,
        reduceMotion: Boolean,
        content: Function3<*, *, *, *>,
        extra: Function0<*>
    ) {
        kind = 0
        this.input = input
        this.scope = scope
        this.menuModifier = menuModifier
        this.reduceMotion = reduceMotion
        this.content = content
        this.extra = extra
    }

    /**
     * For kind 0, the result is whatever ContextMenuScope.a returns. For other kinds, p1 and p3
     * are ignored and Unit is returned.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (kind == 0) {
            return ContextMenuScope.a(
                input as Function2<*, *, *>,
                scope as ContextMenuScope,
                menuModifier as Modifier,
                reduceMotion,
                content as Function3<*, *, *, *>,
                extra as Function0<*>,
                p1 as ContextMenuColors,
                p2 as Composer,
                p3 as Int
            )
        }
        // The composer arrives as an argument here, so the screen body is run
        // through its compiled (Composer, changed) form.
        val screen: @Composable () -> Unit = { classListScreen() }
        @Suppress("UNCHECKED_CAST")
        val screenCall = screen as (Composer, Int) -> Unit
        // The incoming changed flags in p3 are not passed on; 0 is passed instead.
        screenCall(p2 as Composer, 0)
        return Unit
    }

    @Composable
    private fun classListScreen() {
        val selectedClasses = scope as MutableState<Set<*>>
        val fabMenuExpanded = menuModifier as MutableState<Boolean>
        // While any class is selected, nothing is drawn, so the button column disappears during
        // selection.
        if (selectedClasses.value.isEmpty()) {
            val top = input as String
            // Trimming and ignoring case make " teachers " match. The Teachers and Staff branches
            // pass identical arguments. Any other title, such as "Students", uses extra with list
            // kind 1, click index 5 and content index 1.
            val title = top.trim()
            if (title.equals("Teachers", ignoreCase = true)) {
                fabColumn(fabMenuExpanded, content as MutableState<Boolean>, 0, 4, 0)
            } else if (title.equals("Staff", ignoreCase = true)) {
                fabColumn(fabMenuExpanded, content as MutableState<Boolean>, 0, 4, 0)
            } else {
                fabColumn(fabMenuExpanded, extra as MutableState<Boolean>, 1, 5, 1)
            }
        }
    }

    @Composable
    private fun fabColumn(
        expanded: MutableState<Boolean>,
        selected: MutableState<Boolean>,
        listKind: Int,
        clickIndex: Int,
        contentIndex: Int
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            AnimatedVisibility(
                visible = expanded.value,
                enter = if (reduceMotion) {
                    fadeIn(tween(0))
                } else {
                    // The remembered offset lambda stays the same instance across recompositions.
                    fadeIn() + slideInVertically(initialOffsetY = remember { NavigationActionLambda(23) })
                },
                exit = if (reduceMotion) {
                    fadeOut(tween(0))
                } else {
                    fadeOut() + slideOutVertically(targetOffsetY = remember { NavigationActionLambda(23) })
                },
                content = { with(ClassListFabContent(expanded, selected, listKind)) { Content() } }
            )

            // The button turns to 135 degrees while expanded and back to 0 when collapsed. snap
            // makes that jump at once under reduceMotion.
            val rotation = animateFloatAsState(
                targetValue = if (expanded.value) 135f else 0f,
                animationSpec = if (reduceMotion) snap() else spring(),
                label = "FabRotation"
            )

            FloatingActionButton(
                onClick = remember { c_2(expanded, clickIndex) },
                content = ScreenContentLambda(rotation, contentIndex)
            )
        }
    }
}
