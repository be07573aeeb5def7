/*
 * Saves the form as a TeacherField through the student or teacher view model, then hands all form
 * states to resetEditState. Implementing Function0<Unit> lets an instance be passed wherever a ()
 * -> Unit callback is expected. The states are star-projected and cast on each call, and the casts
 * check only MutableState itself, so each state must really hold the type it is cast to. A blank
 * name makes the call do nothing and leaves the form as it is.
 */
package app.schema.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.ui.schema.StudentSchemaViewModel
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel

// Saves the edited field; variant 0 targets the student schema, any other value the teacher schema.
class SchemaSaveAction(
    private val isEdit: Boolean,
    private val viewModel: ViewModel,
    private val nameState: MutableState<*>,
    private val typeState: MutableState<*>,
    private val optionsState: MutableState<*>,
    private val selectedState: MutableState<*>,
    private val visibleState: MutableState<*>,
    private val pendingState: MutableState<*>,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke(): Unit = when (variant) {
        0 -> invokeStudent()
        else -> invokeTeacher()
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeStudent() {
        val vm = viewModel as StudentSchemaViewModel
        val nameText = nameState as MutableState<String>
        // A name of only spaces counts as blank, so nothing is saved or reset; otherwise the name
        // is trimmed, so " Age " is stored as "Age".
        if (!nameText.value.isBlank()) {
            val typeText = typeState as MutableState<String>
            val isDropdownSave = typeText.value == "Dropdown"
            val optionsText = optionsState as MutableState<String>
            val optionList = if (isDropdownSave) {
                // Options are kept only for the "Dropdown" type: " Red, ,Blue ,," splits into five
                // parts, trims to Red, empty, Blue, empty, empty, and is filtered down to [Red,
                // Blue]; every other type saves an empty list.
                optionsText.value.split(",").map { v -> v.trim() }.filter { v -> v.isNotEmpty() }
            } else {
                emptyList<String>()
            }
            val fieldToSave = TeacherField(
                nameText.value.trim(),
                typeText.value,
                optionList,
            )
            if (isEdit) {
                val selectedField = selectedState as MutableState<TeacherField?>
                // Edit mode needs a selected field, because a null selection throws at !!; the
                // selected field's current name is passed because fieldToSave may carry a changed
                // name.
                vm.updateField(selectedField.value!!.name, fieldToSave)
            } else {
                vm.addField(fieldToSave)
            }
            // This runs only after the view model call, so the selected field's name has already
            // been read when resetEditState receives selectedState.
            resetEditState(
                visibleState as MutableState<Boolean>,
                selectedState as MutableState<TeacherField?>,
                nameText,
                typeText,
                optionsText,
                pendingState as MutableState<Boolean>,
            )
        }
    }

    /**
     * Same steps as invokeStudent, but against TeacherSchemaViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invokeTeacher() {
        val vm = viewModel as TeacherSchemaViewModel
        val nameText = nameState as MutableState<String>
        if (!nameText.value.isBlank()) {
            val typeText = typeState as MutableState<String>
            val isDropdownSave = typeText.value == "Dropdown"
            val optionsText = optionsState as MutableState<String>
            val optionList = if (isDropdownSave) {
                optionsText.value.split(",").map { v -> v.trim() }.filter { v -> v.isNotEmpty() }
            } else {
                emptyList<String>()
            }
            val fieldToSave = TeacherField(
                nameText.value.trim(),
                typeText.value,
                optionList,
            )
            if (isEdit) {
                val selectedField = selectedState as MutableState<TeacherField?>
                vm.updateField(selectedField.value!!.name, fieldToSave)
            } else {
                vm.addField(fieldToSave)
            }
            resetEditState(
                visibleState as MutableState<Boolean>,
                selectedState as MutableState<TeacherField?>,
                nameText,
                typeText,
                optionsText,
                pendingState as MutableState<Boolean>,
            )
        }
    }
}
