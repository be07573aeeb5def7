/*
 * Dispatches one Function2 object to many composable bodies and layout callbacks. The constructor
 * captures three values and a variant number, and invoke casts those captures and its two
 * arguments to the types the chosen branch needs. Variants 0 to 3 hand everything to library
 * functions and return their result. The other variants treat the arguments as a Composer and its
 * changed flags, draw a piece of a class list, home, project-import or teacher list screen, and
 * return Unit. A capture of the wrong type for the chosen variant throws a ClassCastException at
 * its cast, before anything is drawn, and variant 6 emits its layout nodes directly, so its start
 * and end calls must stay paired.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.j
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.braribex.idstudio.ui.classlist.ClassListViewModel
import com.braribex.idstudio.ui.home.HomeViewModel
import com.braribex.idstudio.ui.project.ProjectViewModel
import com.braribex.idstudio.ui.teacherlist.TeacherListViewModel
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.teacherlist.DeleteConfirmButton
import app.ui.compose.ClassListComposables
import app.ui.compose.ClassNavigationIcon
import app.ui.compose.FocusRequestEffect
import homeui.HomeComposables
import homeui.HomeStateAction
import app.project.ui.ComposeSingletons
import app.project.ui.ImportProgress
import app.project.ui.ProjectDialogAction
import app.project.ui.ProjectViewModelAction
import kotlin.jvm.internal.g0

// Composable lambdas of several screens in one class; `variant` picks the body that runs.
@Suppress("UNCHECKED_CAST")
class m_2(private val first: Any?, private val second: Any?, private val third: Any?, private val variant: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Returns the delegate's result for variants 0 to 3 and Unit for every other variant. The
     * meaning of p1 and p2 depends on the variant: a Composer and changed flags for the composable
     * variants, a Density and Constraints for variants 1 and 2, and a PointerInputChange and
     * Offset for variant 3.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A composable lambda compiles to a function of the Composer and the changed flags.
        fun compose(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
        // Any variant outside 0 to 12, including a negative one, lands in the else branch and is
        // treated as the teacher list's delete button.
        when (variant) {
            // The modifier, the colours and the Int callback go straight through, together with
            // the caller's Composer and flags.
            0 -> return ContextMenuUiKt.a(first as Modifier, second as ContextMenuColors, third as Function1<Int, Unit>, p1 as Composer, p2 as Int)
            // Variants 1 and 2 take the same padding and cell spec and differ only in the
            // arrangement's axis: Horizontal here, Vertical below.
            1 -> return LazyStaggeredGridDslKt.d(first as PaddingValues, second as StaggeredGridCells, third as Arrangement.Horizontal, p1 as Density, p2 as Constraints)
            2 -> return LazyStaggeredGridDslKt.e(first as PaddingValues, second as StaggeredGridCells, third as Arrangement.Vertical, p1 as Density, p2 as Constraints)
            // Both g0 captures go through unchanged, along with the pointer change and the offset.
            3 -> return TextFieldSelectionState.e(first as g0, second as TextFieldSelectionState, third as g0, p1 as PointerInputChange, p2 as Offset)
            4 -> {
                val classListViewModel = first as ClassListViewModel
                val function0 = second as Function0<Unit>
                val mutableState = third as MutableState<Boolean>
                // The class list's navigation icon: closing the search while searching, back
                // otherwise.
                compose(p1, p2) { ClassNavigationIcon(classListViewModel, function0, mutableState) }
            }
            5 -> {
                val classListViewModel2 = first as ClassListViewModel
                val selectedIds = second as MutableState<Set<Long>>
                val showDialog = third as MutableState<Boolean>
                // The bulk-delete dialog's confirm button: the selected students are deleted, the
                // selection cleared and the dialog closed.
                compose(p1, p2) {
                    // The handler is remembered with the view model as its only key. The selection
                    // and dialog states are read through .value at click time, so later selections
                    // are still seen as long as the same state objects are passed.
                    TextButton(
                        onClick = remember(classListViewModel2) {
                            {
                                // Deletion runs first, while selectedIds still holds the chosen
                                // ids; clearing the set before this call would pass an empty set.
                                classListViewModel2.deleteStudents(selectedIds.value)
                                selectedIds.value = emptySet()
                                showDialog.value = false
                            }
                        }
                    ) { ClassListComposables.confirmButtonText() }
                }
            }
            // The home header holds a title, either a search field or a subtitle, and a row of
            // actions with a sort menu, and its layout nodes are emitted one by one.
            6 -> {
                val homeViewModel = first as HomeViewModel
                val mutableState4 = second as MutableState<Boolean>
                val state = third as State<String>
                val composer3 = p1 as Composer
                val int3 = p2 as Int
                // Example: flags of 2 give 2 and 3 == 2, so the first argument is false and
                // shouldExecute may skip the body. When it returns false, the else branch at
                // skipToGroupEnd keeps the last output.
                if (composer3.shouldExecute(int3 and 3 != 2, int3 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and trace end are guarded by the same check, so a trace
                        // opened here is closed at the bottom of this branch.
                        ComposerKt.traceEventStart(1491797114, int3, -1, "com.braribex.idstudio.ui.home.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:199)")
                    }
                    val companion: Modifier.Companion = Modifier.Companion
                    // The row fills the full width and gets 16 dp of end padding; the other
                    // padding sides keep their defaults.
                    val modifier: Modifier = PaddingKt.`padding_qDBjuR0$default`(SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null), 0.0f, 0.0f, Dp.constructor_impl(16f), 0.0f, 11, null)
                    val arrangement: Arrangement = Arrangement
                    val spaceBetween: Arrangement.HorizontalOrVertical = arrangement.spaceBetween
                    val alignment: Alignment.Companion = Alignment.Companion
                    // The outer row pushes its two children, the title column and the action row,
                    // to opposite ends with spaceBetween, and aligns them to the top.
                    val rowPolicy: MeasurePolicy = RowKt.rowMeasurePolicy(spaceBetween, alignment.top, composer3, 54)
                    val int4 = ComposablesKt.getCurrentCompositeKeyHashCode(composer3, 0).hashCode()
                    val currentCompositionLocalMap: CompositionLocalMap = composer3.currentCompositionLocalMap
                    val composed = ComposedModifierKt.materializeModifier(composer3, modifier)
                    val emitting: ComposeUiNode.Companion = ComposeUiNode.Companion
                    val lambda = emitting.constructor
                    // Every node here follows the same pattern. It checks the applier, starts a
                    // reusable node, creates it on first insertion or reuses it on recomposition,
                    // then sets its measure policy, locals and modifier through Updater. Each of
                    // these must be matched by an endNode below.
                    if (composer3.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer3.startReusableNode()
                    if (composer3.inserting) {
                        composer3.createNode(lambda)
                    } else {
                        composer3.useNode()
                    }
                    val composer4 = Updater.constructor_impl(composer3)
                    androidx.compose.animation.b_2.y(emitting, composer4, rowPolicy, composer4, currentCompositionLocalMap)
                    Updater.set_impl(composer4, composed, androidx.camera.camera2.internal.c_2.d(emitting, composer4, int4, composer4))
                    // The title column stacks the app name, a 4 dp gap, and either the search
                    // field or the subtitle. Its node is closed at the endNode after the two
                    // replace groups.
                    val column: MeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.top, alignment.start, composer3, 0)
                    val int5 = ComposablesKt.getCurrentCompositeKeyHashCode(composer3, 0).hashCode()
                    val currentCompositionLocalMap2: CompositionLocalMap = composer3.currentCompositionLocalMap
                    val composed2 = ComposedModifierKt.materializeModifier(composer3, companion)
                    val lambda2 = emitting.constructor
                    if (composer3.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer3.startReusableNode()
                    if (composer3.inserting) {
                        composer3.createNode(lambda2)
                    } else {
                        composer3.useNode()
                    }
                    val composer5 = Updater.constructor_impl(composer3)
                    androidx.compose.animation.b_2.y(emitting, composer5, column, composer5, currentCompositionLocalMap2)
                    Updater.set_impl(composer5, composed2, androidx.camera.camera2.internal.c_2.d(emitting, composer5, int5, composer5))
                    val extraBold = FontWeight.Companion.extraBold
                    val theme = MaterialTheme
                    val stable = MaterialTheme.`$stable`
                    // The title uses the theme's headlineLarge style at extra-bold weight.
                    TextKt.Text_Nvy7gAk("ID Studio", null, 0L, null, 0L, null, extraBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer3, stable).headlineLarge, composer3, 0x180006, 0, 131006)
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(4f)), composer3, 6)
                    // Each branch sits in its own replace group with a distinct key. Switching the
                    // editing flag therefore swaps the field and the subtitle instead of reusing
                    // one's slots for the other.
                    if (mutableState4.value) {
                        composer3.startReplaceGroup(-659320152)
                        // The focus requester is remembered once, with no key. The same instance
                        // lasts while this group stays in composition and is created again only
                        // when the group leaves composition and re-enters it.
                        var rememberedValue3 = composer3.rememberedValue()
                        val empty = Composer.Companion.Empty
                        if (rememberedValue3 === empty) {
                            rememberedValue3 = FocusRequester()
                            composer3.updateRememberedValue(rememberedValue3)
                        }
                        val focusRequester = rememberedValue3 as FocusRequester
                        val booleanValue = mutableState4.value
                        var rememberedValue4 = composer3.rememberedValue()
                        if (rememberedValue4 === empty) {
                            rememberedValue4 = FocusRequestEffect(focusRequester, null, 1)
                            composer3.updateRememberedValue(rememberedValue4)
                        }
                        // The effect is keyed on the flag, which is always true when this branch
                        // runs. It therefore launches when the field enters composition, not on
                        // each recomposition.
                        EffectsKt.LaunchedEffect(booleanValue, rememberedValue4 as Function2<Any?, Any?, Any?>, composer3, 0)
                        val text = state.value
                        val defaults = TextFieldDefaults
                        val colorCompanion = Color.Companion
                        // Four of the colour slots are set to transparent, and the rest are left
                        // to the field's defaults.
                        val colors: TextFieldColors = defaults.colors_0hiis_0(0L, 0L, 0L, 0L,
                                colorCompanion.getTransparent_0d7_KjU(), colorCompanion.getTransparent_0d7_KjU(), 0L, 0L,
                                0L, 0L, null, colorCompanion.getTransparent_0d7_KjU(),
                                colorCompanion.getTransparent_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer3,
                                221184, 432, 0, 0, 3072, 2147477455, 4095)
                        // The field takes 80 percent of the width and carries the requester that
                        // the effect above was given.
                        val focusModifier = FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(companion, 0.8f), focusRequester)
                        val changedInstance = composer3.changedInstance(homeViewModel)
                        var rememberedValue5 = composer3.rememberedValue()
                        // The change handler is rebuilt whenever a different view model instance
                        // arrives, so typed text always goes to the current one.
                        if (changedInstance || rememberedValue5 === empty) {
                            rememberedValue5 = e_2(homeViewModel, 14)
                            composer3.updateRememberedValue(rememberedValue5)
                        }
                        TextFieldKt.TextField(text, rememberedValue5 as Function1<String, Unit>, focusModifier, false, false, null, null, HomeComposables.textFieldPlaceholder, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, colors, composer3, 12582912, 12582912, 0, 4063096)
                        composer3.endReplaceGroup()
                    } else {
                        composer3.startReplaceGroup(-658077734)
                        val titleMedium: TextStyle = theme.getTypography(composer3, stable).titleMedium
                        // The subtitle uses the titleMedium style and the theme's
                        // onPrimaryContainer colour at 80 percent alpha.
                        TextKt.Text_Nvy7gAk("Manage your ID card projects", null, Color.`copy_wmQWz5c$default`(theme.getColorScheme(composer3, stable).getOnPrimaryContainer_0d7_KjU(), 0.8f, 0.0f, 0.0f, 0.0f, 14, null), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer3, 6, 0, 131066)
                        composer3.endReplaceGroup()
                    }
                    // This closes the title column; the action row opened next is the outer row's
                    // second child.
                    composer3.endNode()
                    val rowPolicy2: MeasurePolicy = RowKt.rowMeasurePolicy(arrangement.start, alignment.top, composer3, 0)
                    val int6 = ComposablesKt.getCurrentCompositeKeyHashCode(composer3, 0).hashCode()
                    val currentCompositionLocalMap3: CompositionLocalMap = composer3.currentCompositionLocalMap
                    val composed3 = ComposedModifierKt.materializeModifier(composer3, companion)
                    val lambda3 = emitting.constructor
                    if (composer3.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer3.startReusableNode()
                    if (composer3.inserting) {
                        composer3.createNode(lambda3)
                    } else {
                        composer3.useNode()
                    }
                    val composer6 = Updater.constructor_impl(composer3)
                    androidx.compose.animation.b_2.y(emitting, composer6, rowPolicy2, composer6, currentCompositionLocalMap3)
                    Updater.set_impl(composer6, composed3, androidx.camera.camera2.internal.c_2.d(emitting, composer6, int6, composer6))
                    // The same editing flag picks the action button. In editing mode its handler
                    // is keyed on the view model; in idle mode the handler captures only the flag
                    // and is remembered once.
                    if (mutableState4.value) {
                        composer3.startReplaceGroup(1706900411)
                        val changedInstance3 = composer3.changedInstance(homeViewModel)
                        var rememberedValue6 = composer3.rememberedValue()
                        if (changedInstance3 || rememberedValue6 === Composer.Companion.Empty) {
                            val function04 = HomeStateAction(homeViewModel, mutableState4, 0)
                            composer3.updateRememberedValue(function04)
                            rememberedValue6 = function04
                        }
                        IconButtonKt.IconButton(rememberedValue6 as Function0<Unit>, null, false, null, null, null, HomeComposables.editingActionIcon, composer3, 0x180000, 62)
                        composer3.endReplaceGroup()
                    } else {
                        composer3.startReplaceGroup(1707303411)
                        var rememberedValue7 = composer3.rememberedValue()
                        if (rememberedValue7 === Composer.Companion.Empty) {
                            val function05 = androidx.compose.foundation.text.contextmenu.provider.c_2(mutableState4, 18)
                            composer3.updateRememberedValue(function05)
                            rememberedValue7 = function05
                        }
                        IconButtonKt.IconButton(rememberedValue7 as Function0<Unit>, null, false, null, null, null, HomeComposables.idleActionIcon, composer3, 0x180006, 62)
                        composer3.endReplaceGroup()
                    }
                    // The box holds the sort button and its dropdown together, so the menu is
                    // anchored to that button.
                    val boxPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.topStart, false)
                    val int7 = ComposablesKt.getCurrentCompositeKeyHashCode(composer3, 0).hashCode()
                    val currentCompositionLocalMap4: CompositionLocalMap = composer3.currentCompositionLocalMap
                    val composed4 = ComposedModifierKt.materializeModifier(composer3, companion)
                    val lambda4 = emitting.constructor
                    if (composer3.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer3.startReusableNode()
                    if (composer3.inserting) {
                        composer3.createNode(lambda4)
                    } else {
                        composer3.useNode()
                    }
                    val composer7 = Updater.constructor_impl(composer3)
                    androidx.compose.animation.b_2.y(emitting, composer7, boxPolicy, composer7, currentCompositionLocalMap4)
                    Updater.set_impl(composer7, composed4, androidx.camera.camera2.internal.c_2.d(emitting, composer7, int7, composer7))
                    var rememberedValue8 = composer3.rememberedValue()
                    val empty2 = Composer.Companion.Empty
                    if (rememberedValue8 === empty2) {
                        // Menu visibility starts as false and is remembered once. The button's
                        // handler and the dismiss handler both capture this same state.
                        rememberedValue8 = SnapshotStateKt.`mutableStateOf$default`(false, null, 2, null)
                        composer3.updateRememberedValue(rememberedValue8)
                    }
                    val menuExpanded = rememberedValue8 as MutableState<Boolean>
                    // The sort option is collected from the view model's stream as state, so the
                    // menu content recomposes when it changes.
                    val sortOption = SnapshotStateKt.collectAsState(homeViewModel.sortOption, null, composer3, 0, 1)
                    var rememberedValue9 = composer3.rememberedValue()
                    if (rememberedValue9 === empty2) {
                        rememberedValue9 = androidx.compose.foundation.text.contextmenu.provider.c_2(menuExpanded, 19)
                        composer3.updateRememberedValue(rememberedValue9)
                    }
                    IconButtonKt.IconButton(rememberedValue9 as Function0<Unit>, null, false, null, null, null, HomeComposables.sortMenuIcon, composer3, 0x180006, 62)
                    val expanded = menuExpanded.value
                    var rememberedValue10 = composer3.rememberedValue()
                    if (rememberedValue10 === empty2) {
                        rememberedValue10 = androidx.compose.foundation.text.contextmenu.provider.c_2(menuExpanded, 20)
                        composer3.updateRememberedValue(rememberedValue10)
                    }
                    // The menu items are a remembered composable lambda given the view model, the
                    // expanded state and the collected sort option.
                    AndroidMenu_androidKt.DropdownMenu_IlH_yew(expanded, rememberedValue10 as Function0<Unit>, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-1808805401, true, androidx.compose.material3.carousel.a_2(homeViewModel, menuExpanded, sortOption, 2), composer3, 54), composer3, 0x30, 0x30, 2044)
                    // The three endNode calls close the box, the action row and the outer row in
                    // that order, mirroring the three starts above.
                    composer3.endNode()
                    composer3.endNode()
                    composer3.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously emitted row and all its children in place.
                    composer3.skipToGroupEnd()
                }
            }
            7 -> compose {
                val projectViewModel = first as ProjectViewModel
                val function06 = second as Function0<Unit>
                val mutableState5 = third as MutableState<Boolean>
                // While the search is open the icon closes it and clears the query; otherwise it
                // runs the caller's action.
                if (mutableState5.value) {
                    // The handler is keyed on the view model. The search flag is captured by
                    // reference, so the handler sees the flag's current value.
                    val onClose = remember(projectViewModel) { ProjectDialogAction(projectViewModel, mutableState5, 0) }
                    IconButton(onClick = onClose as () -> Unit, content = ComposeSingletons.editingActionIcon)
                } else {
                    IconButton(onClick = function06, content = ComposeSingletons.idleActionIcon)
                }
            }
            8 -> compose {
                val state2 = first as State<*>
                val projectViewModel2 = second as ProjectViewModel
                val mutableState6 = third as MutableState<*>
                // The keys are the state and the view model. mutableState6 is captured when the
                // handler is first built, so a different state object passed later is not picked
                // up until a key changes.
                val onConfirm = remember(state2, projectViewModel2) { j(projectViewModel2, state2, mutableState6, 9) }
                Button(onClick = onConfirm as () -> Unit, content = ComposeSingletons.confirmButtonContent)
            }
            9 -> compose {
                val state3 = first as State<*>
                val mutableList = second as ArrayList<*>
                val projectViewModel3 = third as ProjectViewModel
                // The header text and the mapping list share 80 percent of the available height,
                // so the lazy list scrolls within that space instead of growing with its items.
                Column(modifier = Modifier.fillMaxHeight(0.8f)) {
                    Text("Map the columns from your file to the fields in this class.")
                    Spacer(Modifier.height(16.dp))
                    // The list content captures the state, the list and the view model; a change
                    // to any of them rebuilds it, and LazyColumn then recomputes its items.
                    val listContent = remember(state3, mutableList, projectViewModel3) {
                        androidx.compose.foundation.o_2(state3, mutableList, projectViewModel3, 7)
                    }
                    LazyColumn(content = listContent as LazyListScope.() -> Unit)
                }
            }
            10 -> compose {
                val projectViewModel4 = first as ProjectViewModel
                val s = second as String
                val mutableState7 = third as MutableState<*>
                // The handler is rebuilt when the view model or the string changes, so confirming
                // always uses the current text.
                val onConfirm = remember(projectViewModel4, s) { j(projectViewModel4, s, mutableState7, 8) }
                TextButton(onClick = onConfirm as () -> Unit, content = ComposeSingletons.confirmTextButtonContent)
            }
            11 -> compose {
                val projectViewModel5 = first as ProjectViewModel
                val mutableState8 = second as MutableState<Boolean>
                val mutableState9 = third as MutableState<*>
                // The not-set flag shows the merge action; the other branch imports under the
                // name typed into the second state.
                if (!mutableState8.value) {
                    // Both buttons' handlers are keyed only on the view model; the rename handler
                    // also captures mutableState9 as it was on first build.
                    val onMerge = remember(projectViewModel5) { ProjectViewModelAction(projectViewModel5, 4) }
                    Button(onClick = onMerge as () -> Unit, content = ComposeSingletons.primaryButtonContent)
                } else {
                    val onRename = remember(projectViewModel5) { ProjectDialogAction(projectViewModel5, mutableState9, 3) }
                    Button(onClick = onRename as () -> Unit, content = ComposeSingletons.alternateButtonContent)
                }
            }
            // The flag shows the conflict message while it is false and a rename field while it is
            // true, matching the buttons of variant 11.
            12 -> compose {
                val mutableState10 = first as MutableState<Boolean>
                val state4 = second as State<*>
                val mutableState11 = third as MutableState<String>
                Column {
                    if (!mutableState10.value) {
                        // In this branch the progress state must hold an ImportProgress; any other
                        // value type throws at this cast.
                        Text("The class '${(state4.value as ImportProgress).pendingClassName}' already exists in this project.")
                        Spacer(Modifier.height(8.dp))
                        Text("Do you want to merge these new students into the existing class, or rename this import?")
                    } else {
                        // The handler is remembered with no key, so it writes into the
                        // mutableState11 captured on first composition.
                        val onValueChange = remember { androidx.compose.foundation.text.contextmenu.provider.b_2(mutableState11, 6) }
                        OutlinedTextField(
                            value = mutableState11.value,
                            onValueChange = onValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            label = ComposeSingletons.textFieldLabel,
                            singleLine = true
                        )
                    }
                }
            }
            else -> {
                // Every unmatched variant casts its captures this way, so a capture that is not a
                // teacher list's fails here.
                val teacherListViewModel = first as TeacherListViewModel
                val selectedTeachers = second as MutableState<Set<Long>>
                val showDeleteDialog = third as MutableState<Boolean>
                // The teacher list's delete confirm button.
                compose(p1, p2) {
                    // The selection setter is a new lambda on each run and writes the new set back
                    // into selectedTeachers.
                    DeleteConfirmButton(selectedTeachers.value, { selectedTeachers.value = it }, showDeleteDialog, teacherListViewModel)
                }
            }
        }
        // Variants 4 to 12 and the else branch reach this line; variants 0 to 3 have already
        // returned.
        return Unit
    }

    // Runs a composable body through its compiled (Composer, changed) form.
    private fun compose(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }

}
