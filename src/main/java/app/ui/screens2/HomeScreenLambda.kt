/*
 * Holds one composable body for the home screen and runs it when Compose calls it with a Composer
 * and a changed-flags integer, picking the body by kind. Kinds 0 and 1 each draw a TextButton
 * whose click handler is an ImportSubmitAction built from the shared state holders and the view
 * model. That handler is cached in the composer's remembered slot. Any other kind draws a top bar:
 * a compact TopAppBar with actions while the selection set is non-empty, otherwise a
 * LargeTopAppBar. The state holders come from the caller; this class reads only selection.value
 * and passes the holders on to actions and nested lambdas.
 */
package app.ui.screens2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.compose.ScreenLambda
import com.braribex.idstudio.ui.home.HomeViewModel

class HomeScreenLambda : Function2<Composer, Int, Unit> {
    /**
     * Picks the branch in invoke: 0 and 1 draw the two buttons and every other value draws the top
     * bar.
     */
    @JvmField
    val kind: Int

    @JvmField
    val viewModel: HomeViewModel

    @JvmField
    val selection: MutableState<*>

    @JvmField
    val expanded: MutableState<*>

    @JvmField
    val flag: MutableState<*>

    @JvmField
    val items: State<*>

    @JvmField
    val checked: State<*>

    /**
     * Kind comes from the caller; items and checked are typed MutableState here because kinds 0
     * and 1 cast them back to MutableState in invoke.
     */
    constructor(
        kind: Int,
        selection: MutableState<*>,
        expanded: MutableState<*>,
        flag: MutableState<*>,
        items: MutableState<*>,
        checked: MutableState<*>,
        viewModel: HomeViewModel,
    ) {
        this.kind = kind
        this.viewModel = viewModel
        this.selection = selection
        this.expanded = expanded
        this.flag = flag
        this.items = items
        this.checked = checked
    }

    /**
     * Always sets kind 2, so instances built this way take the top-bar branch, which never casts
     * items or checked and therefore accepts read-only State.
     */
    constructor(
        selection: MutableState<*>,
        items: State<*>,
        viewModel: HomeViewModel,
        expanded: MutableState<*>,
        flag: MutableState<*>,
        checked: State<*>,
    ) {
        this.kind = 2
        this.selection = selection
        this.items = items
        this.viewModel = viewModel
        this.expanded = expanded
        this.flag = flag
        this.checked = checked
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, arg: Int) {
        when (this.kind) {
            0 -> {
                // These casts succeed only for holders that really are MutableState, which the
                // first constructor's parameter types guarantee.
                val itemsState = items as MutableState<*>
                val checkedState = checked as MutableState<*>
                // The first argument is true unless (arg and 3) equals 2, meaning no input
                // changed; with arg = 2 the composer may skip and the else branch jumps to the
                // group end, while arg = 0 or 3 runs the body.
                if (composer.shouldExecute((arg and 3) != 2, arg and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1481085393,
                            arg,
                            -1,
                            "com.braribex.idstudio.ui.home.HomeScreen.<anonymous> (HomeScreen.kt:486)",
                        )
                    }
                    val model = viewModel
                    val changedInstance = composer.changedInstance(model)
                    var onClick = composer.rememberedValue()
                    // The handler is rebuilt only when the view model instance differs from the
                    // last one seen or on first composition when the slot is still empty, so
                    // recompositions with the same model reuse one lambda object.
                    if (changedInstance || onClick === Composer.Empty) {
                        // The leading 0 is the action index for this button; the kind 1 branch
                        // passes 1 with the same holders.
                        val action = ImportSubmitAction(0, selection, expanded, flag, itemsState, checkedState, model)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    // The remembered value is cast to a no-argument function; the label is a
                    // shared lambda that differs between the two buttons.
                    TextButton(
                        onClick = onClick as () -> Unit,
                        content = ComposableLambdas.lambda23,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously composed button as it is.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val itemsState = items as MutableState<*>
                val checkedState = checked as MutableState<*>
                if (composer.shouldExecute((arg and 3) != 2, arg and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            415894065,
                            arg,
                            -1,
                            "com.braribex.idstudio.ui.home.HomeScreen.<anonymous> (HomeScreen.kt:499)",
                        )
                    }
                    val model = viewModel
                    val changedInstance = composer.changedInstance(model)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === Composer.Empty) {
                        // Mirrors kind 0, with action index 1 and its own label lambda.
                        val action = ImportSubmitAction(1, selection, expanded, flag, itemsState, checkedState, model)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    TextButton(
                        onClick = onClick as () -> Unit,
                        content = ComposableLambdas.lambda24,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((arg and 3) != 2, arg and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -695205001,
                            arg,
                            -1,
                            "com.braribex.idstudio.ui.home.HomeScreen.<anonymous> (HomeScreen.kt:169)",
                        )
                    }
                    val selectionState = selection
                    // An empty selection set picks the large bar, so with two selected entries the
                    // compact bar shows instead; the cast throws ClassCastException if selection
                    // holds anything other than a Set.
                    val showLargeBar = (selectionState.value as Set<*>).isEmpty()
                    val model = viewModel
                    if (!showLargeBar) {
                        // Each bar sits in its own replace group with a distinct key, so switching
                        // between them replaces the slot contents instead of mixing remembered
                        // values from the other bar.
                        composer.startReplaceGroup(-519793143)
                        // Only the bottom corners are rounded.
                        val topBarShape = RoundedCornerShape(bottomEnd = 32.dp, bottomStart = 32.dp)
                        // Compact bar: title and navigation icon are built from the selection
                        // state, and actions from items, the model, expanded and selection; it
                        // uses secondaryContainer colours.
                        TopAppBar(
                            title = rememberComposableLambda(1092071296, true, ScreenLambda(selectionState, 17)),
                            modifier = Modifier.clip(topBarShape),
                            navigationIcon = rememberComposableLambda(
                                -2045363710,
                                true,
                                ScreenLambda(selectionState, 18),
                            ),
                            actions = rememberComposableLambda(
                                -718213909,
                                true,
                                androidx.compose.foundation.lazy.layout.i_2(items, model, expanded, selectionState, 4),
                            ),
                            colors = TopAppBarDefaults.topAppBarColors(
                                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                titleContentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                            ),
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-518314846)
                        // Only the bottom corners are rounded.
                        val topBarShape = RoundedCornerShape(bottomEnd = 32.dp, bottomStart = 32.dp)
                        // The large bar's title is built from the model, flag and checked; it uses
                        // primaryContainer colours and has no actions or navigation icon.
                        LargeTopAppBar(
                            title = rememberComposableLambda(
                                1491797114,
                                true,
                                androidx.compose.foundation.contextmenu.m_2(model, flag, checked, 6),
                            ),
                            modifier = Modifier.clip(topBarShape),
                            colors = TopAppBarDefaults.topAppBarColors(
                                containerColor = MaterialTheme.colorScheme.primaryContainer,
                                titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                            ),
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the trace section opened above, again only while tracing is active.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
