/*
 * Scans each subfolder of the app's base project folder and imports its spreadsheet through
 * SheetCsvImporter when the folder is new or its file has changed. Current projects are read once
 * from ProjectRepository and matched to folders by slug. A matching folder is re-imported only
 * when its newest CSV or XLSX file is newer than the project's csvModifiedAt, while an unmatched
 * folder is imported under its own name. The result counts only the imports that reported success.
 */
package app.sync

import android.util.Log
import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import com.braribex.idstudio.domain.model.Project
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class SyncProjectsUseCase @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val storage: ProjectFileStorage,
    private val folderSyncer: SheetCsvImporter
) {
    /**
     * Any thrown exception ends the loop and returns a failure, losing the count even though
     * earlier imports have already run.
     */
    suspend fun syncProjects(): Result<Int> = withContext(Dispatchers.IO) {
        var syncCount = 0
        try {
            // Get all current projects
            val projects: List<Project> = projectRepository.getAllProjects().firstOrNull() ?: emptyList()
            val projectSlugs = projects.map { it.slug }.toSet()

            // Get the base ID Studio folder
            val baseFolder = java.io.File(storage.context.filesDir, "ID Studio")
            if (!baseFolder.exists()) baseFolder.mkdirs()

            // List all directories in the base folder
            val directories = baseFolder.listFiles()?.filter { it.isDirectory && it.name != "exports" } ?: emptyList()

            for (folder in directories) {
                val children = folder.listFiles() ?: emptyArray()
                // Extension matching ignores case, and when a folder holds several files of one
                // type, the first in listing order wins.
                val csvFile = children.find { it.name.lowercase().endsWith(".csv") }
                val xlsxFile = children.find { it.name.lowercase().endsWith(".xlsx") }

                if (folder.name in projectSlugs) {
                    // Existing project: check if file is newer than its csvModifiedAt
                    val project = projects.first { it.slug == folder.name }
                    
                    // Pick the more recently modified of the two files
                    val latestFile = when {
                        // On equal timestamps the CSV is chosen.
                        xlsxFile != null && csvFile != null -> if (xlsxFile.lastModified() > csvFile.lastModified()) xlsxFile else csvFile
                        xlsxFile != null -> xlsxFile
                        csvFile != null -> csvFile
                        else -> null
                    }
                    
                    val fileToSync = latestFile
                    val isXlsxSelected = latestFile == xlsxFile
                    
                    // Allow a two second tolerance in the timestamp comparison
                    if (fileToSync != null && fileToSync.lastModified() > project.csvModifiedAt + 2000) {
                        Log.d("SyncProjectsUseCase", "Found newer file for project ${project.slug}: ${fileToSync.name}")
                        // A failed import is not counted and does not stop the loop.
                        val result = folderSyncer.convertAndImport(fileToSync, project.displayName, isXlsxSelected)
                        if (result.isSuccess) {
                            syncCount++
                        }
                    }
                } else {
                    // Untracked folder: import it under the folder's name, preferring the larger file
                    val fileToSync = if (xlsxFile != null && csvFile != null) {
                        // On equal sizes the CSV is chosen.
                        if (xlsxFile.length() > csvFile.length()) xlsxFile else csvFile
                    } else {
                        xlsxFile ?: csvFile
                    }
                    val isXlsxSelected = fileToSync == xlsxFile
                    if (fileToSync != null) {
                        Log.d("SyncProjectsUseCase", "Found untracked folder: ${folder.name}")
                        // The folder name becomes the imported project's name.
                        val result = folderSyncer.convertAndImport(fileToSync, folder.name, isXlsxSelected)
                        if (result.isSuccess) {
                            syncCount++
                        }
                    }
                }
            }
            Result.success(syncCount)
        } catch (e: Exception) {
            Log.e("SyncProjectsUseCase", "Failed to sync projects", e)
            Result.failure(e)
        }
    }
}
