/*
 * Holds the teacher list screen's state as flows, and starts loading or deleting teachers in
 * viewModelScope. Loading hands the whole view model to loadTeacherList. Deletion goes through the
 * cleanup repository.
 */
package com.braribex.idstudio.ui.teacherlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braribex.idstudio.data.db.ClassDao
import com.braribex.idstudio.data.db.StudentDao
import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.domain.model.TeacherField
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import app.teacherlist.loadTeacherList
import app.sync.ProjectCleanupRepository

@HiltViewModel
class TeacherListViewModel @Inject constructor(
    val projectRepository: ProjectRepository,
    val studentDao: StudentDao,
    val classDao: ClassDao,
    val storageRepository: ProjectFileStorage,
    val deleteStudentsUseCase: ProjectCleanupRepository
) : ViewModel() {

    /**
     * The mutable flows are public, so code outside this class can write them.
     */
    val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading

    val _teachers = MutableStateFlow<List<Student>>(emptyList())
    val teachers: StateFlow<List<Student>> = _teachers

    val _teacherSchema = MutableStateFlow<List<TeacherField>>(emptyList())
    val teacherSchema: StateFlow<List<TeacherField>> = _teacherSchema

    val _projectFolderPath = MutableStateFlow<String?>(null)
    val projectFolderPath: StateFlow<String?> = _projectFolderPath

    /**
     * Reads the project's teacher schema and folder, then keeps the teacher list in step with the
     * project's "Teachers" class.
     */
    fun loadTeachers(projectId: Long) {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadTeacherList(this@TeacherListViewModel, projectId)
        }
    }

    fun deleteTeachers(studentIds: Set<Long>) {
        viewModelScope.launch {
            // The project id comes from the first loaded teacher whose id is in the set. If none
            // match, for example when the list is still empty or the set is empty, nothing is
            // deleted.
            val projectId = _teachers.value.firstOrNull { studentIds.contains(it.id) }?.projectId ?: return@launch
            deleteStudentsUseCase.removeStudents(projectId, studentIds)
        }
    }
}
