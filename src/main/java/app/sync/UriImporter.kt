package app.sync

import android.content.Context
import android.net.Uri
import app.project.repository.ProjectFileStorage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.zip.ZipInputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriImporter @Inject constructor(
    @ApplicationContext val context: Context,
    val sheetImporter: SheetCsvImporter,
    val fileStorage: ProjectFileStorage
) {
    /**
     * The body of androidx.room.s's last case: a ZIP is unpacked, flat, into the project folder and
     * its spreadsheet imported; a ZIP holding more than one CSV or more than one workbook is
     * refused and its files removed.
     */
    suspend operator fun invoke(uri: Uri, projectName: String): Result<Long> = withContext(Dispatchers.IO) {
        try {
            val folderName = projectName.lowercase(Locale.ROOT)
                .replace(" ", "_")
                .replace(Regex("[^a-z0-9_]"), "")
            val projectDir = fileStorage.getProjectDir(folderName)
            val input = context.contentResolver.openInputStream(uri)
                ?: return@withContext Result.failure(Exception("Could not open ZIP file."))
            var csvCount = 0
            var xlsxCount = 0
            input.use { stream ->
                ZipInputStream(stream).use { zip ->
                    var entry = zip.nextEntry
                    while (entry != null) {
                        if (!entry.isDirectory) {
                            // entries are flattened into the project folder by file name
                            val fileName = File(entry.name).name
                            val lowerName = fileName.lowercase(Locale.ROOT)
                            if (lowerName.endsWith(".csv")) csvCount++
                            if (lowerName.endsWith(".xlsx")) xlsxCount++
                            FileOutputStream(File(projectDir, fileName)).use { output -> zip.copyTo(output) }
                        }
                        zip.closeEntry()
                        entry = zip.nextEntry
                    }
                }
            }
            if (csvCount > 1 || xlsxCount > 1) {
                projectDir.deleteRecursively()
                return@withContext Result.failure(
                    Exception("ZIP file contains multiple projects (found multiple spreadsheets). Please import one project at a time.")
                )
            }
            val files = projectDir.listFiles() ?: emptyArray()
            val csvFile = files.firstOrNull { it.name.lowercase(Locale.ROOT).endsWith(".csv") }
            val xlsxFile = files.firstOrNull { it.name.lowercase(Locale.ROOT).endsWith(".xlsx") }
            // the workbook is used unless a CSV of at least 150 bytes exists
            val useXlsx = xlsxFile != null && (csvFile == null || csvFile.length() < 150L)
            val spreadsheet = (if (useXlsx) xlsxFile else csvFile)
                ?: return@withContext Result.failure(Exception("No CSV or XLSX file found in the ZIP."))
            sheetImporter.convertAndImport(spreadsheet, projectName, useXlsx)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Copies the URI content to a temporary file on the IO dispatcher, then hands it to the sheet
     * importer.
     */
    suspend fun importUri(uri: Uri, displayName: String): Result<Long> = withContext(Dispatchers.IO) {
        try {
            val tempFile = File.createTempFile("import", null)
            context.contentResolver.openInputStream(uri)?.use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            } ?: return@withContext Result.failure(IllegalArgumentException("Cannot open URI"))

            // A file counts as Excel when its MIME type mentions excel or spreadsheet, or its
            // display name ends in .xlsx or .xls.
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
