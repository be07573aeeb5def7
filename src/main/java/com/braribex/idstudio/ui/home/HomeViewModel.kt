/*
 * Backs the home screen: it exposes the searched and sorted project list, the UI state and a sync
 * message, and starts project creation, deletion and imports through the injected use cases. When
 * built, it checks whether the access key was revoked, runs an initial SyncTask and starts a loop
 * that syncs every 60 seconds. Returning to the foreground after a stay in the background also
 * starts a sync. _uiState and _syncMessage are public mutable flows, and the view model passes
 * itself to SyncTask and ImportTask.
 */
package com.braribex.idstudio.ui.home

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.project.repository.PreferencesRepository
import app.project.repository.ProjectRepository
import app.sync.AccessKeyValidator
import app.sync.ClassFetcher
import app.sync.FileImporter
import app.sync.RemoteProjectCleaner
import app.sync.SchoolSyncRepository
import app.sync.SheetCsvImporter
import app.sync.SyncProjectsUseCase
import app.sync.SyncRepository
import app.sync.UriImporter
import app.ui.screens2.HomeUiState
import app.ui.screens2.ImportTask
import app.ui.screens2.ProjectSortOrder
import app.ui.screens2.SyncTask
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    val projectRepository: ProjectRepository,
    val importProjectUseCase: SheetCsvImporter,
    val createEmptyProjectUseCase: ClassFetcher,
    val importFolderUseCase: FileImporter,
    val importZipUseCase: UriImporter,
    val syncProjectsUseCase: SyncProjectsUseCase,
    private val settingsRepository: PreferencesRepository,
    val pullEntriesUseCase: SchoolSyncRepository,
    val revokeCheckUseCase: AccessKeyValidator,
    val deleteProjectsUseCase: RemoteProjectCleaner,
    val pushEntriesUseCase: SyncRepository
) : ViewModel() {
    init {
        viewModelScope.launch {
            revokeCheck()
        }
        // Ends the loading state the screen starts in, scanning the project folders first when
        // nothing is stored yet.
        viewModelScope.launch {
            SyncTask(this@HomeViewModel, 0).run()
        }
        startSyncLoop()
    }
    /**
     * Once set, this is never cleared, so every later return to the foreground can start a sync.
     */
    private var wasEverInBackground = false
    /**
     * The sync loop reads this to skip project syncing while the app is in the background.
     */
    var isAppInForeground = true
    fun setAppForeground(isForeground: Boolean) {
        // Trace: a call with false sets both flags for the background, then a call with true meets
        // all three conditions and starts one sync, while repeated true calls do nothing.
        if (!isForeground) {
            wasEverInBackground = true
        }
        
        // Sync again when the app returns to the foreground after having been in the background
        if (wasEverInBackground && !isAppInForeground && isForeground) {
            _syncMessage.value = "Syncing..."
            viewModelScope.launch {
                try {
                    syncProjectsUseCase.syncProjects()
                } catch (e: Exception) {}
                revokeCheck()
                // Pulls and pushes the entries, then tells "Sync complete ✓".
                SyncTask(this@HomeViewModel, 2).run()
            }
        }
        // This is assigned only after the check because the check compares the previous state with
        // the new one.
        isAppInForeground = isForeground
    }
    val _syncMessage = MutableStateFlow<String?>(null)
    val syncMessage: StateFlow<String?> = _syncMessage
    fun clearSyncMessage() {
        _syncMessage.value = null
    }

    fun refreshInBackground() {
        viewModelScope.launch {
            revokeCheck()
        }
    }

    /**
     * A key the server has revoked raises isRevoked, which sends the home screen away.
     */
    private suspend fun revokeCheck() {
        // Only a failure whose message contains "Revoked" sets the flag, and nothing here clears
        // it; success and other failures leave the state unchanged.
        revokeCheckUseCase.validate().onFailure { e ->
            if (e.message?.contains("Revoked") == true) _uiState.update { it.copy(isRevoked = true) }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            SyncTask(this@HomeViewModel, 4).run()
        }
    }

    /**
     * The first sync comes 60 seconds after start. The loop runs until viewModelScope is
     * cancelled, and the revocation check runs even in the background.
     */
    private fun startSyncLoop() {
        viewModelScope.launch {
            while (true) {
                delay(60000)
                if (isAppInForeground) {
                    syncProjectsUseCase.syncProjects()
                }
                revokeCheck()
            }
        }
    }

    /**
     * Unlike the loop, this syncs whatever the foreground state is.
     */
    fun syncProjects() {
        viewModelScope.launch {
            syncProjectsUseCase.syncProjects()
        }
    }

    private val _sortOption = MutableStateFlow(ProjectSortOrder.DATE_DESC)
    val sortOption: StateFlow<ProjectSortOrder> = _sortOption
    fun setSortOption(option: ProjectSortOrder) {
        _sortOption.value = option
    }
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery
    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * Any change to the stored projects, the sort order or the query recomputes the list. A blank
     * query, even one made only of spaces, keeps every project. Otherwise matching ignores case,
     * so "ab" matches "Lab".
     */
    val projects = projectRepository.getAllProjects().let { flow ->
        combine(flow, sortOption, searchQuery) { projectList, sort, query ->
            val filtered = if (query.isBlank()) projectList
            else projectList.filter { it.displayName.contains(query, ignoreCase = true) }

            // DATE_DESC keeps the repository's order and DATE_ASC reverses it. The alphabetical
            // orders compare lowercased names, so "apple" sorts before "Banana".
            when (sort) {
                ProjectSortOrder.DATE_DESC -> filtered
                ProjectSortOrder.DATE_ASC -> filtered.reversed()
                ProjectSortOrder.ALPHA_ASC -> filtered.sortedBy { it.displayName.lowercase() }
                ProjectSortOrder.ALPHA_DESC -> filtered.sortedByDescending { it.displayName.lowercase() }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val _uiState = MutableStateFlow(HomeUiState(emptyList(), true, false, null, false))
    val uiState: StateFlow<HomeUiState> = _uiState
    val confirmDeleteFlow: StateFlow<Boolean> = settingsRepository.confirmDeleteFlow

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    fun createProject(projectName: String) {
        viewModelScope.launch {
            createEmptyProjectUseCase(projectName)
        }
    }

    /**
     * The set becomes a list for the use case, so ids never repeat.
     */
    fun deleteProjects(projectIds: Set<Long>) {
        viewModelScope.launch {
            deleteProjectsUseCase.deleteProjects(projectIds.toList())
        }
    }

    fun importFolder(uri: Uri, projectName: String) {
        viewModelScope.launch {
            ImportTask(this@HomeViewModel, uri, projectName, 0).run()
        }
    }

    /**
     * Loading is shown and any old error is cleared first. Both outcomes end loading, and a
     * failure with no message falls back to a fixed text.
     */
    fun importProject(file: File, displayName: String, isXlsx: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            importProjectUseCase.convertAndImport(file, displayName, isXlsx)
                .onSuccess { _uiState.update { it.copy(isLoading = false) } }
                .onFailure { e -> _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to import project") } }
        }
    }

    fun importZip(uri: Uri, projectName: String) {
        viewModelScope.launch {
            ImportTask(this@HomeViewModel, uri, projectName, 1).run()
        }
    }
}
