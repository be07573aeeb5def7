package app.project.ui

import android.net.Uri
import java.io.File

/**
 * The project screen's state (ProjectViewModel.uiState): loading and sync flags, the export in
 * progress, the column-mapping import into a class, and the messages shown.
 */
data class ImportProgress(
    val isLoading: Boolean = false,
    val isSyncing: Boolean = false,
    val isExporting: Boolean = false,
    val exportProgress: Float = 0f,
    val exportFile: File? = null,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val isImporting: Boolean = false,
    val importProgressMessage: String = "",
    val importedRows: Int = 0,
    val importTotalRows: Int = 0,
    val csvHeaders: List<String>? = null,
    val csvUri: Uri? = null,
    val showImportDialog: Boolean = false,
    val showMappingDialog: Boolean = false,
    val columnMapping: Map<String, String> = emptyMap(),
    val pendingClassName: String = "",
    val mappingConfirmed: Boolean = false,
    val isCompleted: Boolean = false
)
