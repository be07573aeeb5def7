/*
 * Validates an entered access key and prepares local project data for its school, publishing each
 * stage through the view model's UI state. On success the key is saved, and the school name is
 * turned into a slug to look for an existing project. If no project matches, all local projects
 * are deleted, project classes are fetched and entries are pulled before the key is marked valid.
 * A matching project skips this rebuild and sets isSameSchool. On failure, the exception message,
 * or a fixed fallback, becomes the error.
 */
package app.auth.ui

import com.braribex.idstudio.auth.ui.KeyEntryViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

/**
 * Lambda for the [KeyEntryViewModel.validateKey] coroutine continuation.
 */
class ValidateKeyAction(
    private val viewModel: KeyEntryViewModel,
    private val rawKey: String
) {
    suspend fun validate() {
        // Clears any earlier error as the new attempt starts.
        viewModel._uiState.value = viewModel._uiState.value.copy(isValidating = true, error = null)
        // The slug is built by lowercasing, turning spaces into underscores, then dropping
        // anything outside a-z, 0-9 and underscore, so "St. Mary's High" becomes "st_marys_high".
        viewModel.keyValidator.validateKey(rawKey).fold(
            onSuccess = { accessKey ->
                viewModel.sessionManager.saveAccessKey(accessKey)
                
                // Check if a project for this school already exists
                val expectedSlug = accessKey.schoolName.lowercase().replace(" ", "_").replace(Regex("[^a-z0-9_]"), "")
                val projectsFlow = runBlocking(EmptyCoroutineContext) { viewModel.projectRepository.projectDao.getAllProjects() }
                val projects = runBlocking(EmptyCoroutineContext) { ProjectLoadAction(viewModel).loadProjects() }
                val exists = projects?.any { it.slug == expectedSlug } == true
                
                if (!exists) {
                    viewModel._uiState.value = viewModel._uiState.value.copy(isValidating = false, isSyncing = true, syncProgress = "Preparing workspace…")
                    // Clears every stored project before the new school's data is fetched.
                    viewModel.projectRepository.deleteAllProjects()                                                    
                    viewModel._uiState.value = viewModel._uiState.value.copy(syncProgress = "Creating project…")
                    viewModel.createEmptyProjectUseCase.fetchProjectClasses(accessKey.schoolName)                                                         
                    
                    viewModel._uiState.value = viewModel._uiState.value.copy(syncProgress = "Syncing data from server…")
                    try {
                        viewModel.pullEntriesUseCase.runSync()
                    } catch (e: Exception) {                                                                           
                        // A failed pull is only printed; the key is still marked valid below.
                        e.printStackTrace()                                                                     
                    }
                    
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        isSyncing = false, syncProgress = "", isValid = true, schoolName = accessKey.schoolName,
                        isSameSchool = false
                    )
                } else {
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        isValidating = false, isSyncing = false, syncProgress = "", isValid = true, schoolName = accessKey.schoolName,
                        isSameSchool = true
                    )
                }
            },
            onFailure = { e ->
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isValidating = false,
                    isSyncing    = false,
                    error = e.message ?: "Validation failed"
                )
            }
        )
    }
}
