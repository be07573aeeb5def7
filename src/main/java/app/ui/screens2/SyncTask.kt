/*
 * Runs one of several background sync jobs against the home view model, chosen by variant. Variant
 * 0 syncs on open, 1 syncs projects silently, 2 pulls and pushes entries with a timed message, 3
 * watches for revocation, and any other value syncs with the refresh indicator. Every job writes
 * the same uiState flow that ImportTask writes, so isLoading, isRefreshing and error are shared
 * with imports.
 */
package app.ui.screens2

import com.braribex.idstudio.ui.home.HomeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class SyncTask(private val viewModel: HomeViewModel, private val variant: Int) {

    suspend fun run() {
        when (variant) {
            0 -> syncOnOpen()
            1 -> syncOnly()
            2 -> syncEntries()
            3 -> watchRevocation()
            else -> syncWithStatus()
        }
    }

    // only fetch remote projects when none are cached yet
    suspend fun syncOnOpen() {
        // first() takes only the current cached list rather than collecting updates, so this check
        // runs once per call.
        val current = viewModel.projectRepository.getAllProjects().first()
        if (current.isNotEmpty()) {
            // already have cached projects — do a background refresh only
            update { it.copy(isLoading = false) }
            viewModel.refreshInBackground()
            return
        }

        // no cached projects — show spinner while syncing
        update { it.copy(isLoading = true) }
        // finally clears the spinner even when syncProjects throws, while the exception still
        // propagates to the caller.
        try {
            viewModel.syncProjectsUseCase.syncProjects()
        } finally {
            update { it.copy(isLoading = false) }
        }
    }

    // sync projects, ignoring failures
    suspend fun syncOnly() {
        try {
            viewModel.syncProjectsUseCase.syncProjects()
        } catch (_: Exception) {
        }
    }

    // pull/push entries, show a confirmation, then clear the message
    suspend fun syncEntries() {
        try {
            viewModel.pullEntriesUseCase.runSync()
            viewModel.pushEntriesUseCase.syncAll()
            // The message is set only after both pull and push finish. A throw from either one
            // skips the 2000 ms wait.
            viewModel._syncMessage.value = "Sync complete ✓"
            delay(2000)
        } catch (_: Exception) {
        }
        // This runs after success or a swallowed failure. The message therefore stays about two
        // seconds on success and is cleared at once on failure.
        viewModel._syncMessage.value = null
    }

    // revocation watch loop
    suspend fun watchRevocation() {
        // This loops until the coroutine is cancelled, with delay as the suspension point. It
        // ticks every 5000 ms whether or not the app is in the foreground.
        while (true) {
            // only do a network call when the app is visible
            if (viewModel.isAppInForeground) {
                try {
                    checkRevocation()
                } catch (_: Exception) {
                }
            }
            delay(5_000)
        }
    }

    private suspend fun checkRevocation() {
        val result = viewModel.revokeCheckUseCase.validate()
        if (result.isFailure) {
            val ex = result.exceptionOrNull()
            // Only a failure whose message contains "Revoked" sets the error. The safe-call chain
            // yields null for a missing message, which compares false, so other failures are
            // ignored.
            if (ex?.message?.contains("Revoked") == true) {
                update {
                    it.copy(error = "Access Key has been revoked or deleted by the administrator. Your project was removed.")
                }
            }
        } else {
            // A successful validation also pulls and then pushes entries, so each foreground tick
            // doubles as an entry sync.
            viewModel.pullEntriesUseCase.runSync()
            viewModel.pushEntriesUseCase.syncAll()
        }
    }

    // sync projects while showing the refresh indicator
    private suspend fun syncWithStatus() {
        update { it.copy(isRefreshing = true, error = null) }

        val result2 = viewModel.syncProjectsUseCase.syncProjects()
        // Failure here comes back through the Result rather than as a caught exception. Both
        // branches clear isRefreshing.
        result2.fold(
            onSuccess = { update { it.copy(isRefreshing = false) } },
            onFailure = { ex -> update { it.copy(isRefreshing = false, error = ex.message ?: "Failed to sync projects") } },
        )
        return
    }

    private fun update(transform: (HomeUiState) -> HomeUiState) {
        viewModel._uiState.update(transform)
    }
}
