package com.braribex.idstudio.ui.project

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.result.Result
import com.braribex.idstudio.domain.model.ClassInfo
import com.braribex.idstudio.domain.model.Entry
import com.braribex.idstudio.domain.model.Project
import com.braribex.idstudio.domain.model.TeacherField
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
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
import app.project.ui.ImportProgress
import app.project.ui.SortOrder

@HiltViewModel
class ProjectViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val projectRepository: ProjectRepository,
    private val exportProjectUseCase: ProjectFileService,
    private val settingsRepository: PreferencesRepository,
    private val addStudentUseCase: StudentRepository,
    private val deleteClassesUseCase: ClassDeleter,
    private val renameClassUseCase: ClassRenamer,
    private val pullEntriesUseCase: SchoolSyncRepository,
    private val revokeCheckUseCase: AccessKeyValidator,
    private val pushEntriesUseCase: SyncRepository
) : ViewModel() {

    private val _projectId = MutableStateFlow<Long?>(null)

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

    val confirmDeleteFlow = settingsRepository.confirmDeleteFlow

    // Class list - rebuilt, filtered and sorted when entries, sort option or search query change
    @OptIn(ExperimentalCoroutinesApi::class)
    val classes: StateFlow<List<ClassInfo>> = combine(
        _projectId.flatMapLatest { id ->
            if (id == null) flowOf(emptyMap())
            else projectRepository.observeProjectWithEntryCounts(id)
        },
        sortOption,
        searchQuery
    ) { classesMap, sortOpt, query ->
        classesMap
            .map { entry ->
                ClassInfo(
                    className = entry.key,
                    studentCount = entry.value
                )
            }
            .filter { info ->
                if (query.isBlank()) true
                else info.className.contains(query, ignoreCase = true)
            }
            .sortedWith(
                when (sortOpt) {
                    // Classes named "Teachers" or "Staff" (trimmed, any case) sort ahead of all
                    // others in every sort order. Only the remaining classes follow the chosen
                    // name or count ordering; two special classes compare by name or count among
                    // themselves.
                    SortOrder.NAME_ASC -> Comparator { a, b ->
                        val aIsSpecial = a.className.trim().equals("Teachers", ignoreCase = true) || a.className.trim().equals("Staff", ignoreCase = true)
                        val bIsSpecial = b.className.trim().equals("Teachers", ignoreCase = true) || b.className.trim().equals("Staff", ignoreCase = true)
                        when {
                            aIsSpecial && !bIsSpecial -> -1
                            !aIsSpecial && bIsSpecial -> 1
                            else -> a.className.compareTo(b.className, ignoreCase = true)
                        }
                    }
                    // Only the name comparison is reversed here; the special classes stay first.
                    SortOrder.NAME_DESC -> Comparator { a, b ->
                        val aIsSpecial = a.className.trim().equals("Teachers", ignoreCase = true) || a.className.trim().equals("Staff", ignoreCase = true)
                        val bIsSpecial = b.className.trim().equals("Teachers", ignoreCase = true) || b.className.trim().equals("Staff", ignoreCase = true)
                        when {
                            aIsSpecial && !bIsSpecial -> -1
                            !aIsSpecial && bIsSpecial -> 1
                            else -> b.className.compareTo(a.className, ignoreCase = true)
                        }
                    }
                    // Equal counts compare as 0, and sortedWith is stable, so ties keep the order
                    // of the source map.
                    SortOrder.ENTRY_COUNT_ASC -> Comparator { a, b ->
                        val aIsSpecial = a.className.trim().equals("Teachers", ignoreCase = true) || a.className.trim().equals("Staff", ignoreCase = true)
                        val bIsSpecial = b.className.trim().equals("Teachers", ignoreCase = true) || b.className.trim().equals("Staff", ignoreCase = true)
                        when {
                            aIsSpecial && !bIsSpecial -> -1
                            !aIsSpecial && bIsSpecial -> 1
                            else -> a.studentCount.compareTo(b.studentCount)
                        }
                    }
                    // Operands are swapped for descending order, while the special classes stay in
                    // front.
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

    private val _uiState = MutableStateFlow(ImportProgress())
    val uiState: StateFlow<ImportProgress> = _uiState

    private val _revokeEvent = MutableSharedFlow<Unit>()
    val revokeEvent = _revokeEvent.asSharedFlow()

    private var exportJob: Job? = null

    fun loadProject(projectId: Long) {
        _projectId.value = projectId
        // Check if account was revoked on server
        viewModelScope.launch {
            val outcome = revokeCheckUseCase.checkAndRevokeIfNeeded(projectId)
            // A Failure outcome is treated like an active account: no revoke event is sent.
            if (outcome is app.model.result.Result.Success && outcome.value != AccessKeyValidator.AccessCheckResult.ACTIVE) {
                _revokeEvent.emit(Unit)
            }
        }
    }

    fun refreshInBackground() {
        viewModelScope.launch {
            // project.value is still null until the repository flow emits, so a refresh right
            // after loadProject does nothing.
            val possibleId = project.value?.id ?: return@launch
            // Check if account was revoked on server
            val revokeOutcome = revokeCheckUseCase.checkAndRevokeIfNeeded(possibleId)
            if (revokeOutcome is app.model.result.Result.Success && revokeOutcome.value != AccessKeyValidator.AccessCheckResult.ACTIVE) {
                _revokeEvent.emit(Unit)
                // After a revoke the pull is skipped, so no entries are fetched for an account
                // that is no longer active.
                return@launch
            }
            // Try to pull any pending entries
            val pullOutcome = pullEntriesUseCase.pullPendingEntries(possibleId)
            if (pullOutcome is app.model.result.Result.Failure) {
                android.util.Log.w("ProjectViewModel", "Pull entries failed during refresh: ${pullOutcome.error.message}")
            }
        }
    }

    fun syncWithServer() {
        viewModelScope.launch {
            // Falls back to the requested id when the project flow has not emitted yet, so a sync
            // can run before the project loads.
            val projectId = project.value?.id ?: _projectId.value
            if (projectId != null) {
                // The push runs before the pull. A failed push is only logged and the pull still
                // runs.
                val pushOutcome = pushEntriesUseCase.syncLocalChangesToCloud(projectId)
                if (pushOutcome is app.model.result.Result.Failure) {
                    android.util.Log.w("ProjectViewModel", "Push entries failed during sync: ${pushOutcome.error.message}")
                }
                val pullOutcome = pullEntriesUseCase.pullPendingEntries(projectId)
                if (pullOutcome is app.model.result.Result.Failure) {
                    android.util.Log.w("ProjectViewModel", "Pull entries failed during sync: ${pullOutcome.error.message}")
                }
            }
        }
    }

    fun setSortOption(option: SortOrder) {
        _sortOption.value = option
    }

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun setPendingClassName(name: String) {
        _uiState.update { it.copy(pendingClassName = name) }
    }

    fun createClass(className: String) {
        val projectId = _projectId.value ?: return
        val isReserved = className.trim().equals("Teachers", ignoreCase = true) || className.trim().equals("Staff", ignoreCase = true)
        if (isReserved) {
            showExportError("Cannot create a class named '$className' as it is a reserved system name.")
            return
        }
        // Check for duplicates in current classes list
        val existingClasses = classes.value
        // Duplicates are checked against classes.value, which only holds names passing the current
        // search query. A class hidden by the filter is not caught here.
        val isDuplicate = existingClasses.any { it.className.equals(className, ignoreCase = true) }
        if (isDuplicate) {
            showExportError("A class named '$className' already exists.")
            return
        }

        viewModelScope.launch {
            // For local projects, create a placeholder entry so the class appears in the list immediately
            if (projectId < 0) {
                val placeholderEntry = Entry(
                    entryId = System.currentTimeMillis(),
                    projectId = projectId,
                    className = className,
                    fields = emptyMap()
                )
                projectRepository.addEntries(listOf(placeholderEntry))
            }
        }
    }

    fun renameClass(oldClassName: String, newClassName: String) {
        val projectId = _projectId.value ?: return
        viewModelScope.launch {
            when (val result = renameClassUseCase.execute(projectId, oldClassName, newClassName)) {
                is Result.Success -> {
                    // Nothing else to do on success
                }
                is Result.Failure -> {
                    showExportError(result.error.message)
                }
            }
        }
    }

    fun prepareMappingDialog(headers: List<String>, uri: Uri) {
        val autoMapping = mutableMapOf<String, String>()
        // These schema names are not used by the auto-mapping, which writes title-case targets
        // such as "Student Name".
        val classSchemaNames = listOf("STUDENT NAME", "FATHER NAME", "MOBILE NUMBER", "ADDRESS")
        
        // Each header is compared in upper case after trimming. Unknown headers map to "Ignore",
        // so every header ends up with a mapping key.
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

    fun updateCsvMapping(csvHeader: String, schemaField: String) {
        _uiState.update { state ->
            val newMapping = state.columnMapping.toMutableMap()
            newMapping[csvHeader] = schemaField
            state.copy(columnMapping = newMapping)
        }
    }

    fun confirmMergeIntoExistingClass() {
        val state = _uiState.value
        val allHeaders = state.csvHeaders
        val allUri = state.csvUri
        if (allHeaders != null && allUri != null) {
            // The mapping is rebuilt from the stored headers, so any manual changes made in
            // updateCsvMapping are replaced by the auto-mapping.
            prepareMappingDialog(allHeaders, allUri)
        }
    }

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
            val allLines = context.contentResolver.openInputStream(uri)?.bufferedReader()?.useLines { it.toList() } ?: return@launch
            if (allLines.isEmpty()) return@launch
            
            val firstLine = allLines.first()
            // The header line is checked for ';' here in the same way as in importClassFromCsv, so
            // the headers shown in the mapping dialog match the columns the import will split on.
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
                // An unreadable header line gives an empty list, and the mapping dialog still
                // opens with no headers.
                emptyArray()
            }.toList().toMutableList()
            
            // Without a loaded project the dialog is never opened, even when the headers were
            // read.
            val project = project.value ?: return@launch
            
            withContext(Dispatchers.Main) {
                prepareMappingDialog(csvHeaders, uri)
            }
        }
    }

    fun importClassFromCsv() {
        val csvUri = _uiState.value.csvUri ?: return
        val projectId = _projectId.value ?: return
        val className = _uiState.value.pendingClassName
        val columnMapping = _uiState.value.columnMapping
        
        // The same reserved-name rule as createClass. Teachers go through createTeacher instead.
        val isReserved = className.trim().equals("Teachers", ignoreCase = true) || className.trim().equals("Staff", ignoreCase = true)
        if (isReserved) {
            showExportError("Cannot import into '$className' as it is a reserved system name. Use 'Add Teacher' instead.")
            return
        }
        
        viewModelScope.launch {
            // isImporting is set before the file is opened. The finally block resets it on every
            // path, including the empty-file early return.
            _uiState.update { it.copy(
                isImporting = true, 
                progress = 0f, 
                isMerge = true, 
                errorMessage = null,
                showMappingDialog = false
            ) }
            try {
                // If openInputStream returns null, no message is set and the import ends silently
                // once the finally block runs.
                context.contentResolver.openInputStream(csvUri)?.bufferedReader()?.use { reader ->

                    val allLines = reader.useLines { it.toList() }
                    
                    if (allLines.isEmpty()) {
                        _uiState.update { it.copy(isImporting = false, errorMessage = "Importing CSV file seems to be empty.") }
                        return@launch
                    }
                    
                    val firstDataLine = allLines.first()
                    // The separator is chosen from the header line alone: any ';' in it makes
                    // every row split on ';', even if the data rows use ','.
                    val separator = if (firstDataLine.contains(';')) ';' else ','
                    
                    val headerIndex = 0
                    val headers = try {
                        com.opencsv.CSVReaderBuilder(firstDataLine.reader())
                            .withCSVParser(com.opencsv.CSVParserBuilder()
                                .withSeparator(separator)
                                .build())
                            .build()
                            .use { it.readNext() ?: emptyArray() }
                    } catch (_: Exception) {
                        emptyArray()
                    }

                    val allCsvHeaders = headers.toList()
                    val headerToClass = columnMapping.toMutableMap()

                    // Parse all data rows
                    val entriesToImport = mutableListOf<Entry>()
                    val allRows = allLines
                    // Rows after the header get entryId = index, where index counts from 0 over
                    // the lines after the header, blank lines included; a blank third data line
                    // skips id 2, so the ids are 0, 1, 3.
                    allRows.drop(headerIndex + 1).forEachIndexed { index, line ->
                        if (line.isBlank()) return@forEachIndexed
                        val values = com.opencsv.CSVReaderBuilder(line.reader())
                            .withCSVParser(com.opencsv.CSVParserBuilder()
                                .withSeparator(separator)
                                .build())
                            .build()
                            .use { it.readNext() ?: emptyArray() }
                        
                        val fields = mutableMapOf<String, String>()
                        // Values line up with headers by position only. A row shorter than the
                        // header leaves its trailing mapped fields out, and columns past the last
                        // header are dropped.
                        allCsvHeaders.forEachIndexed { colIndex, csvHeader ->
                            if (colIndex < values.size) {
                                val value = values[colIndex].trim()
                                // A header missing from the mapping falls back to "Ignore" and
                                // never becomes a field. When two headers map to the same schema
                                // name, the later column overwrites the earlier one.
                                val schemaHeader = headerToClass[csvHeader] ?: "Ignore"
                                if (schemaHeader != "Ignore") {
                                    fields[schemaHeader] = value
                                }
                            }
                        }
                        
                        entriesToImport.add(
                            Entry(
                                entryId = index.toLong(),
                                projectId = projectId,
                                className = className,
                                fields = fields
                            )
                        )
                    }

                    // All rows are written in one addEntries call, after parsing has finished. A
                    // parse exception part way through stores nothing.
                    if (entriesToImport.isNotEmpty()) {
                        projectRepository.addEntries(entriesToImport)
                        val count = entriesToImport.size
                        val finalMsg = buildString {
                            append("Successfully imported $count students.")
                        }
                        _uiState.update { it.copy(successMessage = finalMsg, progress = 1f) }
                    } else {
                        _uiState.update { it.copy(successMessage = "No data found to import.") }
                    }
                }
            } catch (e: Exception) {
                val errorMsg = "Import failed: ${e.message}"
                _uiState.update { it.copy(errorMessage = errorMsg) }
            } finally {
                _uiState.update { it.copy(isImporting = false, progress = 0f, isMerge = false) }
            }
        }
    }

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

    suspend fun autoGenerateSchemaFromHeaders(projectId: Long, className: String?, headersToCreate: List<String>) {
        val project = projectRepository.observeProject(projectId).first() ?: return
        // A locked schema is never changed, and the caller still reports success.
        if (project.isSchemaLocked) return

        val isTeacher = className != null && (className.trim().equals("Teachers", ignoreCase = true) || className.trim().equals("Staff", ignoreCase = true))
        val existingSchema = if (isTeacher) project.teacherSchema else project.studentSchema
        
        // Names are compared in upper case, so "Math" and "MATH " count as the same column. The
        // set also removes duplicates within headersToCreate itself.
        val existingNames = existingSchema.map { it.name.uppercase() }.toMutableSet()
        val newFields = headersToCreate.mapNotNull { header ->
            val trimmed = header.trim().uppercase()
            if (trimmed.isNotBlank() && trimmed !in existingNames) {
                existingNames.add(trimmed)
                // The column keeps the caller's casing, trimmed, and is always given the type
                // "Text".
                TeacherField(header.trim(), "Text")
            } else null
        }

        if (newFields.isNotEmpty()) {
            // New fields are placed ahead of the existing schema, not after it.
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
            when (val result = deleteClassesUseCase.execute(projectId, classNames)) {
                is Result.Success -> {
                    // Deleted successfully
                }
                is Result.Failure -> {
                    showExportError(result.error.message)
                }
            }
        }
    }

    fun clearMessages() {
        _uiState.update { it.copy(errorMessage = null, successMessage = null) }
    }

    fun showExportError(message: String) {
        _uiState.update { it.copy(errorMessage = message) }
    }

    fun getFileName(uri: Uri): String {
        var result = ""
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // A missing DISPLAY_NAME column, or an empty cursor, returns "".
                val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0) {
                    result = cursor.getString(nameIndex)
                }
            }
        }
        return result
    }

    fun prepareExport(projectId: Long) {
        // Any earlier export is cancelled first, so only one exported file is pending in uiState.
        exportJob?.cancel()
        exportJob = viewModelScope.launch {
            _uiState.update { it.copy(isImporting = true, progress = 0f, errorMessage = null) }
            try {
                val projectEntity = projectRepository.observeProject(projectId).first() ?: throw Exception("Project not found")
                val entries = projectRepository.getEntriesForProject(projectId)
                
                val result = exportProjectUseCase.exportProjectToDownloads(projectEntity, entries)
                when (result) {
                    is Result.Success -> {
                        val file = result.value
                        _uiState.update { it.copy(isImporting = false, progress = 1f, exportFile = file) }
                    }
                    is Result.Failure -> {
                        _uiState.update { it.copy(isImporting = false, errorMessage = result.error.message) }
                    }
                }
            } catch (e: CancellationException) {
                _uiState.update { it.copy(isImporting = false, progress = 0f) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isImporting = false, errorMessage = "Export preparation failed: ${e.message}") }
            }
        }
    }

    fun finalizeExport(destinationUri: Uri) {
        val file = _uiState.value.exportFile ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isImporting = true, progress = 0.5f, errorMessage = null) }
            try {
                // The cache file is deleted only after a successful copy. A null output stream
                // skips the copy and the delete, yet still reports success below.
                context.contentResolver.openOutputStream(destinationUri)?.use { outputStream ->
                    file.inputStream().use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                    // Delete cache file after export
                    file.delete()
                }
                _uiState.update { it.copy(isImporting = false, progress = 1f, exportFile = null, successMessage = "Project exported successfully") }
            } catch (e: Exception) {
                _uiState.update { it.copy(isImporting = false, errorMessage = "Failed to save exported file: ${e.message}") }
            }
        }
    }

    fun cancelExport() {
        exportJob?.cancel()
        exportJob = null
        // The pending file is deleted before exportFile is cleared from the state.
        _uiState.value.exportFile?.delete()
        _uiState.update { it.copy(isImporting = false, progress = 0f, exportFile = null) }
    }
}
