/*
 * Renders a schema-editor choice field as an exposed dropdown, where kind picks both the screen
 * variant and the part that is drawn. Kinds 1 and 3, and any value other than 0, 1 or 2, draw a
 * read-only outlined text field that shows selectedValue. They anchor the menu to that field and
 * pass a new instance of this class, with kind 0 or 2, as the menu content. Kinds 0 and 2 then
 * draw one menu item per entry of options. The two MutableState objects go to every nested
 * instance, so the item and dismiss handlers get the same selectedValue and expanded that the
 * field reads.
 */
package app.schema.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.project.ui.ComposableLambda3
import app.project.ui.StateSetterAction
import app.ui.compose.ScreenLambda

// kind 0/1: student editor menu items / dropdown box; kind 2/3: teacher editor menu items / dropdown box.
class SchemaDropdownContent(val options: List<String>, val selectedValue: MutableState<String>, val expanded: MutableState<Boolean>, val kind: Int) : Function3<Any, Any, Any, Unit> {
    /**
     * Builds the same instance as the primary constructor, with options moved to third place; kind
     * keeps its position.
     */
    constructor(selectedValue: MutableState<String>, expanded: MutableState<Boolean>, options: List<String>, kind: Int) : this(options, selectedValue, expanded, kind)

    /**
     * p1 is the receiver scope, p2 the Composer and p3 the change-flag bits, which fits the
     * Function3 shape that rememberComposableLambda wraps; an argument of another type fails at
     * its cast with ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Unit {
        when (kind) {
            0 -> {
                val `$this$ExposedDropdownMenu`: ColumnScope = p1 as ColumnScope
                val `$composer`: Composer = p2 as Composer
                var `$changed`: Int = p3 as Int
                // Masking with 17 gives 16 when nothing the items depend on is known to have
                // changed: $changed = 16 gives 16 and 17 = 16, so the first argument is false and
                // the composer may skip; $changed = 17 gives 17, which is not 16, so the test is
                // true.
                if (`$composer`.shouldExecute((`$changed` and 17) != 16, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            759489857,
                            `$changed`,
                            -1,
                            "com.braribex.idstudio.ui.schema.StudentSchemaEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StudentSchemaEditorScreen.kt:82)",
                        )
                    }
                    // Items appear in list order; an empty options list leaves the menu with no
                    // items, and duplicate strings give duplicate items.
                    for (option in options) {
                        // The click handler is remembered keyed on option, so it is rebuilt only
                        // when the string for this item changes; it gets the shared selectedValue
                        // and expanded states.
                        DropdownMenuItem(
                            text = rememberComposableLambda(-791278655, true, ComposableLambda3(option, 3)),
                            onClick = remember(option) { SetTextAndHideAction(option, selectedValue, expanded, 0) },
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the items emitted by the previous composition in place.
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val `$this$ExposedDropdownMenuBox`: ExposedDropdownMenuBoxScope = p1 as ExposedDropdownMenuBoxScope
                val `$composer`: Composer = p2 as Composer
                var `$changed`: Int = p3 as Int
                // If the caller has not already classified the scope argument (both bits of 6
                // clear), it is compared with the stored one: bit 8 chooses changedInstance over
                // changed, and the result ORs in 4 for changed or 2 for unchanged.
                if ((`$changed` and 6) == 0) {
                    `$changed` = `$changed` or if (if ((`$changed` and 8) == 0) `$composer`.changed(`$this$ExposedDropdownMenuBox`) else `$composer`.changedInstance(`$this$ExposedDropdownMenuBox`)) 4 else 2
                }
                // Mask 19 also covers the scope bits: $changed = 18 (scope unchanged plus bit 16)
                // gives 18 and 19 = 18, so the test is false and the box may skip; a scope marked
                // 4 makes it true.
                if (`$composer`.shouldExecute((`$changed` and 19) != 18, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1383781885,
                            `$changed`,
                            -1,
                            "com.braribex.idstudio.ui.schema.StudentSchemaEditorScreen.<anonymous>.<anonymous>.<anonymous> (StudentSchemaEditorScreen.kt:69)",
                        )
                    }
                    // readOnly keeps typing out of the field, so its text comes only from
                    // selectedValue.value, and reading that state here recomposes the field when
                    // it changes; menuAnchor, taken from the box scope, ties the menu's position
                    // to this field.
                    OutlinedTextField(
                        value = selectedValue.value,
                        onValueChange = remember { ClearFieldHandler(0) },
                        modifier = with(`$this$ExposedDropdownMenuBox`) { Modifier.menuAnchor() }.fillMaxWidth(),
                        readOnly = true,
                        label = SchemaEditorLambdas.studentLambda3,
                        trailingIcon = rememberComposableLambda(-983885126, true, ScreenLambda(expanded, 24)),
                        colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
                    )
                    // expanded.value decides whether the menu shows; its content is a kind 0
                    // instance of this class built from the same options and states, so the items
                    // and the field stay in step.
                    `$this$ExposedDropdownMenuBox`.ExposedDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = remember { StateSetterAction(expanded, 12) },
                        content = rememberComposableLambda(
                            759489857,
                            true,
                            SchemaDropdownContent(options, selectedValue, expanded, 0),
                        ),
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the field and menu from the previous composition unchanged.
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val `$this$ExposedDropdownMenu`: ColumnScope = p1 as ColumnScope
                val `$composer`: Composer = p2 as Composer
                val `$changed`: Int = p3 as Int
                // Same skip test as kind 0, applied to the teacher screen's items.
                if (`$composer`.shouldExecute((`$changed` and 17) != 16, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -790552102,
                            `$changed`,
                            -1,
                            "com.braribex.idstudio.ui.schema.TeacherSchemaEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TeacherSchemaEditorScreen.kt:82)",
                        )
                    }
                    // Matches the kind 0 loop except for the lambda keys, the text lambda variant
                    // and the handler variant it passes on.
                    for (option in options) {
                        DropdownMenuItem(
                            text = rememberComposableLambda(1953646682, true, ComposableLambda3(option, 4)),
                            onClick = remember(option) { SetTextAndHideAction(option, selectedValue, expanded, 1) },
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Reached for kind 3 and for any kind above 3 or below 0, drawing the teacher
                // screen's field and box.
                val `$this$ExposedDropdownMenuBox`: ExposedDropdownMenuBoxScope = p1 as ExposedDropdownMenuBoxScope
                val `$composer`: Composer = p2 as Composer
                var `$changed`: Int = p3 as Int
                if ((`$changed` and 6) == 0) {
                    `$changed` = `$changed` or if (if ((`$changed` and 8) == 0) `$composer`.changed(`$this$ExposedDropdownMenuBox`) else `$composer`.changedInstance(`$this$ExposedDropdownMenuBox`)) 4 else 2
                }
                if (`$composer`.shouldExecute((`$changed` and 19) != 18, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1361143452,
                            `$changed`,
                            -1,
                            "com.braribex.idstudio.ui.schema.TeacherSchemaEditorScreen.<anonymous>.<anonymous>.<anonymous> (TeacherSchemaEditorScreen.kt:69)",
                        )
                    }
                    OutlinedTextField(
                        value = selectedValue.value,
                        onValueChange = remember { ClearFieldHandler(1) },
                        modifier = with(`$this$ExposedDropdownMenuBox`) { Modifier.menuAnchor() }.fillMaxWidth(),
                        readOnly = true,
                        label = TeacherSchemaLambdas.teacherLambda3,
                        trailingIcon = rememberComposableLambda(1761040211, true, ScreenLambda(expanded, 25)),
                        colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
                    )
                    // Nests a kind 2 instance as the menu content, pairing the teacher field with
                    // the teacher items.
                    `$this$ExposedDropdownMenuBox`.ExposedDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = remember { StateSetterAction(expanded, 14) },
                        content = rememberComposableLambda(
                            -790552102,
                            true,
                            SchemaDropdownContent(options, selectedValue, expanded, 2),
                        ),
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
