/*
 * Imports a document picked by URI as a project. importUri copies the content into a temp file on
 * the IO dispatcher and decides from the MIME type or display name whether it is a spreadsheet.
 * SheetCsvImporter then converts the file if needed and imports it, and its Result is returned
 * unchanged.
 */
package app.sync

import android.content.Context
import android.net.Uri
import androidx.room.s
import app.project.repository.ProjectFileStorage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriImporter @Inject constructor(
    @ApplicationContext val context: Context,
    val sheetImporter: SheetCsvImporter,
    val fileStorage: ProjectFileStorage
) {
    /**
     * A ZIP is unpacked into the project folder and its spreadsheet imported: androidx.room.s's
     * last case (15).
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(uri: Uri, projectName: String): Result<Long> = withContext(Dispatchers.IO) {
        (s(projectName, this@UriImporter, uri, null, 15) as suspend CoroutineScope.() -> Result<Long>)(this)
    }

    suspend fun importUri(uri: Uri, displayName: String): Result<Long> = withContext(Dispatchers.IO) {
        try {
            // A null suffix gives the temp file the default ".tmp" suffix, so the file's own name
            // carries no type information.
            val tempFile = File.createTempFile("import", null)
            // A provider that returns no stream ends the import with a failure before any temp
            // content is used.
            context.contentResolver.openInputStream(uri)?.use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            } ?: return@withContext Result.failure(IllegalArgumentException("Cannot open URI"))

            // For example, "application/vnd.ms-excel" matches on "excel" and the .xlsx MIME type
            // matches on "spreadsheet". The name check is case-sensitive, so "Roster.XLSX" matches
            // only through its MIME type.
            val isExcel = context.contentResolver.getType(uri)?.contains("excel") == true || 
                          context.contentResolver.getType(uri)?.contains("spreadsheet") == true ||
                          displayName.endsWith(".xlsx") ||
                          displayName.endsWith(".xls")

            sheetImporter.convertAndImport(tempFile, displayName, isExcel)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
