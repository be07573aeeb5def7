/*
 * Starts a student import from a picked file in the view model's scope: the extension picks the
 * format, rows are read on the IO dispatcher, and a matching selected class stages them with
 * headers assumed, else the mapping dialog is prepared.
 */
package app.project.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.braribex.idstudio.ui.project.ProjectViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ProjectViewModel.importStudentFile(uri: Uri) {
    viewModelScope.launch {
        try {
            // Lowercased first, so "Roster.XLSX" counts as Excel.
            val fileName = getFileName(uri).lowercase()
            val isExcel = fileName.endsWith(".xlsx") || fileName.endsWith(".xls")
            val isCsv = fileName.endsWith(".csv")
            if (!isExcel && !isCsv) {
                showExportError("Invalid file type. Please select a .csv or .xlsx file.")
                return@launch
            }

            val data = withContext(Dispatchers.IO) {
                ProjectDirs.read(this@importStudentFile, uri, isExcel)
            }

            // A null result and zero rows get the same message.
            if (data == null || data.isEmpty()) {
                showExportError("File is empty or invalid format")
            } else {
                // Without a project id the list is empty, so no class can match and the mapping
                // dialog path is taken.
                val pid = _projectId.value
                val classList = if (pid != null) {
                    projectRepository.getClassesByProjectId(pid).first()
                } else emptyList()

                // Case is ignored, so a selected "grade 5" matches a class named "Grade 5"; the
                // first match wins.
                val selectedClass = classList.find {
                    it.className.equals(_uiState.value.selectedClassName, ignoreCase = true)
                }

                if (selectedClass != null) {
                    _uiState.update {
                        it.copy(
                            rawImportedData = data,
                            pendingImportUri = uri,
                            hasHeaders = true
                        )
                    }
                } else {
                    prepareMappingDialog(data, uri)
                }
            }
        } catch (e: Exception) {
            // Any failure from naming, reading or the class lookup ends here; a null message shows
            // as "null" in the text.
            showExportError("Failed to read file: ${e.message}")
        }
    }
}
