/*
 * Renders one editable row of a detail form inside a lazy list, in one of two modes fixed by the
 * public constructor that built it. Mode 0 reads a key/value entry from a student field list and
 * edits it through the student view model. Mode 1 reads a column definition from the teacher UI
 * state and looks up the value in the student's raw row map. Both modes build an OutlinedTextField
 * whose keyboard type, masking and IME action depend on the field, and mode 1 uses an exposed
 * dropdown instead for Dropdown columns that have options. The index given on each call must lie
 * within the list or schema that the mode reads.
 */
package app.studentdetail

import androidx.compose.foundation.h0
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.g_2
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.contextmenu.provider.b_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.core.view.b0
import app.project.ui.ComposableLambda3
import app.ui.compose.ScreenContentLambda2
import c4.TimeConstants
import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel
import teacherdetail.TeacherDetailButtons
import teacherdetail.TeacherDetailUiState
import teacherdetail.TeacherFieldLabel
import java.util.Locale

/**
 * The kind tag decides how data, viewModel and focusedIndex are cast in invoke, and the private
 * constructor lets each public constructor pair the tag with matching types.
 */
class DetailFieldItem private constructor(
    private val kind: Int,
    private val data: Any,
    private val viewModel: Any,
    private val focusedIndex: State<*>,
) : @Composable (LazyItemScope, Int) -> Unit {
    constructor(
        values: State<List<Map.Entry<String, String>>>,
        viewModel: StudentDetailViewModel,
        focusedIndex: State<Int>,
    ) : this(0, values, viewModel, focusedIndex)

    /**
     * In teacher mode the focusedIndex slot holds the TeacherDetailUiState, not an index.
     */
    constructor(
        student: Student,
        uiState: State<TeacherDetailUiState>,
        viewModel: TeacherDetailViewModel,
    ) : this(1, student, viewModel, uiState)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        if (kind == 0) {
            val vm = viewModel as StudentDetailViewModel
            val values = data as State<List<Map.Entry<String, String>>>
            // Indexing the current list throws if index is past its end, so the item count must
            // come from this same list.
            val entry = values.value[index]
            val originalKey = entry.key
            val key = originalKey
            val value = entry.value
            val isPassword = TimeConstants.isPasswordKey(key)
            // Password keys get the numeric keyboard, as does any key containing NUMBER in any
            // case, e.g. "Roll Number".
            val isNumber = isPassword || key.contains("NUMBER", ignoreCase = true)
            // The field whose index equals the focused index value gets Done, and every other
            // field gets Next.
            OutlinedTextField(
                value = value,
                onValueChange = g_2(1, vm, isPassword, key),
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { ComposableLambda3(key, 5)() },
                prefix = if (isPassword) FieldLambdas.trailingIcon else null,
                visualTransformation = if (isPassword) b0(19) else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(
                    keyboardType = if (isNumber) KeyboardType.Number else KeyboardType.Text,
                    imeAction = if (index == (focusedIndex as State<Int>).value) ImeAction.Done else ImeAction.Next
                ),
                keyboardActions = KeyboardActions(h0(index, vm, focusedIndex, 4)),
            )
        } else {
            val vm = viewModel as TeacherDetailViewModel
            val teacher = data as Student
            val uiState = (focusedIndex as State<TeacherDetailUiState>).value
            val columnDef = uiState.teacherSchema[index]
            val key = columnDef.name
            // Row values are stored under the upper-case column name.
            val rowKey = key.uppercase(Locale.ROOT)
            // A column with no stored value shows as an empty field instead of failing.
            val value = teacher.rawRowMap[rowKey] ?: ""
            val kbType = when (columnDef.type) {
                "Number", "Phone" -> KeyboardType.Number
                "Email" -> KeyboardType.Email
                else -> KeyboardType.Text
            }
            // Phone-style input covers Phone columns plus names containing mobile, phone, whatsapp
            // or contact, so "Parent Contact" qualifies even when typed Text, while a Number
            // column with some other name only gets the numeric keyboard.
            val isNumericField = columnDef.type == "Phone" || key.lowercase(Locale.ROOT).let {
                it.contains("mobile") || it.contains("phone") ||
                        it.contains("whatsapp") || it.contains("contact")
            }
            // A Dropdown column with an empty options list falls back to the text field.
            if (columnDef.type == "Dropdown" && columnDef.options.isNotEmpty()) {
                // The expanded state is remembered for each item and starts collapsed.
                val expanded = remember { mutableStateOf(false) }
                ExposedDropdownMenuBox(
                    expanded = expanded.value,
                    onExpandedChange = b_2(expanded, 15),
                    content = { ScreenContentLambda2(value, columnDef, expanded, vm, rowKey)(this) },
                )
            } else {
                // Edits pass rowKey, the same upper-case key the value was read with. Done appears
                // only on the last schema column, e.g. index 3 of 4.
                OutlinedTextField(
                    value = value,
                    onValueChange = g_2(2, vm, isNumericField, rowKey),
                    modifier = Modifier.fillMaxWidth(),
                    label = { TeacherFieldLabel(columnDef, 0)() },
                    prefix = if (isNumericField) TeacherDetailButtons.phoneIcon else null,
                    visualTransformation = if (isNumericField) {
                        b0(19)
                    } else VisualTransformation.None,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = kbType,
                        imeAction = if (index == uiState.teacherSchema.size - 1) ImeAction.Done else ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(h0(index, vm, focusedIndex, 5)),
                    singleLine = true,
                )
            }
        }
    }
}
