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
 * Same behaviour as StudentSchemaViewModel, including reserved names, exact-name removal and the
 * order of save steps.
 */
@HiltViewModel
class TeacherSchemaViewModel @Inject constructor(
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

    private val deletedFields = mutableSetOf<String>()

    // Names that may not be used for custom fields.
    private fun isReservedName(name: String): Boolean {
        val lower = name.trim().lowercase()
        return lower == "name" || lower == "student name" || lower == "teacher name" || lower == "full name" || lower == "student_name" || lower == "teacher_name"
    }

    /**
     * Ignored when the name is reserved or already used, comparing without case.
     */
    fun addField(field: TeacherField) {
        if (isReservedName(field.name)) return
        val current = _schemaFields.value.toMutableList()
        if (current.any { it.name.equals(field.name, ignoreCase = true) }) return
        current.add(field)
        _schemaFields.value = current
    }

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
        // Exact-name match; the name is recorded for server deletion even if no field matched.
        val current = _schemaFields.value.filterNot { it.name == fieldName }
        _schemaFields.value = current
        deletedFields.add(fieldName)
    }

    fun reorderFields(fromIndex: Int, toIndex: Int) {
        val current = _schemaFields.value.toMutableList()
        if (fromIndex in current.indices && toIndex in current.indices) {
            // The index is taken after removal, so moving 0 to 2 in [A,B,C] gives [B,C,A].
            val item = current.removeAt(fromIndex)
            current.add(toIndex, item)
            _schemaFields.value = current
        }
    }

    fun saveSchema(projectId: Long, onComplete: () -> Unit = {}) {
        viewModelScope.launch {
            _isSaving.value = true
            try {
                val project = projectRepository.getProjectById(projectId)
                if (project != null) {
                    // The local write comes first; server cleanup runs only for projects with an
                    // apiId.
                    projectRepository.updateProject(project.copy(fields = _schemaFields.value))

                    if (project.apiId != null) {
                        // The field name stands in when uuid is null.
                        val schemaUuids = _schemaFields.value.mapNotNull { it.uuid ?: it.name }
                        for (uuid in deletedFields) {
                            try {
                                api.deleteField(project.apiId, uuid)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Cleared regardless of individual delete failures.
                        deletedFields.clear()

                        cleanupSchemaFieldsUseCase.execute(project.apiId, schemaUuids)
                    }
                    // Skipped when the project is missing or saving throws.
                    onComplete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                _isSaving.value = false
            }
        }
    }

    fun toggleLock(projectId: Long, isLocked: Boolean) {
        viewModelScope.launch {
            val project = projectRepository.getProjectById(projectId)
            if (project != null) {
                if (isLocked) {
                    // Locking stores the current fields too; unlocking only clears the flag.
                    projectRepository.updateProject(project.copy(fields = _schemaFields.value, isSchemaLocked = true))
                } else {
                    projectRepository.updateSchemaLock(projectId, false)
                }
                _isSchemaLocked.value = isLocked
            }
        }
    }

    fun updateField(oldName: String, updatedField: TeacherField) {
        if (isReservedName(updatedField.name)) return
        val current = _schemaFields.value.toMutableList()
        // Only the first case-insensitive match is replaced.
        val index = current.indexOfFirst { it.name.equals(oldName, ignoreCase = true) }
        if (index != -1) {
            current[index] = updatedField
            _schemaFields.value = current
        }
    }
}
