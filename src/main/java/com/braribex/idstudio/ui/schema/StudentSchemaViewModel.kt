package com.braribex.idstudio.ui.schema

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthSessionStore
import com.braribex.idstudio.auth.data.remote.IdStudioApi
import com.braribex.idstudio.domain.model.TeacherField
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.schema.ui.SaveSchemaSuspend
import app.schema.ui.loadStudentSchema
import app.schema.ui.syncStudentSchema
import app.project.repository.ProjectRepository
import app.sync.StudentTimestampUpdater
import app.sync.SyncRepository

/**
 * ViewModel for editing a project's student field schema.
 *
 * Fields can be added, renamed, reordered and removed; the schema can be locked
 * or unlocked with [setSchemaLocked] and stored with [saveSchema].
 */
@HiltViewModel
class StudentSchemaViewModel @Inject constructor(
    val projectRepository: ProjectRepository,
    val api: IdStudioApi,
    val sessionManager: AuthSessionStore,
    val cleanupSchemaFieldsUseCase: StudentTimestampUpdater,
    val pushEntriesUseCase: SyncRepository
) : ViewModel() {

    val _schemaFields = MutableStateFlow<List<TeacherField>>(emptyList())
    val schemaFields: StateFlow<List<TeacherField>> = _schemaFields

    val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving

    val _isSchemaLocked = MutableStateFlow(false)
    val isSchemaLocked: StateFlow<Boolean> = _isSchemaLocked

    /**
     * Holds the names of fields removed since the last save; the next save clears their values from
     * the rows and then empties the set.
     */
    val deletedFields = mutableSetOf<String>()

    // Names that may not be used for custom fields.
    private fun isReservedName(name: String): Boolean {
        val lower = name.trim().lowercase()
        // Matched after trimming and lowercasing, so " Full Name " is reserved but "fullname" is
        // not.
        return lower == "name" || lower == "student name" || lower == "teacher name" || lower == "full name" || lower == "student_name" || lower == "teacher_name"
    }

    /**
     * Appends a new field unless its name is reserved or already used (ignoring case).
     */
    fun addField(field: TeacherField) {
        if (isReservedName(field.name)) return
        val current = _schemaFields.value.toMutableList()
        // Duplicate check ignores case, so "Grade" is rejected when "grade" already exists.
        if (current.any { it.name.equals(field.name, ignoreCase = true) }) return
        current.add(field)
        _schemaFields.value = current
    }

    /**
     * Loads the project's schema fields and lock state.
     */
    fun loadSchema(projectId: Long) {
        viewModelScope.launch { loadStudentSchema(this@StudentSchemaViewModel, projectId) }
    }

    fun removeField(fieldName: String) {
        // Matches the name exactly, unlike add and update, which ignore case; a differing case
        // removes nothing but is still recorded for deletion.
        val current = _schemaFields.value.filterNot { it.name == fieldName }
        _schemaFields.value = current
        deletedFields.add(fieldName)
    }

    /**
     * Moves the field at [fromIndex] to [toIndex]; out-of-range indices are ignored.
     */
    fun reorderFields(fromIndex: Int, toIndex: Int) {
        val current = _schemaFields.value.toMutableList()
        if (fromIndex in current.indices && toIndex in current.indices) {
            // Removal happens before insertion, so toIndex refers to the list after removal:
            // moving index 0 to 2 in [A,B,C] gives [B,C,A].
            val item = current.removeAt(fromIndex)
            current.add(toIndex, item)
            _schemaFields.value = current
        }
    }

    /**
     * Saves the current fields to the project's student schema, clears removed fields from the
     * rows and sends the schemas to the server (syncStudentSchema).
     */
    fun saveSchema(projectId: Long, onComplete: () -> Unit = {}) {
        viewModelScope.launch { syncStudentSchema(this@StudentSchemaViewModel, projectId, onComplete) }
    }

    /**
     * Locks or unlocks the project's schema, then saves it (SaveSchemaSuspend).
     */
    fun setSchemaLocked(projectId: Long, isLocked: Boolean) {
        viewModelScope.launch { SaveSchemaSuspend(this@StudentSchemaViewModel, projectId, isLocked).invoke(this) }
    }

    fun updateField(oldName: String, updatedField: TeacherField) {
        if (isReservedName(updatedField.name)) return
        val current = _schemaFields.value.toMutableList()
        // The first case-insensitive match is replaced; the new name is not checked against other
        // fields, so a rename can duplicate an existing name.
        val index = current.indexOfFirst { it.name.equals(oldName, ignoreCase = true) }
        if (index != -1) {
            current[index] = updatedField
            _schemaFields.value = current
        }
    }
}
