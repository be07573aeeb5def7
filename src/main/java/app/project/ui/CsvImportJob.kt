/*
 * Imports a chosen CSV or Excel file into a class by checking the extension, parsing rows on the
 * IO dispatcher, and adding each row as a student while posting progress into the view model's UI
 * state. It may then generate schema fields for new columns. Errors become an error message, and
 * the finally block resets import state on every exit, including the early return.
 */
package app.project.ui

import android.net.Uri
import com.braribex.idstudio.ui.project.ProjectViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class CsvImportJob(private val model: ProjectViewModel, private val fileUri: Uri, private val classId: Long, private val className: String, private val customMap: Map<String, String>) {

    suspend fun run() {
        try {
            // Zeroes the counters and closes the mapping dialog before any work, so progress
            // starts clean.
            model._uiState.update { it.copy(isImporting = true, importedRows = 0, importTotalRows = 0, showMappingDialog = false) }
            // The extension is checked on the lowercased name, so "DATA.XLSX" counts as Excel.
            val lowerFileName = model.getFileName(fileUri).lowercase()
            val isCsv = lowerFileName.endsWith(".csv")
            val isExcel = lowerFileName.endsWith(".xlsx") || lowerFileName.endsWith(".xls")

            if (!isCsv && !isExcel) {
                model.showExportError(("Invalid file type. Please select a .csv or .xlsx file."))
                return
            }

            val headers = model._uiState.value.csvHeaders ?: emptyList()
            val result = withContext(Dispatchers.IO) {
                (ImportClassesTask(model, fileUri, isExcel, headers, customMap, null) as suspend CoroutineScope.() -> List<ParsedRow>)()
            }

            val importedRows = result
            val totalRows = importedRows.size
            // The row count sets the total that importedRows climbs toward.
            model._uiState.update { it.copy(importTotalRows = totalRows) }

            var importedCount = 0
            for (row in importedRows) {
                val studentName = row.name
                val custom = row.custom
                // The fixed fields are read from the custom map by key and become empty when a
                // column is absent; the full map is still stored as extra data.
                val father = custom["Father Name"].orEmpty()
                val mobile = custom["Mobile Number"].orEmpty()
                val address = custom["Address"].orEmpty()

                model.addStudentUseCase.addStudent(classId, className, studentName, father, mobile, address, extraData = custom)
                importedCount++
                model._uiState.update { it.copy(importedRows = importedCount) }
            }

            if (headers.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    AutoSchemaGenerator(headers, model, classId, className, customMap).run()
                }
            }

            model._uiState.update { it.copy(successMessage = ("Class imported successfully!")) }
        } catch (e: Exception) {
            model.showExportError(("Failed to import file: " + e.message))
        } finally {
            // Clears the import state and the pending import dialog data.
            model._uiState.update { it.copy(isImporting = false, importProgressMessage = "", csvHeaders = null, csvUri = null, showImportDialog = false, showMappingDialog = false, columnMapping = emptyMap()) }
        }
    }

}
