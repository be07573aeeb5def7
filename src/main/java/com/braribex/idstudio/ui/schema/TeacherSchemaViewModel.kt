/*
 * Holds the teacher schema's editable field list, saving flag and lock flag in state flows, and
 * hands loading, saving and locking to suspend helpers launched in viewModelScope, passing this
 * view model so they can reach its flows and fields. Each edit builds a new list and assigns it,
 * so collectors of schemaFields see every change. Names given to removeField also pile up in
 * deletedFields.
 */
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
import app.schema.ui.loadTeacherSchema
import app.schema.ui.syncTeacherSchema
import app.project.repository.ProjectRepository
import app.sync.StudentTimestampUpdater
import app.sync.SyncRepository

/**
 * Same behaviour as StudentSchemaViewModel, including reserved names, exact-name removal and the
 * order of save steps, on the project's teacher schema.
 */
@HiltViewModel
class TeacherSchemaViewModel @Inject constructor(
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
     * A plain set, not a flow, so changes to it reach no collector; re-adding a removed name does
     * not take it out of the set.
     */
    val deletedFields = mutableSetOf<String>()

    // Names that may not be used for custom fields.
    private fun isReservedName(name: String): Boolean {
        val lower = name.trim().lowercase()
        return lower == "name" || lower == "student name" || lower == "teacher name" || lower == "full name" || lower == "student_name" || lower == "teacher_name"
    }

    fun addField(field: TeacherField) {
        if (isReservedName(field.name)) return
        val current = _schemaFields.value.toMutableList()
        // The duplicate check ignores case, so adding "Grade" is refused while "grade" exists.
        if (current.any { it.name.equals(field.name, ignoreCase = true) }) return
        current.add(field)
        _schemaFields.value = current
    }

    fun loadSchema(projectId: Long) {
        viewModelScope.launch { loadTeacherSchema(this@TeacherSchemaViewModel, projectId) }
    }

    fun removeField(fieldName: String) {
        // Unlike add and update, removal matches the exact name: removing "grade" keeps a field
        // named "Grade" yet still records "grade".
        val current = _schemaFields.value.filterNot { it.name == fieldName }
        _schemaFields.value = current
        deletedFields.add(fieldName)
    }

    fun reorderFields(fromIndex: Int, toIndex: Int) {
        val current = _schemaFields.value.toMutableList()
        // Both indices are checked against the list before removal; with three fields, moving 0 to
        // 2 removes the first, leaving two, then add(2) appends it last.
        if (fromIndex in current.indices && toIndex in current.indices) {
            val item = current.removeAt(fromIndex)
            current.add(toIndex, item)
            _schemaFields.value = current
        }
    }

    fun saveSchema(projectId: Long, onComplete: () -> Unit = {}) {
        viewModelScope.launch { syncTeacherSchema(this@TeacherSchemaViewModel, projectId, onComplete) }
    }

    fun setSchemaLocked(projectId: Long, isLocked: Boolean) {
        // The launching coroutine's scope is passed in through invoke(this).
        viewModelScope.launch { SaveSchemaSuspend(this@TeacherSchemaViewModel, projectId, isLocked).invoke(this) }
    }

    fun updateField(oldName: String, updatedField: TeacherField) {
        if (isReservedName(updatedField.name)) return
        val current = _schemaFields.value.toMutableList()
        // Only the first case-insensitive match is replaced; an unknown oldName leaves the list
        // untouched.
        val index = current.indexOfFirst { it.name.equals(oldName, ignoreCase = true) }
        if (index != -1) {
            current[index] = updatedField
            _schemaFields.value = current
        }
    }
}
