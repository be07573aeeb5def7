package com.braribex.idstudio.ui.classlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import classlist.ClassSortOrder
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.project.repository.PreferencesRepository
import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import app.sync.ProjectCleanupRepository
import app.sync.SchoolSyncRepository
import app.sync.StudentImporter
import app.sync.StudentRepository

@HiltViewModel
class ClassListViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val storageRepository: ProjectFileStorage,
    private val deleteStudentsUseCase: ProjectCleanupRepository,
    private val addStudentUseCase: StudentRepository,
    private val importStudentsUseCase: StudentImporter,
    private val settingsRepository: PreferencesRepository,
    private val pullEntriesUseCase: SchoolSyncRepository
) : ViewModel() {

    private val _projectAndClass = MutableStateFlow<Pair<Long, String>?>(null)

    val confirmDeleteFlow = settingsRepository.confirmDeleteFlow
    private val _sortOption = MutableStateFlow(ClassSortOrder.ID_ASC)
    val sortOption: StateFlow<ClassSortOrder> = _sortOption

    /**
     * The grid/list choice is stored through the auto-refresh preference; setGridView writes the
     * same setting.
     */
    val isGridView = settingsRepository.autoRefreshFlow

    private val _searchQuery = MutableStateFlow("")
    /**
     * Search matches only studentName, case-insensitively; a blank or whitespace-only query shows
     * the whole list.
     */
    val searchQuery: StateFlow<String> = _searchQuery

    @OptIn(ExperimentalCoroutinesApi::class)
    val students = combine(
        _projectAndClass.flatMapLatest { pair ->
            if (pair == null) flowOf(emptyList()) else projectRepository.getStudentsByClass(pair.first, pair.second)
        },
        sortOption,
        searchQuery
    ) { list, order, query ->
        val filtered = if (query.isBlank()) list else list.filter { it.studentName.contains(query, ignoreCase = true) }
        // Only ID_ASC sorts, ascending by id; every other order keeps the repository's order.
        when (order) {
            ClassSortOrder.ID_ASC -> filtered.sortedBy { it.id }
            else -> filtered
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    @OptIn(ExperimentalCoroutinesApi::class)
    val projectFolderPath = _projectAndClass.flatMapLatest { pair ->
        if (pair == null) flowOf(null) else projectRepository.observeProject(pair.first).map { p -> p?.path?.let { storageRepository.resolvePhysicalPath(it) } }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val teacherSchema = _projectAndClass.flatMapLatest { pair ->
        if (pair == null) flowOf(emptyList()) else projectRepository.observeProject(pair.first).map { it?.teacherSchema ?: emptyList() }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    @OptIn(ExperimentalCoroutinesApi::class)
    val studentSchema = _projectAndClass.flatMapLatest { pair ->
        if (pair == null) flowOf(emptyList()) else projectRepository.observeProject(pair.first).map { it?.studentSchema ?: emptyList() }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    private val _isLoading = kotlinx.coroutines.flow.MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading
    
    private val _isRefreshing = kotlinx.coroutines.flow.MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    /**
     * The class key is set before collection starts, so the derived flows switch at once;
     * isLoading stays true until the first emission for this class.
     */
    fun loadClass(projectId: Long, className: String) {
        _projectAndClass.value = Pair(projectId, className)
        viewModelScope.launch {
            // This collect never ends while the source flow emits, so the coroutine lives until
            // the ViewModel is cleared; each loadClass call starts another one.
            projectRepository.getStudentsByClass(projectId, className).collect {
                _isLoading.value = false
            }
        }
    }

    fun setGridView(isGrid: Boolean) {
        viewModelScope.launch {
            settingsRepository.setAutoRefresh(isGrid)
        }
    }

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun setSortOption(option: ClassSortOrder) {
        _sortOption.value = option
    }

    /**
     * Does nothing with no loaded class, an unknown project or a blank scriptUrl; only then does
     * isRefreshing turn on.
     */
    fun syncWithServer() {
        viewModelScope.launch {
            val pair = _projectAndClass.value ?: return@launch
            val project = projectRepository.getProject(pair.first) ?: return@launch
            if (project.scriptUrl.isBlank()) return@launch
            
            _isRefreshing.value = true
            try {
                pullEntriesUseCase.executeDeltaSync(pair.first, project.scriptUrl)
            } catch (_: Exception) {
                // Ignore network errors during pull sync
            } finally {
                // Reset in finally so the indicator clears after success or a swallowed failure.
                _isRefreshing.value = false
            }
        }
    }

    /**
     * Same delta sync as syncWithServer, but leaves isRefreshing untouched so no indicator shows.
     */
    fun refreshInBackground() {
        viewModelScope.launch {
            val pair = _projectAndClass.value ?: return@launch
            val project = projectRepository.getProject(pair.first) ?: return@launch
            if (project.scriptUrl.isBlank()) return@launch
            
            try {
                pullEntriesUseCase.executeDeltaSync(pair.first, project.scriptUrl)
            } catch (_: Exception) {
                // Ignore delta sync errors
            }
        }
    }

    /**
     * Both key fields are read before launching; with no class loaded it returns and onSuccess is
     * never called.
     */
    fun createStudent(studentName: String, customFields: Map<String, String> = emptyMap(), onSuccess: (Long) -> Unit = {}) {
        val projectId = _projectAndClass.value?.first ?: return
        val className = _projectAndClass.value?.second ?: return
        viewModelScope.launch {
            // The two empty strings pass blank values to addStudent's next positional parameters.
            addStudentUseCase.addStudent(projectId, className, studentName, "", "", customFields = customFields, isTeacher = false, onSuccess = onSuccess)
        }
    }

    /**
     * Same path as createStudent, differing only in isTeacher = true.
     */
    fun createTeacher(teacherName: String, customFields: Map<String, String> = emptyMap(), onSuccess: (Long) -> Unit = {}) {
        val projectId = _projectAndClass.value?.first ?: return
        val className = _projectAndClass.value?.second ?: return
        viewModelScope.launch {
            addStudentUseCase.addStudent(projectId, className, teacherName, "", "", customFields = customFields, isTeacher = true, onSuccess = onSuccess)
        }
    }

    /**
     * Deletion is scoped to the loaded project; the call is skipped when no class is loaded.
     */
    fun deleteStudents(studentIds: Set<Long>) {
        val projectId = _projectAndClass.value?.first ?: return
        viewModelScope.launch {
            deleteStudentsUseCase.deleteStudents(projectId, studentIds)
        }
    }

    /**
     * Imports into the whole project, not just the loaded class; isXlsx chooses the parser.
     */
    fun importCsv(file: File, isXlsx: Boolean) {
        val projectId = _projectAndClass.value?.first ?: return
        viewModelScope.launch {
            importStudentsUseCase.importCsv(file, projectId, isXlsx)
        }
    }
}
