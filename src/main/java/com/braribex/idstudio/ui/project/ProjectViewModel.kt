/*
 * Backs the project screen. Setting `_projectId` (through `loadProject`) drives two derived flows:
 * the observed `Project` and a class list that is filtered and sorted. The class list is rebuilt
 * whenever the sort option or search query changes. One `ImportProgress` state holds the import
 * dialog, messages and export progress, and the methods here and the helper objects given this
 * instance all update it. A CSV or workbook import runs in order: `analyzeCsvHeaders` builds a
 * guessed column mapping, the user edits it and picks a target class, then `importClassFromCsv`
 * starts the job. An export runs `prepareExport` first, then ends with either `finalizeExport` or
 * `cancelExport`.
 */
package com.braribex.idstudio.ui.project

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braribex.idstudio.domain.model.ClassInfo
import com.braribex.idstudio.domain.model.Project
import com.braribex.idstudio.domain.model.TeacherField
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import app.project.repository.PreferencesRepository
import app.project.repository.ProjectRepository
import app.sync.AccessKeyValidator
import app.sync.ClassDeleter
import app.sync.ClassRenamer
import app.sync.ProjectFileService
import app.sync.SchoolSyncRepository
import app.sync.StudentRepository
import app.sync.SyncRepository
import app.project.ui.CsvImportJob
import app.project.ui.ImportProgress
import app.project.ui.LoadProjectClassesLambda
import app.project.ui.PlaceholderEntryAdder
import app.project.ui.ProjectExportTask
import app.project.ui.ProjectSyncLambda
import app.project.ui.ReadHeadersCoroutine
import app.project.ui.SortOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The dependencies and `_uiState` are public, and the helper objects launched below each receive
 * this instance, not separate arguments.
 */
