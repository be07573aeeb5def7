/*
 * Imports a project folder from a content Uri under a given name and returns a Result holding a
 * Long. invoke moves the work onto the IO dispatcher. importProjectFolder then passes this
 * importer, the Uri and the name to s, and runs the suspend function it gets back in the current
 * coroutine scope.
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

/**
 * Hilt injects the dependencies as public vals, and the whole instance is handed on with each
 * import.
 */
class FileImporter @Inject constructor(
    @ApplicationContext val context: Context,
    val dataSource: SheetCsvImporter,
    val folderStore: ProjectFileStorage
)
{
    /**
     * Lets callers write importer(uri, name); outputFileName reaches importProjectFolder as
     * projectName.
     */
    suspend operator fun invoke(uri: Uri, outputFileName: String): Result<Long> =
        withContext(Dispatchers.IO) { importProjectFolder(uri, outputFileName) }

    // The folder's copy and import are androidx.room.s case 14.
    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.importProjectFolder(uri: Uri, projectName: String): Result<Long> =
        (s(this@FileImporter, uri, projectName, null, 14) as suspend CoroutineScope.() -> Result<Long>)(this)
}
