/*
 * Runs one of five UI or data actions, chosen by an integer id, on three untyped arguments that
 * each branch casts to the types it expects. A wrong argument type for the chosen id throws a
 * ClassCastException out of execute(). Ids 0 to 3 update Compose state or launch a request and
 * return Unit, id 4 returns a Pair of a Student and an optional photo File, and every other id
 * exports a zip and returns a Result<String>. The branches share no state; each call works only on
 * its own arguments.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import app.project.ui.ImportProgress
import app.sync.ProjectFileService
import androidx.activity.result.ActivityResultLauncher
import app.ui.screens2.HomeUiState
import com.braribex.idstudio.data.db.ProjectEntity
import com.braribex.idstudio.data.db.StudentEntity
import com.braribex.idstudio.domain.model.Project
import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.ui.home.HomeViewModel
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

class ProjectActionsCoroutine(
    private val id: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun execute(): Any? = when (id) {

        0 -> {
            // CameraPermissionChecker
            val context = arg1 as Context
            val onNeedPermission = arg2 as ActivityResultLauncher<String>
            val hasPermission = arg3 as MutableState<Boolean>
            // A result of 0 is PackageManager.PERMISSION_GRANTED; without it, nothing is set here
            // and the launcher is asked to request the camera permission.
            if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) hasPermission.value = true
            else onNeedPermission.launch("android.permission.CAMERA")
            Unit
        }
        1 -> {
            // HomeErrorHandler
            val context = arg1 as Context
            val state = arg2 as androidx.compose.runtime.State<HomeUiState>
            val viewModel = arg3 as HomeViewModel
            // With no error in the current state nothing happens; otherwise the message shows as a
            // long toast before the view model is asked to clear it.
            state.value.error?.let {
                Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                viewModel.clearError()
            }
            Unit
        }
        2 -> {
            // Export zip save prompt
            val syncProgress = arg1 as androidx.compose.runtime.State<ImportProgress>
            val onSaveZip = arg2 as ActivityResultLauncher<String>
            val project = arg3 as androidx.compose.runtime.State<Project?>
            // Prompts to save only once the export's zip is ready.
            if (syncProgress.value.exportFile != null) {
                // With no project loaded the suggested name is "export.zip".
                val slug = project.value?.slug ?: "export"
                onSaveZip.launch("$slug.zip")
            }
            Unit
        }
        3 -> {
            // CropPreviewLoader
            val context = arg1 as Context
            val cropUri = arg2 as String
            val bitmapState = arg3 as MutableState<Bitmap?>
            try {
                val uri = Uri.parse(cropUri)
                // If openInputStream returns null, decodeStream gets null and returns null, so the
                // state is set to null rather than left unchanged.
                val inputStream = context.contentResolver.openInputStream(uri)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()
                bitmapState.value = bitmap
            } catch (e: Exception) {
                // Any failure only prints the stack trace and leaves the bitmap state as it was.
                e.printStackTrace()
            }
            Unit
        }
        4 -> {
            // loadStudentProfile
            val entity = arg1 as StudentEntity
            val project = arg2 as ProjectEntity?
            val viewModel = arg3 as StudentDetailViewModel
            // Turns the raw row JSON into a string map with upper-cased keys and null-like values
            // blanked, e.g. {"name":"Ali","roll":null} gives NAME="Ali" and ROLL="".
            val json = JSONObject(entity.rawRowJson)
            val map = LinkedHashMap<String, String>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // "_timestamps" keeps its lowercase key and its raw JSON text as the value.
                if (key == "_timestamps") {
                    map[key] = if (json.opt(key) != null) json.opt(key).toString() else ""
                } else {
                    val valStr = json.optString(key, "")
                    val safeOriginalKey = key
                    val safeValStr = if (json.isNull(key) || valStr == "__null__" || valStr == "null") "" else valStr
                    // Keys differing only in case collapse into one entry, the one iterated last
                    // overwriting the other; the string values "null" and "__null__" count as
                    // empty.
                    map[safeOriginalKey.uppercase(java.util.Locale.ROOT)] = safeValStr
                }
            }

            if (project != null) {
                // A null class name counts as a student; "Teaching Staff" or "teachers 2" match
                // case-insensitively and count as a teacher.
                val isTeacher = entity.className?.trim()?.contains("Teachers", true) == true ||
                        entity.className?.trim()?.contains("Staff", true) == true

                val metaJsonArray = JSONArray(project.csvHeadersJson)
                val systemKeys = mutableListOf<String>()
                for (i in 0 until metaJsonArray.length()) {
                    systemKeys.add(metaJsonArray.getString(i).uppercase(java.util.Locale.ROOT))
                }

                // Both schemas are parsed; the class name picks which one is used
                val teacherSchemaArray = JSONArray(project.teacherSchemaJson)
                val studentSchemaArray = JSONArray(project.studentSchemaJson)
                val targetSchemaArray = if (isTeacher) teacherSchemaArray else studentSchemaArray
                val schemaFieldNames = mutableListOf<String>()
                for (i in 0 until targetSchemaArray.length()) {
                    // Schema entries may be plain strings or objects with a "name"; blank names
                    // and any other entry type are skipped.
                    val item = targetSchemaArray.get(i)
                    if (item is String) {
                        schemaFieldNames.add(item.uppercase(java.util.Locale.ROOT))
                    } else if (item is JSONObject) {
                        val name = item.optString("name", "")
                        if (!name.isBlank()) schemaFieldNames.add(name.uppercase(java.util.Locale.ROOT))
                    }
                }

                val allowedKeys = setOf("CLASS", "PHOTO", "PHOTOS", "_TIMESTAMPS")

                val filteredMap = LinkedHashMap<String, String>()
                for (entry in map) {
                    val key = entry.key
                    val value = entry.value
                    // Every key starting with "_" is kept, so "_timestamps" survives even though
                    // only its upper-cased form is listed in allowedKeys.
                    val isSystemField = key.startsWith("_")
                    val cleanUpperKey = key.uppercase(java.util.Locale.ROOT)

                    if (allowedKeys.contains(cleanUpperKey) || isSystemField) {
                        filteredMap[key] = value
                    }
                }

                // Schema fields come after the kept system fields, in schema order, and any field
                // missing from the row becomes an empty string; a schema field such as CLASS that
                // was already kept stays in its earlier position.
                for (fieldName in schemaFieldNames) {
                    filteredMap[fieldName] = map[fieldName] ?: ""
                }

                // Only with a project is the map filtered; without one the Student gets every
                // upper-cased key from the row.
                map.clear()
                map.putAll(filteredMap)
            }

            val domainStudent = Student(
                id = entity.id,
                projectId = entity.projectId,
                syncId = entity.syncId,
                rowIndex = entity.rowIndex,
                className = entity.className,
                studentName = entity.studentName,
                fatherName = entity.fatherName,
                mobileNumber = entity.mobileNumber,
                address = entity.address,
                photoFileName = entity.photoFileName,
                rawRowMap = map,
                updatedAt = entity.updatedAt
            )

            var photoFile: File? = null
            val photoFileName = domainStudent.photoFileName
            if (project != null && photoFileName != null && !photoFileName.isBlank()) {
                // The file is looked up in the project's storage folder and dropped to null when
                // it doesn't exist, so callers get either an existing file or null.
                photoFile = File(viewModel.storageRepository.getProjectDir(project.slug), photoFileName).takeIf { it.exists() }
            }
            Pair(domainStudent, photoFile)
        }
        else -> {
            // ExportProjectUseCase
            val service = arg1 as ProjectFileService
            val destinationUri = arg2 as Uri
            val sourceZipFile = arg3 as java.io.File
            try {
                // A null stream returns a failure from execute() at once, before the source zip is
                // touched.
                val outputStream = service.context.contentResolver.openOutputStream(destinationUri)
                    ?: return Result.failure<String>(Exception("Could not open destination stream"))
                // use closes both streams whether or not the copy succeeds.
                java.io.FileInputStream(sourceZipFile).use { inputStream ->
                    outputStream.use { stream ->
                        inputStream.copyTo(stream)
                    }
                }
                // The source zip is deleted only after a complete copy; on any exception it stays
                // on disk.
                if (sourceZipFile.exists()) sourceZipFile.delete()
                Result.success("Project exported successfully")
            } catch (e: Exception) {
                // Every failure is logged and handed back as a failed Result rather than thrown.
                Log.e("ExportProjectUseCase", "Save Zip failed", e)
                Result.failure<String>(e)
            }
        }
    }
}
