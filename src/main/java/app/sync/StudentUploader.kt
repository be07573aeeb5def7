/*
 * Sends one student record to the server as a multipart request. The record's raw row map becomes
 * a JSON payload, with null markers, embedded timestamps and the row index handled specially. The
 * photo is attached only when its per-field timestamps are newer than the stored last upload time.
 * The server reply, HTTP errors and other exceptions are each mapped to a SyncState.
 */
package app.sync

import auth.AuthSessionStore
import app.project.repository.ProjectFileStorage
import com.braribex.idstudio.auth.data.remote.IdStudioApi
import com.braribex.idstudio.data.db.ProjectDao
import com.braribex.idstudio.data.db.StudentDao
import com.braribex.idstudio.domain.model.Student
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class StudentUploader @Inject constructor(
    private val api: IdStudioApi,
    private val authSessionStore: AuthSessionStore,
    private val projectDao: ProjectDao,
    private val studentDao: StudentDao,
    private val fileStorage: ProjectFileStorage
) {
    suspend fun uploadStudent(student: Student): SyncState {
        return try {
            // first() takes the current session value, and a missing session or token ends in the
            // catch below as a RetryableFailure.
            val session = authSessionStore.sessionState.first()
            val token = session?.token ?: throw IllegalStateException("Not signed in")
            val project = projectDao.getProjectById(student.projectId).first() ?: throw IllegalArgumentException("Project not found")

            val dataJson = org.json.JSONObject()
            student.rawRowMap.forEach { (key, value) ->
                if (key == "_timestamps") {
                    // _timestamps is stored as a JSON string and nested here as an object. If it
                    // does not parse, the key is left out of the payload.
                    try {
                        dataJson.put(key, org.json.JSONObject(value))
                    } catch (e: Exception) {}
                } else if (value == "__null__" || value == "null") {
                    dataJson.put(key, org.json.JSONObject.NULL)
                } else {
                    dataJson.put(key, value)
                }
            }
            // This is written after the loop, so it overrides any raw column with the same name.
            dataJson.put("_rowIndex", student.rowIndex)

            val hasPhoto = student.photoFileName != null && student.photoFileName.isNotBlank()
            // Without a photo, the payload states it explicitly with an empty uploadedFiles array
            // and an empty PHOTO. With a photo, any raw uploadedFiles value is removed from the
            // payload.
            if (!hasPhoto) {
                dataJson.put("uploadedFiles", org.json.JSONArray())
                dataJson.put("PHOTO", "")
            } else {
                dataJson.remove("uploadedFiles")
            }

            val jsonString = dataJson.toString()

            val projectNameBody = project.displayName.toRequestBody("text/plain".toMediaTypeOrNull())
            val classNameBody = student.className.toRequestBody("text/plain".toMediaTypeOrNull())
            val syncIdBody = student.syncId.toRequestBody("text/plain".toMediaTypeOrNull())
            val dataBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())

            val imageParts = mutableListOf<MultipartBody.Part>()
            if (hasPhoto) {
                val studentEntity = studentDao.getStudentById(student.id)
                // A missing entity or a zero timestamp counts as never uploaded, so the image is
                // always sent in that case.
                val lastUploadedAt = studentEntity?.lastUploadedAt ?: 0L
                
                // Per-field timestamps of the photo fields
                val timestampsJson = student.rawRowMap["_timestamps"] ?: "{}"
                var rowTs = 0L
                var photoTs = 0L
                try {
                    val tsMap = org.json.JSONObject(timestampsJson)
                    // Unparseable timestamps leave both values at 0, which sends the image only if
                    // lastUploadedAt is also 0.
                    photoTs = tsMap.optLong("PHOTO", 0L)
                    rowTs = tsMap.optLong("uploadedFiles", 0L)
                } catch (e: Exception) {}
                
                // Skip the image unless a photo field changed since the last upload
                val maxTimestamp = maxOf(photoTs, rowTs)
                // For example, with PHOTO at 500, uploadedFiles at 300 and lastUploadedAt at 400,
                // the image is sent. If lastUploadedAt is 600, it is skipped and a suppression
                // event is logged.
                if (maxTimestamp > lastUploadedAt || lastUploadedAt == 0L) {
                    // The non-null assertion is covered by the hasPhoto check, and a missing file
                    // just means the request goes without an image.
                    val photoFile = File(fileStorage.getProjectDir(project.slug), student.photoFileName!!)
                    if (photoFile.exists()) {
                        val fileBody = photoFile.asRequestBody("image/png".toMediaTypeOrNull())
                        imageParts.add(MultipartBody.Part.createFormData("images", photoFile.name, fileBody))
                    }
                } else {
                    android.util.Log.i("Telemetry", """{"event":"sync_differential_suppression", "school_name":"${project.displayName}", "sync_id":"${student.syncId}"}""")
                }
            }
            
            val response = api.uploadEntry(
                token = "Bearer $token",
                schoolName = projectNameBody,
                className = classNameBody,
                syncId = syncIdBody,
                payload = dataBody,
                images = imageParts
            )

            if (response.success) {
                RetryWithoutDetail.INSTANCE
            } else {
                // When the server reports failure, its error text is used, or a fixed message if
                // it gave none.
                FatalFailure(response.error ?: "Upload failed")
            }
        } catch (e: retrofit2.HttpException) {
            // 409 maps to a conflict and 410 to Gone carrying the syncId. Every other status is
            // treated as retryable.
            when(e.code()) {
                409 -> ConflictError()
                410 -> Gone(student.syncId)
                else -> RetryableFailure("HTTP error ${e.code()}", e)
            }
        } catch (e: Exception) {
            // Any other exception, including the not-signed-in and project-not-found checks above,
            // becomes retryable.
            RetryableFailure(e.message ?: "Unknown error", e)
        }
    }
}
