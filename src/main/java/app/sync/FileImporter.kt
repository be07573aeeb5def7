package app.sync

import android.content.Context
import android.net.Uri
import app.project.repository.ProjectFileStorage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Imports a project folder from a content Uri into a file with the given name.
 */
class FileImporter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataSource: FolderSyncer,
    private val folderStore: ProjectFileStorage
)
{
    /**
     * Runs on the IO dispatcher so callers may invoke it from the main thread.
     */
    suspend operator fun invoke(uri: Uri, outputFileName: String): Result<File> =
        withContext(Dispatchers.IO) { importProjectFolder(uri, outputFileName) }

}
