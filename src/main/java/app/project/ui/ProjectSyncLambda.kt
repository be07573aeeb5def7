package app.project.ui

import com.braribex.idstudio.ui.project.ProjectViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * [variant] selects one of the lambdas below.
 *
 * - 0/1: clear the messages after a short delay
 * - 2: pull entries, ignoring failures
 * - 3: check for revocation, then push and pull entries while the sync flag is set
 */
internal class ProjectSyncLambda(
    private val variant: Int,
    private val viewModel: ProjectViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.variant) {
            0, 1 -> {
                // The messages stay visible for three seconds before they are cleared.
                delay(3000L)
                this.viewModel.clearMessages()
            }

            2 -> {
                try {
                    this.viewModel.pullEntriesUseCase.runSync()
                } catch (e: Exception) {
                    // failures of this reload are ignored
                }
            }

            else -> {
                // The flag is set before the revocation check so the UI shows syncing for the
                // whole run.
                viewModel._uiState.update { it.copy(isSyncing = true) }
                try {
                    val validResult = viewModel.revokeCheckUseCase.validate()
                    // A failed check skips push and pull entirely and emits a revoke event
                    // instead.
                    if (validResult.isFailure) {
                        viewModel._uiState.update { it.copy(isSyncing = false) }
                        viewModel._revokeEvent.emit(Unit)
                    } else {
                        // Local entries are pushed before remote ones are pulled.
                        viewModel.pushEntriesUseCase.syncAll()
                        viewModel.pullEntriesUseCase.runSync()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // This runs on every path, including failures, so the syncing flag is never
                    // left set.
                    viewModel._uiState.update { it.copy(isSyncing = false) }
                }
            }
        }
    }
}
