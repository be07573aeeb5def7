/*
 * Bundles several callbacks into one class chosen by kind. Kind 0 records a file chosen through a
 * content Uri. Kinds 1, 2 and 3 fill a LazyListScope with the items for a class list, a settings
 * screen and a teacher detail screen. The six value fields are untyped slots whose meaning depends
 * on kind, and invoke casts them back before use, so a constructor paired with the wrong kind
 * fails with ClassCastException. The first constructor takes kind explicitly and is the only way
 * to get kinds 0 or 2; the second always sets 1 and the third always sets 3.
 */
package app.ui.screens2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.settings.ScreenContentLambda
import app.settings.SettingsComposables
import app.settings.SettingsItemContent
import app.settings.SettingsScreenLambda
import app.studentdetail.DetailFieldItem
import app.ui.base.DetailCallbacks
import app.ui.compose.ItemKeyLambda
import app.ui.lists.ItemTypeLambda
import com.braribex.idstudio.ExportStudentsContinuation
import com.braribex.idstudio.domain.model.ClassInfo
import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.ui.settings.SettingsViewModel
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel
import teacherdetail.TeacherDetailButtons
import teacherdetail.TeacherDetailScreenContent
import teacherdetail.TeacherDetailUiState

class ScreenBuilderLambda : Function1<Any?, Any?> {

    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 takes the teacher-detail
     * branch.
     */
    @JvmField
    val kind: Int

    /**
     * Slot names fit kind 0 only; in the other kinds the same slots hold a list, settings state or
     * detail state, as the casts in invoke show.
     */
    @JvmField
    val input: Any?

    @JvmField
    val nameState: Any?

    @JvmField
    val xlsxFlag: Any?

    @JvmField
    val zipFlag: Any?

    @JvmField
    val uriState: State<*>?

    @JvmField
    val doneFlag: Any?

    constructor(
        input: Any?,
        uriState: State<*>?,
        nameState: Any?,
        xlsxFlag: State<*>?,
        zipFlag: State<*>?,
        doneFlag: Any?,
        kind: Int,
    ) {
        // Stores the slots exactly as given; kind 0 needs all five holders to be MutableState and
        // a Context in input, and kind 2 needs a non-null uriState.
        this.kind = kind
        this.input = input
        this.uriState = uriState
        this.nameState = nameState
        this.xlsxFlag = xlsxFlag
        this.zipFlag = zipFlag
        this.doneFlag = doneFlag
    }

    constructor(
        input: ArrayList<*>,
        xlsxFlag: (Any?) -> Any?,
        zipFlag: ClassInfo,
        uriState: MutableState<*>,
        doneFlag: State<*>,
        nameState: MutableState<*>,
    ) {
        // Kind 1 slots: the class list, a click callback, the ClassInfo, two holders for the empty
        // state and a row state.
        this.kind = 1
        this.input = input
        this.xlsxFlag = xlsxFlag
        this.zipFlag = zipFlag
        this.uriState = uriState
        this.doneFlag = doneFlag
        this.nameState = nameState
    }

