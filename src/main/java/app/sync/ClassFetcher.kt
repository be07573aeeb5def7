package app.sync

import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter
import csv.CsvWriteBlock
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ClassFetcher @Inject constructor(
    val projectRepository: ProjectRepository,
    fileStorage: ProjectFileStorage
) {

    /**
     * Any exception, including one thrown by the import itself, is returned as a failed Result
     * instead of being thrown.
     */
    suspend fun fetchProjectClasses(projectId: String): Result<Long> = try {
        withContext(Dispatchers.IO) {
            // The body of androidx.room.s case 13: the empty project is imported from a temporary
            // CSV that holds only the header row, into the folder named as the imports name it.
            val folderName = projectId.lowercase(Locale.ROOT)
                .replace(" ", "_")
                .replace(Regex("[^a-z0-9_]"), "")
            if (folderName.isBlank()) {
                Result.failure(Exception("Project name is invalid"))
            } else {
                // temp file prefixes need at least three characters
                val tempFile = File.createTempFile(folderName.padEnd(3, '_'), ".csv")
                csvWriter().open(tempFile, write = CsvWriteBlock(15))
                val projectRowId = projectRepository.importProject(tempFile, null, false, projectId, folderName)
                tempFile.delete()
                Result.success(projectRowId)
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend operator fun invoke(projectName: String): Result<Long> = fetchProjectClasses(projectName)
}