@HiltViewModel
class ProjectViewModel @Inject constructor(
    @ApplicationContext @JvmField val context: Context,
    val projectRepository: ProjectRepository,
    val exportProjectUseCase: ProjectFileService,
    val settingsRepository: PreferencesRepository,
    val addStudentUseCase: StudentRepository,
    val deleteClassesUseCase: ClassDeleter,
    val renameClassUseCase: ClassRenamer,
    val pullEntriesUseCase: SchoolSyncRepository,
    val revokeCheckUseCase: AccessKeyValidator,
    val pushEntriesUseCase: SyncRepository
) : ViewModel() {

    /**
     * Stays null until `loadProject` runs. Every action that reads it returns early while it is
     * null.
     */
    val _projectId = MutableStateFlow<Long?>(null)

    // Reactive project state
    @OptIn(ExperimentalCoroutinesApi::class)
    val project: StateFlow<Project?> = _projectId
        .flatMapLatest { id ->
            if (id == null) flowOf(null)
            else projectRepository.observeProject(id)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Sorting and Filtering
    private val _sortOption = MutableStateFlow(SortOrder.NAME_ASC)
    val sortOption: StateFlow<SortOrder> = _sortOption

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    /**
     * Passed straight through from the preferences repository for the UI to read.
     */
    val confirmDeleteFlow = settingsRepository.confirmDeleteFlow

    // Class list - rebuilt, filtered and sorted when entries, sort option or search query change
    @OptIn(ExperimentalCoroutinesApi::class)
    val classes: StateFlow<List<ClassInfo>> = combine(
        _projectId.transformLatest(LoadProjectClassesLambda(1, this) as suspend FlowCollector<List<ClassInfo>>.(Long?) -> Unit),
        sortOption,
        searchQuery
    ) { classesList, sortOpt, query ->
        classesList
            .filter { info ->
                if (query.isBlank()) true
                else info.className.contains(query, ignoreCase = true)
            }
            .sortedWith(
                when (sortOpt) {
                    // Example: "b", "Staff", "A" sorts to "Staff", "A", "b". Two special names, or
                    // two ordinary ones, fall through to a case-insensitive name comparison on the
                    // untrimmed names.
                    SortOrder.NAME_ASC -> Comparator { a, b ->
                        val aIsSpecial = a.className.trim().equals("Teachers", ignoreCase = true) || a.className.trim().equals("Staff", ignoreCase = true)
                        val bIsSpecial = b.className.trim().equals("Teachers", ignoreCase = true) || b.className.trim().equals("Staff", ignoreCase = true)
                        when {
                            aIsSpecial && !bIsSpecial -> -1
                            !aIsSpecial && bIsSpecial -> 1
                            else -> a.className.compareTo(b.className, ignoreCase = true)
                        }
                    }
                    // Only the ordinary classes are reversed; special names still come first. So
                    // "b", "Staff", "A" becomes "Staff", "b", "A".
                    SortOrder.NAME_DESC -> Comparator { a, b ->
                        val aIsSpecial = a.className.trim().equals("Teachers", ignoreCase = true) || a.className.trim().equals("Staff", ignoreCase = true)
                        val bIsSpecial = b.className.trim().equals("Teachers", ignoreCase = true) || b.className.trim().equals("Staff", ignoreCase = true)
                        when {
                            aIsSpecial && !bIsSpecial -> -1
                            !aIsSpecial && bIsSpecial -> 1
                            else -> b.className.compareTo(a.className, ignoreCase = true)
                        }
                    }
                    // Equal counts compare as 0, and `sortedWith` is stable, so classes with the
                    // same count keep their incoming order.
                    SortOrder.ENTRY_COUNT_ASC -> Comparator { a, b ->
                        val aIsSpecial = a.className.trim().equals("Teachers", ignoreCase = true) || a.className.trim().equals("Staff", ignoreCase = true)
                        val bIsSpecial = b.className.trim().equals("Teachers", ignoreCase = true) || b.className.trim().equals("Staff", ignoreCase = true)
                        when {
                            aIsSpecial && !bIsSpecial -> -1
                            !aIsSpecial && bIsSpecial -> 1
                            else -> a.studentCount.compareTo(b.studentCount)
                        }
                    }
                    SortOrder.ENTRY_COUNT_DESC -> Comparator { a, b ->
                        val aIsSpecial = a.className.trim().equals("Teachers", ignoreCase = true) || a.className.trim().equals("Staff", ignoreCase = true)
                        val bIsSpecial = b.className.trim().equals("Teachers", ignoreCase = true) || b.className.trim().equals("Staff", ignoreCase = true)
                        when {
                            aIsSpecial && !bIsSpecial -> -1
                            !aIsSpecial && bIsSpecial -> 1
                            else -> b.studentCount.compareTo(a.studentCount)
                        }
                    }
                }
            )
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * A single state object carries the mapping dialog fields, error and success messages, and the
     * export file and progress. Each change goes through `update`/`copy`, so other fields are
     * kept.
     */
    @JvmField val _uiState = MutableStateFlow(ImportProgress())
    val uiState: StateFlow<ImportProgress> = _uiState

    /**
     * Has no replay or buffer, so an event emitted while nothing collects `revokeEvent` is lost.
     */
    val _revokeEvent = MutableSharedFlow<Unit>()
    val revokeEvent = _revokeEvent.asSharedFlow()

    /**
     * Held so that a new `prepareExport` or a `cancelExport` can cancel the running export.
     */
    private var exportJob: Job? = null

    /**
     * The id is set before the task is launched, so `project` and `classes` switch to the new
     * project without waiting for the task.
     */
    fun loadProject(projectId: Long) {
        _projectId.value = projectId
        viewModelScope.launch {
            ProjectExportTask(this@ProjectViewModel, ProjectExportTask.Mode.Refresh, projectId).run()
        }
    }

    fun refreshInBackground() {
        // Both run in `viewModelScope` and are cancelled when the ViewModel is cleared.
        viewModelScope.launch { ProjectSyncLambda(2, this@ProjectViewModel)(this) }
    }

    fun syncWithServer() {
        viewModelScope.launch { ProjectSyncLambda(3, this@ProjectViewModel)(this) }
    }

    fun setSortOption(option: SortOrder) {
        _sortOption.value = option
    }

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * `importClassFromCsv` reads this later as the target class name.
     */
    fun setPendingClassName(name: String) {
        _uiState.update { it.copy(pendingClassName = name) }
    }

    /**
     * A name is rejected through `errorMessage` if it is reserved or already listed. The
     * placeholder entry is added only after both checks pass.
     */
    fun createClass(className: String) {
        val projectId = _projectId.value ?: return
        val isReserved = className.trim().equals("Teachers", ignoreCase = true) || className.trim().equals("Staff", ignoreCase = true)
        if (isReserved) {
            showExportError("Cannot create a class named '$className' as it is a reserved system name.")
            return
        }
        // Check for duplicates in current classes list
        val existingClasses = classes.value
        // The match ignores case, so "math" is refused when "Math" exists. The names are not
        // trimmed here.
        val isDuplicate = existingClasses.any { it.className.equals(className, ignoreCase = true) }
        if (isDuplicate) {
            showExportError("A class named '$className' already exists.")
            return
        }

        viewModelScope.launch {
            // A placeholder student makes the class appear in the list at once.
            PlaceholderEntryAdder(0, this@ProjectViewModel, projectId, className).run()
        }
    }

    fun renameClass(oldClassName: String, newClassName: String) {
        val projectId = _projectId.value ?: return
        viewModelScope.launch {
            // Any exception from the rename becomes `errorMessage`; a null message shows as an
            // empty string.
            runCatching { renameClassUseCase.renameClass(projectId, oldClassName, newClassName) }
                .onFailure { showExportError(it.message.orEmpty()) }
        }
    }

    /**
     * Each header is matched after uppercasing and trimming. For example, " phone " maps to
     * "Mobile Number", and "Roll No" maps to "Ignore". Keys keep the original header text, so two
     * identical headers collapse into one entry. `mappingConfirmed` is reset, so any earlier
     * confirmation does not carry over.
     */
    fun prepareMappingDialog(headers: List<String>, uri: Uri) {
        val autoMapping = mutableMapOf<String, String>()
        val classSchemaNames = listOf("STUDENT NAME", "FATHER NAME", "MOBILE NUMBER", "ADDRESS")
        
        headers.forEach { header ->
            when (header.uppercase().trim()) {
                "STUDENT", "NAME", "STUDENT NAME" -> autoMapping[header] = "Student Name"
                "PARENT", "FATHER", "FATHER NAME" -> autoMapping[header] = "Father Name"
                "PHONE", "MOBILE", "MOBILE NUMBER", "CONTACT" -> autoMapping[header] = "Mobile Number"
                "ADDR", "ADDRESS" -> autoMapping[header] = "Address"
                else -> autoMapping[header] = "Ignore"
            }
        }
        
        _uiState.update { it.copy(
            showMappingDialog = true,
            csvHeaders = headers,
            csvUri = uri,
            columnMapping = autoMapping,
            mappingConfirmed = false
        ) }
    }

    /**
     * Edits a copy of the map, not the map held by the current state. The previous state is left
     * unchanged and the StateFlow receives a new value.
     */
    fun updateCsvMapping(csvHeader: String, schemaField: String) {
        _uiState.update { state ->
            val newMapping = state.columnMapping.toMutableMap()
            newMapping[csvHeader] = schemaField
            state.copy(columnMapping = newMapping)
        }
    }

    /**
     * Runs the auto-mapping again on the stored headers and URI, which discards any manual edits.
     * Nothing happens if either value is missing.
     */
    fun confirmMergeIntoExistingClass() {
        val state = _uiState.value
        val allHeaders = state.csvHeaders
        val allUri = state.csvUri
        if (allHeaders != null && allUri != null) {
            prepareMappingDialog(allHeaders, allUri)
        }
    }

    /**
     * Clears every import field, including the pending class name and the completion flag, so the
     * next import starts fresh.
     */
    fun cancelCsvImport() {
        _uiState.update { it.copy(
            showMappingDialog = false,
            csvHeaders = null,
            csvUri = null,
            columnMapping = emptyMap(),
            mappingConfirmed = false,
            pendingClassName = "",
            isCompleted = false
        ) }
    }

    fun analyzeCsvHeaders(uri: Uri) {
        viewModelScope.launch {
            // A workbook's header row is read by ReadHeadersCoroutine; CSV text goes through
            // OpenCSV below.
            val fileName = getFileName(uri).lowercase()
            if (fileName.endsWith(".xlsx") || fileName.endsWith(".xls")) {
                // The workbook path aborts silently when no headers are returned or no project is
                // loaded.
                val excelHeaders = withContext(Dispatchers.IO, ReadHeadersCoroutine(this@ProjectViewModel, uri, true, null) as suspend CoroutineScope.() -> List<String>?) ?: return@launch
                project.value ?: return@launch
                prepareMappingDialog(excelHeaders, uri)
                return@launch
            }
            // The whole file is read into memory, but only its first line is used. A missing
            // stream or an empty file ends the launch without opening the dialog.
            val allLines = context.contentResolver.openInputStream(uri)?.bufferedReader()?.useLines { it.toList() } ?: return@launch
            if (allLines.isEmpty()) return@launch
            
            val firstLine = allLines.first()
            // Any ';' in the header line makes it split on ';' instead of ','.
            val separator = if (firstLine.contains(';')) ';' else ','
            val csvHeaders = try {
                com.opencsv.CSVReaderBuilder(firstLine.reader())
                    .withCSVParser(com.opencsv.CSVParserBuilder()
                        .withSeparator(separator)
                        .build())
                    .build()
                    .use { reader ->
                        reader.readNext() ?: emptyArray()
                    }
            } catch (e: Exception) {
                // A parse failure gives an empty header list, and the dialog still opens, with no
                // columns to map.
                emptyArray()
            }.toList().toMutableList()
            
            // The CSV dialog opens only while a project is loaded.
            val project = project.value ?: return@launch
            
            withContext(Dispatchers.Main) {
                prepareMappingDialog(csvHeaders, uri)
            }
        }
    }

    /**
     * The URI, class name and mapping are read before the launch, so later dialog edits do not
     * affect the running job. Reserved names are refused here, as in `createClass`.
     */
    fun importClassFromCsv() {
        val csvUri = _uiState.value.csvUri ?: return
        val projectId = _projectId.value ?: return
        val className = _uiState.value.pendingClassName
        val columnMapping = _uiState.value.columnMapping
        
        val isReserved = className.trim().equals("Teachers", ignoreCase = true) || className.trim().equals("Staff", ignoreCase = true)
        if (isReserved) {
            showExportError("Cannot import into '$className' as it is a reserved system name. Use 'Add Teacher' instead.")
            return
        }
        
        viewModelScope.launch {
            CsvImportJob(this@ProjectViewModel, csvUri, projectId, className, columnMapping).run()
        }
    }

    /**
     * Passing "Staff" makes `autoGenerateSchemaFromHeaders` add the name to the teacher schema.
     * The success message is set once that call returns, whether or not a field was added.
     */
    fun createTeacher(teacherName: String) {
        val projectId = _projectId.value ?: return
        
        viewModelScope.launch {
            val project = project.value ?: return@launch
            
            // Add a teacher schema column named after the teacher
            autoGenerateSchemaFromHeaders(projectId, "Staff", listOf(teacherName))

            withContext(Dispatchers.Main) {
                _uiState.update { it.copy(successMessage = "Teacher '$teacherName' and dedicated column added.") }
            }
        }
    }

    /**
     * Takes one snapshot of the project with `first()`. It does nothing if there is no project or
     * its schema is locked. A null or ordinary class name targets the student schema.
     */
    suspend fun autoGenerateSchemaFromHeaders(projectId: Long, className: String?, headersToCreate: List<String>) {
        val project = projectRepository.observeProject(projectId).first() ?: return
        if (project.isSchemaLocked) return

        val isTeacher = className != null && (className.trim().equals("Teachers", ignoreCase = true) || className.trim().equals("Staff", ignoreCase = true))
        val existingSchema = if (isTeacher) project.teacherSchema else project.studentSchema
        
        // Names are compared in uppercase, and each new name joins the set, so duplicates are
        // skipped both against the schema and within the list. Example: existing "Name" with
        // headers "name", " Roll ", "ROLL", "" adds only "Roll".
        val existingNames = existingSchema.map { it.name.uppercase() }.toMutableSet()
        val newFields = headersToCreate.mapNotNull { header ->
            val trimmed = header.trim().uppercase()
            if (trimmed.isNotBlank() && trimmed !in existingNames) {
                existingNames.add(trimmed)
                TeacherField(header.trim(), "Text")
            } else null
        }

        if (newFields.isNotEmpty()) {
            // New fields are placed before the existing ones. From the example above, the result
            // is "Roll" followed by "Name".
            val updatedSchema = newFields + existingSchema
            if (isTeacher) {
                projectRepository.updateTeacherSchema(projectId, updatedSchema)
            } else {
                projectRepository.updateStudentSchema(projectId, updatedSchema)
            }
        }
    }

    fun deleteClasses(classNames: Set<String>) {
        val projectId = _projectId.value ?: return
        viewModelScope.launch {
            // Failures become `errorMessage` in the same way as in `renameClass`.
            runCatching { deleteClassesUseCase.deleteClasses(projectId, classNames) }
                .onFailure { showExportError(it.message.orEmpty()) }
        }
    }

    /**
     * Clears both messages at once and synchronously, unlike `clearMessage` and `clearError`
     * below.
     */
    fun clearMessages() {
        _uiState.update { it.copy(errorMessage = null, successMessage = null) }
    }

    fun clearMessage() {
        viewModelScope.launch { ProjectSyncLambda(0, this@ProjectViewModel)(this) }
    }

    fun clearError() {
        viewModelScope.launch { ProjectSyncLambda(1, this@ProjectViewModel)(this) }
    }

    /**
     * Also serves as the general error setter for validation failures, not only export errors.
     */
    fun showExportError(message: String) {
        _uiState.update { it.copy(errorMessage = message) }
    }

    /**
     * Returns an empty string if the query gives no cursor, no row, or no display-name column.
     */
    fun getFileName(uri: Uri): String {
        var result = ""
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0) {
                    result = cursor.getString(nameIndex)
                }
            }
        }
        return result
    }

    fun prepareExport(projectId: Long) {
        // Only one export job runs at a time; starting a new one cancels the previous job.
        exportJob?.cancel()
        exportJob = viewModelScope.launch {
            ProjectExportTask(this@ProjectViewModel, ProjectExportTask.Mode.Export, projectId).run()
        }
    }

    fun finalizeExport(destinationUri: Uri) {
        // Requires an export file already stored in the state; otherwise nothing happens.
        val file = _uiState.value.exportFile ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isExporting = true, exportProgress = 0.5f, errorMessage = null) }
            try {
                // The cache file is deleted only after the copy inside the stream's `use` block
                // completes. If the resolver returns no stream, both the copy and the delete are
                // skipped, and the state update below still runs.
                context.contentResolver.openOutputStream(destinationUri)?.use { outputStream ->
                    file.inputStream().use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                    // Delete cache file after export
                    file.delete()
                }
                _uiState.update { it.copy(isExporting = false, exportProgress = 1f, exportFile = null, successMessage = "Project exported successfully") }
            } catch (e: Exception) {
                // When an exception occurs, the export file stays in the state, so
                // `finalizeExport` can be called again.
                _uiState.update { it.copy(isExporting = false, errorMessage = "Failed to save exported file: ${e.message}") }
            }
        }
    }

    fun cancelExport() {
        exportJob?.cancel()
        exportJob = null
        // Deletes any prepared file before clearing the state that references it.
        _uiState.value.exportFile?.delete()
        _uiState.update { it.copy(isExporting = false, exportProgress = 0f, exportFile = null) }
    }
}
