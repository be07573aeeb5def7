/*
 * Backs a class roster screen. loadClass stores a project id and class name pair, and four
 * StateFlows derive from it: the students list (run through SearchFilterLambda with the sort order
 * and search query), the project folder path, and the teacher and student schemas. Each flow is
 * empty or null while no class is loaded. The add, delete and import actions read the same pair
 * and do nothing before loadClass has run, while grid view and delete confirmation come from
 * stored preferences.
 */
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.project.repository.PreferencesRepository
import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import app.ui.compose.AddStudentJob
import app.ui.compose.PullEntriesCoroutine
import app.ui.compose.SearchFilterLambda
import com.braribex.idstudio.domain.model.Student
import app.sync.ProjectCleanupRepository
import app.sync.SchoolSyncRepository
import app.sync.StudentImporter
import app.sync.StudentRepository

@HiltViewModel
class ClassListViewModel @Inject constructor(
    val projectRepository: ProjectRepository,
    val storageRepository: ProjectFileStorage,
    val deleteStudentsUseCase: ProjectCleanupRepository,
    val addStudentUseCase: StudentRepository,
    val importStudentsUseCase: StudentImporter,
    private val settingsRepository: PreferencesRepository,
    val pullEntriesUseCase: SchoolSyncRepository
) : ViewModel() {

    /**
     * Null until loadClass; the derived flows and the add, delete and import actions all key on
     * this pair.
     */
    private val _projectAndClass = MutableStateFlow<Pair<Long, String>?>(null)

    val confirmDeleteFlow = settingsRepository.confirmDeleteFlow
    /**
     * Starts at ID_ASC and is kept only in memory, so each new view model begins there.
     */
    private val _sortOption = MutableStateFlow(ClassSortOrder.ID_ASC)
    val sortOption: StateFlow<ClassSortOrder> = _sortOption

    /**
     * setGridView writes the preference, and the new value comes back to the UI through this flow.
     */
    val isGridView = settingsRepository.gridViewFlow

    private val _searchQuery = MutableStateFlow("")
    /**
     * A blank or whitespace-only query shows the whole list.
     */
    val searchQuery: StateFlow<String> = _searchQuery

    /**
     * When the pair changes, flatMapLatest drops the old class's query. combine reruns the filter
     * whenever the list, order or query emits, so typing one letter refilters the current list
     * without a new query. The filter's result is cast to List<Student>.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val students = combine(
        _projectAndClass.flatMapLatest { pair ->
            if (pair == null) flowOf(emptyList()) else projectRepository.getStudentsByClass(pair.first, pair.second)
        },
        sortOption,
        searchQuery
    ) { list, order, query ->
        @Suppress("UNCHECKED_CAST")
        (SearchFilterLambda(0)(list, order, query) as List<Student>)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Follows the project row, so a changed slug gives a new path; null when the project is not
     * found.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val projectFolderPath = _projectAndClass.flatMapLatest { pair ->
        if (pair == null) flowOf(null) else projectRepository.observeProject(pair.first).map { p -> p?.let { storageRepository.getProjectDir(it.slug).absolutePath } }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Empty with no class, no matching project, or a null schema; studentSchema below works the
     * same way.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val teacherSchema = _projectAndClass.flatMapLatest { pair ->
        if (pair == null) flowOf(emptyList()) else projectRepository.observeProject(pair.first).map { it?.teacherSchema ?: emptyList() }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    @OptIn(ExperimentalCoroutinesApi::class)
    val studentSchema = _projectAndClass.flatMapLatest { pair ->
        if (pair == null) flowOf(emptyList()) else projectRepository.observeProject(pair.first).map { it?.studentSchema ?: emptyList() }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Starts true so the screen shows loading until loadClass has checked for stored students.
     */
    val _isLoading = kotlinx.coroutines.flow.MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading
    
    private val _isRefreshing = kotlinx.coroutines.flow.MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    /**
     * The class key is set before the first read, so the derived flows switch at once. A class
     * with stored students shows them and refreshes in the background; an empty one shows loading
     * while its entries are pulled.
     */
    fun loadClass(projectId: Long, className: String) {
        _projectAndClass.value = Pair(projectId, className)
        viewModelScope.launch {
            // first() takes a single snapshot of the stored rows to choose a path; the students
            // flow keeps observing them.
            val students = projectRepository.getStudentsByClass(projectId, className).first()
            if (students.isNotEmpty()) {
                _isLoading.value = false
                // refreshInBackground launches its own coroutine, so this one ends without waiting
                // for the pull.
                refreshInBackground()
            } else {
                _isLoading.value = true
                // finally clears loading even if runSync throws; the exception still leaves this
                // coroutine.
                try {
                    pullEntriesUseCase.runSync()
                } finally {
                    _isLoading.value = false
                }
            }
        }
    }

    fun setGridView(isGrid: Boolean) {
        viewModelScope.launch {
            settingsRepository.setGridView(isGrid)
        }
    }

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun setSortOption(option: ClassSortOrder) {
        _sortOption.value = option
    }

    /**
     * Pulls the school's entries while the pull-to-refresh indicator shows; does nothing with no
     * loaded class.
     */
    fun refresh() {
        viewModelScope.launch {
            // With no class loaded, this returns before the indicator turns on.
            _projectAndClass.value ?: return@launch
            _isRefreshing.value = true
            try {
                // Called inline, so finally runs only after the pull returns or throws.
                PullEntriesCoroutine(1, this@ClassListViewModel)()
            } finally {
                // Reset in finally so the indicator clears after success or a failure.
                _isRefreshing.value = false
            }
        }
    }

    /**
     * Same pull as refresh, but leaves isRefreshing untouched so no indicator shows.
     */
    fun refreshInBackground() {
        viewModelScope.launch {
            _projectAndClass.value ?: return@launch
            // Awaited inside its own launch, so the caller returns at once.
            PullEntriesCoroutine(0, this@ClassListViewModel)()
        }
    }

    fun createStudent(studentName: String, customFields: Map<String, String> = emptyMap(), onSuccess: (Long) -> Unit = {}) {
        // Both parts are read before launch, so the job uses the class that was loaded at call
        // time.
        val projectId = _projectAndClass.value?.first ?: return
        val className = _projectAndClass.value?.second ?: return
        viewModelScope.launch {
            // onSuccess goes to the job; bulkAddStudents passes its own callback here to collect
            // ids.
            AddStudentJob(this@ClassListViewModel, projectId, studentName, className, customFields, onSuccess).invokeSuspend()
        }
    }

    /**
     * Same path as createStudent; the class is the loaded one, so a teacher joins the Teachers
     * class it was added from.
     */
    fun createTeacher(teacherName: String, customFields: Map<String, String> = emptyMap(), onSuccess: (Long) -> Unit = {}) {
        createStudent(teacherName, customFields, onSuccess)
    }

    fun quickAddStudent(studentName: String, onSuccess: (Long) -> Unit) {
        createStudent(studentName, onSuccess = onSuccess)
    }

    /**
     * One student per non-blank line, added in order; onSuccess gets the id of the last one.
     */
    fun bulkAddStudents(names: String, onSuccess: (Long) -> Unit) {
        val projectId = _projectAndClass.value?.first ?: return
        val className = _projectAndClass.value?.second ?: return
        // Example: the three lines "  Asha", "" and " Ravi  " give Asha and Ravi; input of only
        // blank lines gives an empty list.
        val studentNames = names.lines().map { it.trim() }.filter { it.isNotEmpty() }
        viewModelScope.launch {
            var lastId: Long? = null
            for (name in studentNames) {
                // Jobs run one after another in this coroutine, so adds follow line order and each
                // callback overwrites lastId.
                AddStudentJob(this@ClassListViewModel, projectId, name, className, emptyMap()) { lastId = it }.invokeSuspend()
            }
            // Still null if there were no names or no job called back, and then onSuccess is
            // skipped.
            lastId?.let(onSuccess)
        }
    }

    fun deleteStudents(studentIds: Set<Long>) {
        val projectId = _projectAndClass.value?.first ?: return
        viewModelScope.launch {
            deleteStudentsUseCase.removeStudents(projectId, studentIds)
        }
    }

    /**
     * Imports into the loaded class; isXlsx chooses the parser.
     */
    fun importCsv(file: File, isXlsx: Boolean) {
        val projectId = _projectAndClass.value?.first ?: return
        val className = _projectAndClass.value?.second ?: return
        viewModelScope.launch {
            // Runs in the background; the caller gets no result or error back.
            importStudentsUseCase.importStudents(file, projectId, className, isXlsx)
        }
    }
}