    constructor(
        input: State<*>,
        nameState: TeacherDetailViewModel,
        xlsxFlag: (Any?) -> Any?,
        zipFlag: DetailCallbacks,
        uriState: MutableState<*>,
        doneFlag: Student,
    ) {
        // Kind 3 slots: detail UI state, the teacher view model, an event callback, detail
        // callbacks, a dialog state and the student.
        this.kind = 3
        this.input = input
        this.nameState = nameState
        this.xlsxFlag = xlsxFlag
        this.zipFlag = zipFlag
        this.uriState = uriState
        this.doneFlag = doneFlag
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(phase: Any?): Any? {
        when (kind) {
            0 -> {
                val context = input as Context
                val uriHolder = uriState as MutableState<Any?>
                val nameHolder = nameState as MutableState<Any?>
                val xlsxHolder = xlsxFlag as MutableState<Any?>
                val zipHolder = zipFlag as MutableState<Any?>
                val doneHolder = doneFlag as MutableState<Any?>
                // The argument is a Uri or null; with null nothing is written and the call just
                // returns Unit.
                val uri = phase as Uri?
                if (uri != null) {
                    // The Uri is stored before querying, so it is kept even when the cursor is
                    // null or has no rows.
                    uriHolder.value = uri
                    // A null projection asks for all columns; getColumnIndexOrThrow then throws
                    // IllegalArgumentException if the display-name column is missing.
                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                    if (cursor != null) {
                        // use closes the cursor even when reading throws.
                        cursor.use {
                            if (it.moveToFirst()) {
                                // The picked file's type is derived from its display name.
                                val name: String = it.getString(it.getColumnIndexOrThrow("_display_name"))
                                nameHolder.value = q7.m_2.v0(name)
                                // Both suffix checks ignore case, so "report.XLSX" sets the xlsx
                                // flag true and the zip flag false; a name with neither suffix
                                // sets both false.
                                xlsxHolder.value = name.endsWith(".xlsx", ignoreCase = true)
                                zipHolder.value = name.endsWith(".zip", ignoreCase = true)
                            }
                        }
                    }
                    // The done flag is set for every non-null Uri, even when no row was read, in
                    // which case the name and type flags keep the values from an earlier call.
                    doneHolder.value = true
                }
                return Unit
            }

            1 -> {
                val classes = input as ArrayList<*>
                val onClassClick = xlsxFlag as (Any?) -> Any?
                val info = zipFlag as ClassInfo
                val emptyState = uriState as MutableState<*>
                val emptyContent = doneFlag as State<*>
                val rowState = nameState as MutableState<*>
                val scope = phase as LazyListScope
                // A header item built from the click callback and the ClassInfo always comes
                // first.
                scope.item(
                    content = composableLambdaInstance(
                        484638293,
                        true,
                        androidx.compose.foundation.contextmenu.i_2(4, onClassClick, info),
                    ),
                )
                // With no classes, a single item built from the two empty-state holders stands in
                // for the rows.
                if (classes.isEmpty()) {
                    scope.item(
                        content = composableLambdaInstance(
                            369596080,
                            true,
                            androidx.compose.foundation.contextmenu.i_2(5, emptyState, emptyContent),
                        ),
                    )
                } else {
                    val keySource = ExportStudentsContinuation(29)
                    // One row per class: keys and content types are derived per index from the
                    // list, and each row gets the click callback and the row state.
                    scope.items(
                        classes.size,
                        ItemKeyLambda(3, keySource, classes),
                        ItemTypeLambda(classes, 1),
                        composableLambdaInstance(802480018, true, ClassListItem(classes, onClassClick, rowState, 1)),
                    )
                }
                return Unit
            }

            2 -> {
                // Settings layout: seven fixed items added in this order, built from the settings
                // state, the view model, two further states and an action callback; the order of
                // these calls is the order on screen.
                val settingsState = input as State<*>
                val model = nameState as SettingsViewModel
                val firstState = xlsxFlag as State<*>
                val secondState = zipFlag as State<*>
                val onAction = doneFlag as () -> Any?
                val scope = phase as LazyListScope
                scope.item(
                    content = composableLambdaInstance(-221939124, true, ScreenContentLambda(settingsState, 2))
                        as @Composable LazyItemScope.() -> Unit,
                )
                // uriState must be set for kind 2; the !! throws NullPointerException otherwise.
                scope.item(
                    content = composableLambdaInstance(859142339, true, SettingsScreenLambda(uriState!!, model))
                        as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    content = composableLambdaInstance(
                        301158276,
                        true,
                        androidx.compose.material3.carousel.a_2(firstState, model, secondState, 5),
                    ) as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    content = composableLambdaInstance(-256825787, true, SettingsItemContent(model, 0))
                        as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    content = composableLambdaInstance(-814809850, true, SettingsItemContent(model, 1))
                        as @Composable LazyItemScope.() -> Unit,
                )
                // A shared item lambda that captures no state from this call.
                scope.item(content = SettingsComposables.itemContent as @Composable LazyItemScope.() -> Unit)
                scope.item(
                    content = composableLambdaInstance(
                        -1930777976,
                        true,
                        androidx.compose.foundation.contextmenu.i_2(7, model, onAction),
                    ) as @Composable LazyItemScope.() -> Unit,
                )
            }

            else -> {
                // Detail layout: a content item, a fixed buttons item, an item built from the
                // student, the state and the model, then one item per entry.
                val uiState = input as State<*>
                val model = nameState as TeacherDetailViewModel
                val onEvent = xlsxFlag as (Any?) -> Any?
                val callbacks = zipFlag as DetailCallbacks
                val dialogState = uriState as MutableState<*>
                val student = doneFlag as Student
                val scope = phase as LazyListScope
                scope.item(
                    content = composableLambdaInstance(
                        -1645074399,
                        true,
                        TeacherDetailScreenContent(uiState, model, onEvent, callbacks, dialogState, 2),
                    ),
                )
                scope.item(content = TeacherDetailButtons.itemContent)
                scope.item(
                    content = composableLambdaInstance(
                        1869836633,
                        true,
                        androidx.compose.material3.carousel.a_2(student, uiState, model, 8),
                    ),
                )
                // The count comes from the entries currently in uiState, which must hold a
                // TeacherDetailUiState or the cast throws; no key is passed, so items are keyed by
                // position.
                scope.items(
                    count = (uiState.value as TeacherDetailUiState).entries.size,
                    itemContent = composableLambdaInstance(924091050, true, DetailFieldItem(student, uiState, model)),
                )
            }
        }
        // Kinds 2 and 3 reach this shared return; kinds 0 and 1 return Unit earlier.
        return Unit
    }
}
