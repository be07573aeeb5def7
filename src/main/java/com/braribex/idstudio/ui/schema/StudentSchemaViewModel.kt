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
import app.project.repository.ProjectRepository
import app.sync.StudentTimestampUpdater
import app.sync.SyncRepository

/**
 * ViewModel for editing a project's student field schema.
 *
 * Fields can be added, renamed, reordered and removed; the schema can be locked
 * or unlocked with [toggleLock] and stored with [saveSchema].
 */
@HiltViewModel
class StudentSchemaViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val api: IdStudioApi,
    private val sessionManager: AuthSessionStore,
    private val cleanupSchemaFieldsUseCase: StudentTimestampUpdater,
    private val pushEntriesUseCase: SyncRepository
) : ViewModel() {

    private val _schemaFields = MutableStateFlow<List<TeacherField>>(emptyList())
    val schemaFields: StateFlow<List<TeacherField>> = _schemaFields

    private val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving

    private val _isSchemaLocked = MutableStateFlow(false)
    val isSchemaLocked: StateFlow<Boolean> = _isSchemaLocked

    /**
     * Holds the names of fields removed since the last save that had an online id; each is sent to
     * the server as a delete and then cleared.
     */
    private val deletedFields = mutableSetOf<String>()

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
        viewModelScope.launch {
            val project = projectRepository.getProjectById(projectId)
            if (project != null) {
                _schemaFields.value = project.fields
                _isSchemaLocked.value = project.isSchemaLocked
            }
        }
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
     * Saves the current fields to the project and cleans up deleted fields online.
     */
    fun saveSchema(projectId: Long, onComplete: () -> Unit = {}) {
        viewModelScope.launch {
            _isSaving.value = true
            try {
                val project = projectRepository.getProjectById(projectId)
                if (project != null) {
                    // Step 1: Run local database update
                    projectRepository.updateProject(project.copy(fields = _schemaFields.value))

                    // Step 2: Clean up deleted fields if the project has an online id
                    if (project.apiId != null) {
                        // Falls back to the field name when there is no uuid; because of the
                        // fallback no entry is ever dropped, so this list has one entry per field.
                        val schemaUuids = _schemaFields.value.mapNotNull { it.uuid ?: it.name }
                        // A failed delete is logged and skipped so the remaining deletes still
                        // run.
                        deletedFields.forEach { uuid ->
                            try {
                                api.deleteField(project.apiId, uuid)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Cleared even when some deletes failed, so those deletes are not retried
                        // on the next save.
                        deletedFields.clear()
                        cleanupSchemaFieldsUseCase.execute(project.apiId, schemaUuids)
                    }
                    // Not called when the project is missing or an exception escapes, so callers
                    // must not rely on it to end a pending state.
                    onComplete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Reset in finally so the saving flag clears on error as well as on success.
                _isSaving.value = false
            }
        }
    }

    /**
     * Locks or unlocks the project's schema.
     */
    fun toggleLock(projectId: Long, isLocked: Boolean) {
        viewModelScope.launch {
            val project = projectRepository.getProjectById(projectId)
            if (project != null) {
                if (isLocked) {
                    // Locking also writes the current fields, so unsaved edits are stored with the
                    // lock; unlocking changes only the flag.
                    projectRepository.updateProject(project.copy(fields = _schemaFields.value, isSchemaLocked = true))
                } else {
                    projectRepository.updateSchemaLock(projectId, false)
                }
                // Set only after the stored update returns, and not at all when the project is
                // missing.
                _isSchemaLocked.value = isLocked
            }
        }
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
