/*
 * Packs a project's CSV and XLSX files and its students' photos into an uncompressed zip in the
 * cache directory, and can copy a finished file out to a content Uri. exportProject loads the
 * project and runs preparer.exportStudents before reading any files. It then collects whichever
 * expected files exist and streams them into the zip, reporting progress by bytes. On cancellation
 * or any exception it deletes the partial zip and returns a failure Result. On success the caller
 * gets the zip and may pass it to copyFileToUri.
 */
package app.sync

import android.content.Context
import android.net.Uri
import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import com.braribex.idstudio.data.db.StudentDao
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.CancellationException
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ProjectFileService @Inject constructor(
    @ApplicationContext val context: Context,
    private val projectRepository: ProjectRepository,
    private val studentDao: StudentDao,
    private val projectFolders: ProjectFileStorage,
    private val preparer: ProjectCsvExporter
) {
    suspend fun exportProject(
        projectId: Long,
        onProgress: suspend (Float) -> Unit
    ): Result<File> = withContext(Dispatchers.IO) {
        // first() takes only the flow's current value; a null project fails before any file work
        // starts.
        val project = projectRepository.observeProject(projectId).first()
            ?: return@withContext Result.failure(Exception("Project not found"))

        val sourceFolder = projectFolders.getProjectDir(project.slug)
        if (!sourceFolder.exists()) {
            return@withContext Result.failure(Exception("Project folder missing"))
        }

        // The millisecond timestamp keeps repeated exports of the same slug from sharing one temp
        // name.
        val tempZipFile = File(context.cacheDir, "export_temp_${project.slug}_${System.currentTimeMillis()}.zip")

        try {
            preparer.exportStudents(projectId)

            val students = studentDao.getStudentsByProjectId(projectId)

            val csvFile = File(project.csvFilePath)
            // Example: "class.csv" gives baseName "class", so the teacher files looked for are
            // "class_teachers.csv" and "class_teachers.xlsx".
            val baseName = csvFile.name.substringBeforeLast(".")
            val teachersCsvFile = File(csvFile.parentFile, "${baseName}_teachers.csv")
            val xlsxFile = File(project.xlsxFilePath.orEmpty())
            val teachersXlsxFile = File(xlsxFile.parentFile, "${baseName}_teachers.xlsx")

            // A linked set keeps the insertion order for zip entries and drops repeats, such as
            // two students naming the same photo file.
            val filesToZip = linkedSetOf<File>().apply {
                if (csvFile.exists()) add(csvFile)
                if (teachersCsvFile.exists()) add(teachersCsvFile)
                if (xlsxFile.exists()) add(xlsxFile)
                if (teachersXlsxFile.exists()) add(teachersXlsxFile)
                students.forEach { student ->
                    val photoName = student.photoFileName
                    // Null or blank photo names, and photos not found in the project folder, are
                    // skipped rather than failing the export.
                    if (!photoName.isNullOrBlank()) {
                        val photoFile = File(sourceFolder, photoName)
                        if (photoFile.exists()) add(photoFile)
                    }
                }
            }

            // Sizes are summed before writing so progress is processed over total, e.g. 4096 of
            // 16384 bytes reports 0.25.
            val totalBytes = filesToZip.sumOf { it.length() }
            var processedBytes = 0L
            ZipOutputStream(tempZipFile.outputStream()).use { zos ->
                zos.setLevel(Deflater.NO_COMPRESSION)
                val data = ByteArray(8192)

                filesToZip.forEach { file ->
                    ensureActive()
                    // Files removed or replaced by a directory since collection are skipped.
                    if (!file.isFile) return@forEach
                    val entry = ZipEntry(file.name)
                    zos.putNextEntry(entry)

                    file.inputStream().use { fis ->
                        var count = fis.read(data)
                        while (count > 0) {
                            zos.write(data, 0, count)
                            processedBytes += count
                            // The guard avoids dividing by zero when every collected file is
                            // empty.
                            if (totalBytes > 0) {
                                onProgress(processedBytes.toFloat() / totalBytes.toFloat())
                            }
                            count = fis.read(data)
                        }
                    }
                    zos.closeEntry()
                }
            }

            // Sent even when no bytes were written, so the caller always sees completion on
            // success.
            onProgress(1.0f)
            Result.success(tempZipFile)
        } catch (e: CancellationException) {
            if (tempZipFile.exists()) tempZipFile.delete()
            android.util.Log.d("ExportProjectUseCase", "Export cancelled")
            Result.failure(e)
        } catch (e: Exception) {
            // Any other error, such as a failed read or write, also removes the half-written zip.
            if (tempZipFile.exists()) tempZipFile.delete()
            android.util.Log.e("ExportProjectUseCase", "Prepare Zip failed", e)
            Result.failure(e)
        }
    }

    /**
     * Runs the copy on the IO dispatcher; errors come back as a failed Result.
     */
    suspend fun copyFileToUri(file: File, uri: Uri): Result<Unit> =
        withContext(Dispatchers.IO) { copyFileBytes(context, uri, file) }

}

/**
 * Copies the file's bytes into the document at uri.
 */
fun copyFileBytes(context: Context, uri: Uri, file: File): Result<Unit> = runCatching {
    // A null stream from openOutputStream throws at !!, which runCatching turns into a failure;
    // use closes both streams.
    context.contentResolver.openOutputStream(uri)!!.use { output -> file.inputStream().use { it.copyTo(output) } }
}
