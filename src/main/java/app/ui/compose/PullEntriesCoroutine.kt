package app.ui.compose

import com.braribex.idstudio.ui.classlist.ClassListViewModel

/** Suspend body of the pull refresh. Failures are swallowed for kind 0 and printed for any other kind. */
class PullEntriesCoroutine(
    private val kind: Int,
    private val viewModel: ClassListViewModel,
) {
    suspend operator fun invoke() {
        // Both branches run the same sync; kind only decides whether a failure is silent or
        // printed, and neither rethrows, so the refresh always completes normally.
        if (kind == 0) {
            try {
                viewModel.pullEntriesUseCase.runSync()
            } catch (_: Exception) {
            }
        } else {
            try {
                viewModel.pullEntriesUseCase.runSync()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
