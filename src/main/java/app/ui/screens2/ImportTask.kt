/*
 * Runs one import of a content Uri under a given name and reports its progress in the home screen
 * state. Variant 0 imports a folder and any other value imports a zip. Each path sets isLoading
 * and clears error, calls the matching use case on the view model, then clears isLoading and, on
 * failure, stores the exception message or a fallback text.
 */
package app.ui.screens2

import android.net.Uri
import com.braribex.idstudio.ui.home.HomeViewModel
import kotlinx.coroutines.flow.update

class ImportTask(private val viewModel: HomeViewModel, private val uri: Uri, private val name: String, private val variant: Int) {

    suspend fun run() {
        when (variant) {
            0 -> importFolder()
            else -> importZip()
        }
    }

    suspend fun importFolder() {
        update { it.copy(isLoading = true, error = null) }

        val result = viewModel.importFolderUseCase(uri, name)
        when {
            result.isSuccess -> update { it.copy(isLoading = false) }
            result.isFailure -> {
                // A failed Result carries a throwable, so this check only narrows the type. A null
                // message falls back to the fixed text.
                val ex = result.exceptionOrNull()
                if (ex != null) {
                    update { it.copy(isLoading = false, error = ex.message ?: "Failed to import folder") }
                }
            }
        }
        return
    }

    suspend fun importZip() {
        update { it.copy(isLoading = true, error = null) }

        val result = viewModel.importZipUseCase(uri, name)
        when {
            result.isSuccess -> update { it.copy(isLoading = false) }
            result.isFailure -> {
                val ex = result.exceptionOrNull()
                if (ex != null) {
                    update { it.copy(isLoading = false, error = ex.message ?: "Failed to import zip file") }
                }
            }
        }
        return
    }

    /**
     * The view model's MutableStateFlow update applies the transform in a compare-and-set loop, so
     * concurrent writers do not lose each other's changes.
     */
    private fun update(transform: (HomeUiState) -> HomeUiState) {
        viewModel._uiState.update(transform)
    }
}
