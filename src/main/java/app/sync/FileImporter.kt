package app.sync

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.project.repository.ProjectFileStorage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Imports a project folder from a content Uri into a file with the given name.
 */
class FileImporter @Inject constructor(
    @ApplicationContext val context: Context,
    val dataSource: SheetCsvImporter,
    val folderStore: ProjectFileStorage
)
{
    /**
     * Runs on the IO dispatcher so callers may invoke it from the main thread.
     */
    suspend operator fun invoke(uri: Uri, outputFileName: String): Result<Long> =
        withContext(Dispatchers.IO) { importProjectFolder(uri, outputFileName) }

    /**
     * The body of androidx.room.s case 14: the picked folder's files are copied into the project
     * folder, then its spreadsheet is imported; any failure becomes a failure result.
     */
    private suspend fun importProjectFolder(treeUri: Uri, projectName: String): Result<Long> = try {
        val folder = DocumentFile.fromTreeUri(context, treeUri)
        // The picked document must be a directory, otherwise nothing is copied.
        if (folder == null || !folder.isDirectory) {
            Result.failure(Exception("Selected item is not a folder."))
        } else {
            val children = folder.listFiles()
            val csvFile = children.firstOrNull { it.name?.lowercase(Locale.ROOT)?.endsWith(".csv") == true }
            val xlsxFile = children.firstOrNull { it.name?.lowercase(Locale.ROOT)?.endsWith(".xlsx") == true }
            // the workbook is used unless a CSV of at least 150 bytes exists
            val useXlsx = xlsxFile != null && (csvFile == null || csvFile.length() < 150L)
            val spreadsheet = if (useXlsx) xlsxFile else csvFile
            if (children.isEmpty()) {
                Result.failure(Exception("Selected folder is empty."))
            } else if (spreadsheet == null) {
                Result.failure(Exception("No CSV or XLSX file found in the selected folder."))
            } else {
                val folderName = projectName.lowercase(Locale.ROOT)
                    .replace(" ", "_")
                    .replace(Regex("[^a-z0-9_]"), "")
                val projectDir = folderStore.getProjectDir(folderName)
                // Only the folder's own files are copied; a file of the same name is overwritten.
                for (child in children) {
                    val name = child.name
                    if (child.isFile && name != null) {
                        context.contentResolver.openInputStream(child.uri)?.use { input ->
                            FileOutputStream(File(projectDir, name)).use { output -> input.copyTo(output) }
                        }
                    }
                }
                dataSource.convertAndImport(File(projectDir, spreadsheet.name!!), projectName, useXlsx)
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
