package com.braribex.idstudio.ui.teacherlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braribex.idstudio.data.db.ClassDao
import com.braribex.idstudio.data.db.SchemaFieldEntity
import com.braribex.idstudio.data.db.StudentDao
import com.braribex.idstudio.data.db.StudentEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.project.repository.ProjectRepository
import repository.ProjectStorageRepository
import usecase.DeleteStudentsUseCase

@HiltViewModel
class TeacherListViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val studentDao: StudentDao,
    private val classDao: ClassDao,
    private val storageRepository: ProjectStorageRepository,
    private val deleteStudentsUseCase: DeleteStudentsUseCase
) : ViewModel() {

    private val _isLoading = MutableStateFlow(true)
    /**
     * Starts true, so observers see loading until a load sets it otherwise.
     */
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _teachers = MutableStateFlow<List<StudentEntity>>(emptyList())
    val teachers: StateFlow<List<StudentEntity>> = _teachers

    private val _teacherSchema = MutableStateFlow<List<SchemaFieldEntity>>(emptyList())
    val teacherSchema: StateFlow<List<SchemaFieldEntity>> = _teacherSchema

    /**
     * Null until a project folder path is known.
     */
    private val _projectFolderPath = MutableStateFlow<String?>(null)
    val projectFolderPath: StateFlow<String?> = _projectFolderPath

    /**
     * The launched coroutine has an empty body, so no flow here changes when this is called.
     */
    fun loadTeachers(projectId: Long) {
        viewModelScope.launch {
        }
    }

    fun deleteTeachers(studentIds: Set<Long>) {
        viewModelScope.launch {
            // The first argument is always 0L here, unlike the class list path, which passes its
            // own id.
            deleteStudentsUseCase.removeStudents(0L, studentIds)
        }
    }
}
