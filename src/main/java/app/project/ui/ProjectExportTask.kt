/*
 * Runs one of two suspend jobs for a project and reports through the view model's UI state.
 * Refresh saves the project as the last one opened, then either shows cached classes at once and
 * syncs in the background or shows loading while a blocking sync runs. Export resets the export
 * fields, writes each progress value as it arrives and then stores the file or an error.
 */
package app.project.ui

import com.braribex.idstudio.ui.project.ProjectViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.first

internal class ProjectExportTask(
    private val viewModel: ProjectViewModel,
    private val mode: Mode,
    private val projectId: Long
) {

    enum class Mode {
        Refresh,
        Export
    }

    suspend fun run() {
        when (mode) {
            Mode.Refresh -> refreshProject()
            Mode.Export -> exportProject()
        }
    }

    private suspend fun refreshProject() {
        viewModel.settingsRepository.setLastProjectId(projectId)
        // first() takes one snapshot of the classes flow rather than observing it; any non-empty
        // list counts as a cache.
        val cachedClasses = viewModel.projectRepository.getClassesByProjectId(projectId).first()
        if (cachedClasses.isNotEmpty()) {
            viewModel._uiState.update { it.copy(isLoading = false) }
            viewModel.refreshInBackground()
            return
        }
        viewModel._uiState.update { it.copy(isLoading = true) }
        // Nothing cached yet: pull entries, always clearing the loading flag afterwards.
        try {
            viewModel.pullEntriesUseCase.runSync()
        } finally {
            viewModel._uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Clearing the file and messages first keeps results from an earlier export from showing
     * during this one.
     */
    private suspend fun exportProject() {
        viewModel._uiState.update {
            it.copy(
                isExporting = true,
                exportProgress = 0f,
                exportFile = null,
                errorMessage = null,
                successMessage = null
            )
        }
        val result = viewModel.exportProjectUseCase.exportProject(projectId) { progress ->
            viewModel._uiState.update { current -> current.copy(exportProgress = progress) }
        }
        // Success only stores the file; isExporting stays true here, so clearing it is left to
        // whoever consumes exportFile.
        result.getOrNull()?.let { file ->
            viewModel._uiState.update {
                it.copy(exportFile = file)
            }
        }
        // A cancellation leaves isExporting true and sets no message; any other failure ends the
        // export, using a fixed message when the exception has none.
        result.exceptionOrNull()?.let { t ->
            if (t !is CancellationException) {
                viewModel._uiState.update {
                    it.copy(isExporting = false, errorMessage = t.message ?: "Failed to prepare export")
                }
            }
        }
    }
}
