package app.sync

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.braribex.idstudio.auth.data.remote.IdStudioApi
import com.braribex.idstudio.auth.data.remote.SyncMetadataRequest
import com.braribex.idstudio.data.db.ClassDao
import com.braribex.idstudio.data.db.ClassEntity
import com.braribex.idstudio.data.db.ProjectDao
import com.braribex.idstudio.data.db.StudentDao
import com.braribex.idstudio.data.db.StudentEntity
import auth.AuthSessionStore
import com.braribex.idstudio.di.NetworkModule
import app.project.repository.ProjectFileStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject

/**
 * Pulls the remote metadata and roster of the first local project and merges them
 * into the local database.
 */
class SchoolSyncRepository @Inject constructor(
    private val api: IdStudioApi,
    private val authSession: AuthSessionStore,
    private val projectDao: ProjectDao,
    private val studentDao: StudentDao,
    private val classDao: ClassDao,
    private val photoStorage: ProjectFileStorage,
    private val projectCleaner: ProjectCsvExporter,
    val httpClient: OkHttpClient
) {

    /**
     * Runs one pull pass inside a single try, so any uncaught failure (including a missing token)
     * becomes Result.failure, and the finally block always resets the crash key "sync_state" to
     * "idle". The steps run in this order: metadata merge, entry fetch, removal of backend-deleted
     * rows, a per-row merge or insert, stale removal, class count rebuild, class deletion and
     * export.
     */
    suspend fun runSync(): Result<Unit> {
        try {
            FirebaseCrashlytics.getInstance().setCustomKey("sync_state", "pulling")
            // Only the first value the session flow emits is read. A null state or null token
            // throws, and the outer catch turns that into a failure result.
            val token = authSession.sessionState.firstOrNull()?.token
                ?: throw IllegalStateException("Not signed in")

            authSession.loggedInState.firstOrNull()?.let {
                FirebaseCrashlytics.getInstance().setCustomKey("school_identifier", it.schoolId)
            }

            // Sync the first stored project
            val projects = projectDao.getAllProjects().firstOrNull() ?: emptyList()
            // With no local projects the pass ends successfully without any network call.
            if (projects.isEmpty()) return Result.success(Unit)
            val project = projects.first()
            FirebaseCrashlytics.getInstance().setCustomKey("project_id", project.id.toString())
            // Resolved once and reused by every photo download for this project.
            val schoolDir = photoStorage.getProjectDir(project.slug)

            // Merge remote metadata (schema + lock state), then push local schemas the server lacks
            try {
                // Any failure in this metadata block is caught by the inner catch, so the entry
                // sync below still runs with the unchanged local project.
                val metadata = api.getMetadata("Bearer $token", project.displayName)
                var pushLocalSchema: Boolean
                // A remote teacher schema counts only when it is non-blank and not the literal
                // "[]". Example: remote "" with local "[{...}]" keeps the local schema and sets
                // pushLocalSchema to true.
                val hasRemoteTeacher = !metadata.teacherSchemaJson.isBlank() && metadata.teacherSchemaJson != "[]"
                var mergedProject = if (hasRemoteTeacher) {
                    pushLocalSchema = false
                    project.copy(teacherSchemaJson = metadata.teacherSchemaJson)
                } else {
                    pushLocalSchema = project.teacherSchemaJson != "[]"
                    project
                }

                // The student schema follows the same rule, but it can only switch pushLocalSchema
                // on, never off. So either schema that is missing remotely but non-empty locally
                // triggers a push.
                val hasRemoteStudent = !metadata.studentSchemaJson.isBlank() && metadata.studentSchemaJson != "[]"
                if (hasRemoteStudent) {
                    mergedProject = mergedProject.copy(studentSchemaJson = metadata.studentSchemaJson)
                } else if (project.studentSchemaJson != "[]") {
                    pushLocalSchema = true
                }

                // The lock flag always follows the server value.
                if (metadata.isSchemaLocked != project.isSchemaLocked) mergedProject = mergedProject.copy(isSchemaLocked = metadata.isSchemaLocked)

                // Data class equality means the row is written only when a schema or the lock flag
                // actually changed.
                if (mergedProject != project) projectDao.updateProject(mergedProject)

                if (pushLocalSchema) {
                    try {
                        // Sends the merged values, so a remote schema adopted above is sent back
                        // together with the local one the server lacked. Failures are printed and
                        // ignored.
                        api.putMetadata("Bearer $token", SyncMetadataRequest(
                            project.displayName,
                            mergedProject.teacherSchemaJson,
                            mergedProject.studentSchemaJson,
                            mergedProject.isSchemaLocked
                        ))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Fetch entries
            val remoteResponse = api.getEntries("Bearer $token", project.displayName)
            // Unlike the metadata calls, a failure here aborts the whole pass.
            val remoteRows = remoteResponse.entries
            val deletedSyncIds = remoteResponse.deleted_sync_ids.toSet()

            // Includes soft-deleted rows, so a locally DELETED student is still matched by syncId
            // and not inserted again as new.
            val localStudents = studentDao.getAllStudentsByProjectIdIncludingDeleted(project.id)
            // If syncIds repeat, associateBy keeps the last student with that id.
            val localIndex = localStudents.associateBy { it.syncId }
            // Collects every syncId kept from this response; it decides later which UPLOADED
            // students are stale.
            val activeSyncIds = mutableSetOf<String>()

            // Remove locally any records that the backend says were deleted, with their photos
            val locallyDeleted = localStudents.filter { it.syncId in deletedSyncIds }
            // Backend deletions are applied before the row loop, and the loop skips those ids, so
            // they are not reinserted.
            if (locallyDeleted.isNotEmpty()) {
                studentDao.deleteStudentsByIds(locallyDeleted.map { it.id })
                locallyDeleted.forEach { student ->
                    if (!student.photoFileName.isNullOrBlank()) {
                        photoStorage.deleteFile(project.slug, student.photoFileName)
                    }
                }
            }

            // Rows carrying "_deletedClass" are class tombstones, not students. Their names are
            // handled after the class counts are rebuilt.
            val deletedClassNames = mutableSetOf<String>()
            remoteRows.forEach { sync ->
                val row = sync.payload_json
                if (sync.sync_id in deletedSyncIds) return@forEach

                if (row["_deletedClass"] != null) {
                    deletedClassNames.add(row["_deletedClass"].toString())
                    return@forEach
                }

                // The id comes from the envelope sync_id, then a payload key equal to "syncId"
                // ignoring case, then "legacy_row_" plus _rowIndex. Example: no ids and _rowIndex
                // 7 gives "legacy_row_7".
                val preciseSyncId = sync.sync_id
                    ?: row.entries.firstOrNull { it.key.equals("syncId", true) }?.value?.toString()
                    ?: "legacy_row_${row["_rowIndex"]}"

                activeSyncIds.add(preciseSyncId)

                // _rowIndex may arrive as 7.0 or "7". Parsing through Double then Int gives 7, and
                // a missing or unparsable value gives -1.
                val rowIndex = row.entries.firstOrNull { it.key.equals("_rowIndex", true) }
                    ?.value?.toString()?.toDoubleOrNull()?.toInt() ?: -1
                // Only indexes below -1 are skipped. The id was already added to activeSyncIds, so
                // the matching local student is not treated as stale.
                if (rowIndex < -1) return@forEach

                // Each field takes the value of the first alias present, matched ignoring case. If
                // no alias is present the field is "".
                val studentName = firstValue(row, "STUDENT_NAME", "name", "student name", "student_name", "studentname")
                val fatherName = firstValue(row, "FATHER_NAME", "father", "father name", "father_name", "fname")
                val mobileNumber = firstValue(row, "MOBILE_NUMBER", "mobile", "phone", "contact", "mobile no", "mobileno", "mobile_number")
                val address = firstValue(row, "ADDRESS", "address", "addr")
                // A var because the merge branch may replace the server's class name with a local
                // or payload value.
                var className = sync.class_name

                // Only the first uploadedFiles entry is used, and its string is treated as a file
                // name inside the project directory.
                val photoUrl = (row["uploadedFiles"] as? List<*>)?.firstOrNull()?.toString() ?: ""
                val downloadedPhoto = if (!photoUrl.isBlank()) {
                    // If the download returns null, the remote string itself is stored as the
                    // photo name.
                    downloadPhotoIfMissing(schoolDir, token, this, photoUrl) ?: photoUrl
                } else {
                    ""
                }

                val existingStudent = localIndex[preciseSyncId]
                if (existingStudent != null) {
                    val remoteRow = JSONObject(row)
                    // Unparsable local JSON counts as an empty row, so remote values take over
                    // every field.
                    val existingRow = try {
                        JSONObject(existingStudent.rawRowJson)
                    } catch (e: Exception) {
                        JSONObject()
                    }
                    val remoteTimestamps = if (remoteRow.has("_timestamps")) remoteRow.getJSONObject("_timestamps") else JSONObject()
                    val localTimestamps = if (existingRow.has("_timestamps")) existingRow.getJSONObject("_timestamps") else JSONObject()

                    val mergedRow = JSONObject()
                    val mergedTimestamps = JSONObject()
                    // The LinkedHashSet lists remote keys first, then local-only keys, without
                    // duplicates. "_timestamps" is removed so it is rebuilt rather than merged as
                    // a field.
                    val keys = LinkedHashSet<String>()
                    remoteRow.keys().forEach { keys.add(it) }
                    existingRow.keys().forEach { keys.add(it) }
                    keys.remove("_timestamps")

                    // Per field, newer local edits of a dirty student win over the remote value
                    var keptLocalChanges = false
                    // A local value wins only if the student is dirty, the local row has the key,
                    // and its time is strictly newer. Otherwise the remote value is used if
                    // present, else the local one. Example: dirty, local 200 versus remote 150
                    // keeps local; equal times take remote.
                    for (key in keys) {
                        // A key with no timestamp counts as time 0, so any recorded time beats it.
                        val remoteTime = if (remoteTimestamps.has(key)) remoteTimestamps.getLong(key) else 0L
                        val localTime = if (localTimestamps.has(key)) localTimestamps.getLong(key) else 0L
                        if (existingStudent.isDirty && localTime > remoteTime && existingRow.has(key)) {
                            mergedRow.put(key, existingRow.get(key))
                            mergedTimestamps.put(key, localTime)
                            keptLocalChanges = true
                            continue
                        }
                        if (remoteRow.has(key)) {
                            mergedRow.put(key, remoteRow.get(key))
                            mergedTimestamps.put(key, remoteTime)
                        } else if (existingRow.has(key)) {
                            mergedRow.put(key, existingRow.get(key))
                            mergedTimestamps.put(key, localTime)
                        }
                    }
                    mergedRow.put("_timestamps", mergedTimestamps)
                    val mergedJson = mergedRow.toString()

                    // The columns are re-read only under the upper-case canonical keys. If a key
                    // is absent, the student's previous column value is kept.
                    val mergedName = mergedRow.optString("STUDENT_NAME", existingStudent.studentName)
                    val mergedFather = mergedRow.optString("FATHER_NAME", existingStudent.fatherName)
                    val mergedMobile = mergedRow.optString("MOBILE_NUMBER", existingStudent.mobileNumber)
                    val mergedAddress = mergedRow.optString("ADDRESS", existingStudent.address)

                    // A newer local CLASS on a dirty student overrides the server class_name. A
                    // blank server class falls back to the merged CLASS, then to the stored
                    // className.
                    val localClassTime = if (localTimestamps.has("CLASS")) localTimestamps.getLong("CLASS") else 0L
                    val remoteClassTime = if (remoteTimestamps.has("CLASS")) remoteTimestamps.getLong("CLASS") else 0L
                    if (existingStudent.isDirty && localClassTime > remoteClassTime && existingRow.has("CLASS")) {
                        className = mergedRow.optString("CLASS", existingStudent.className)
                    } else if (className.isBlank()) {
                        className = mergedRow.optString("CLASS", existingStudent.className)
                    }
                    mergedRow.put("CLASS", className)

                    // A blank or missing PHOTO field clears the file name. Otherwise a blank
                    // download result keeps the existing file name.
                    var photoFileName = downloadedPhoto
                    if (mergedRow.optString("PHOTO", "").isBlank()) {
                        photoFileName = ""
                    } else if (downloadedPhoto.isBlank()) {
                        photoFileName = existingStudent.photoFileName
                    }

                    // Keeping any local field leaves the student DIRTY, so it stays pending for
                    // upload. Otherwise it is marked UPLOADED.
                    val newState = if (keptLocalChanges) "DIRTY" else "UPLOADED"
                    // Soft-deleted students are never overwritten here. A write happens only when
                    // the JSON or the state differs, so updatedAt is not bumped when nothing
                    // changed.
                    if (existingStudent.uploadState != "DELETED" &&
                        (existingStudent.rawRowJson != mergedJson || existingStudent.uploadState != newState)
                    ) {
                        val updated = existingStudent.copy(
                            className = className,
                            studentName = mergedName,
                            fatherName = mergedFather,
                            mobileNumber = mergedMobile,
                            address = mergedAddress,
                            photoFileName = photoFileName,
                            rawRowJson = mergedJson,
                            updatedAt = System.currentTimeMillis(),
                            isDirty = keptLocalChanges,
                            uploadState = newState
                        )
                        studentDao.updateStudent(updated)
                    }
                } else {
                    // Insert the new student
                    studentDao.insertStudent(
                        StudentEntity(
                            projectId = project.id,
                            syncId = preciseSyncId,
                            rowIndex = rowIndex,
                            className = className,
                            studentName = studentName,
                            fatherName = fatherName,
                            mobileNumber = mobileNumber,
                            address = address,
                            photoFileName = downloadedPhoto,
                            rawRowJson = JSONObject(row).toString(),
                            updatedAt = System.currentTimeMillis(),
                            isDirty = false,
                            uploadState = "UPLOADED"
                        )
                    )
                }
            }

            // Remove uploaded students that are no longer present remotely
            val staleStudents = localStudents.filter {
                // Only UPLOADED students with a non-blank syncId absent from this response are
                // removed; DIRTY and other states survive. The check uses the snapshot taken
                // before the loop, so rows inserted in this pass are never considered.
                !it.syncId.isBlank() && it.uploadState == "UPLOADED" && !activeSyncIds.contains(it.syncId)
            }
            staleStudents.forEach { student ->
                studentDao.deleteStudent(student)
                if (!student.photoFileName.isNullOrBlank()) {
                    photoStorage.deleteFile(project.slug, student.photoFileName)
                }
            }

            // Nothing removed as stale and an empty response means classes are not recounted and
            // no export runs.
            if (staleStudents.isEmpty() && remoteRows.isEmpty()) return Result.success(Unit)

            // Get the updated students
            val allStudentsForProject = studentDao.getAllStudentsByProjectIdIncludingDeleted(project.id)
            // Re-read after the writes so counts include merges and inserts. DELETED rows are left
            // out of the counts but stay in allStudentsForProject for class deletion.
            val activeStudents = allStudentsForProject.filter { it.uploadState != "DELETED" }

            // Sync Classes
            val localClasses = classDao.getClassesByProjectId(project.id).firstOrNull() ?: emptyList()
            // Keys are lowercase names mapped to the stored spelling, with a later duplicate
            // overwriting an earlier one. This lets differently cased student classes count toward
            // one class.
            val classMap = LinkedHashMap<String, String>()
            for (cls in localClasses) {
                classMap[cls.className.lowercase()] = cls.className
            }

            val studentClassCounts = LinkedHashMap<String, Int>()
            for (st in activeStudents) {
                val exactName = classMap.getOrPut(st.className.lowercase()) { st.className }
                // Example: a stored "Grade 5" with students in "grade 5" and "GRADE 5" gives
                // {"Grade 5": 2}. An unmatched name keeps the first student spelling seen.
                studentClassCounts[exactName] = (studentClassCounts[exactName] ?: 0) + 1
            }

            val localClassNames = localClasses.map { it.className }.toSet()
            // Every stored class gets its new count, 0 when no active student remains. Classes are
            // not removed here.
            val classesToUpdate = localClasses.map { cls ->
                cls.copy(studentCount = studentClassCounts[cls.className] ?: 0)
            }.toMutableList()
            // Add newly seen classes not yet stored locally
            for ((cName, count) in studentClassCounts) {
                // Thanks to the canonical spelling above, only names with no stored match,
                // ignoring case, become new ClassEntity rows.
                if (cName !in localClassNames) {
                    classesToUpdate.add(ClassEntity(projectId = project.id, className = cName, studentCount = count))
                }
            }

            if (classesToUpdate.isNotEmpty()) {
                classDao.insertClasses(classesToUpdate)
            }

            // Drop classes deleted remotely unless a remaining entry still uses them
            if (deletedClassNames.isNotEmpty()) {
                // A tombstoned class is kept when any non-tombstone row in this response still
                // names it, compared in lowercase.
                val remainingClassNames = remoteRows
                    .filter { it.payload_json?.get("_deletedClass") == null }
                    .mapNotNull { it.class_name?.lowercase() }
                    .toSet()
                val classesToDelete = deletedClassNames.filter { it.lowercase() !in remainingClassNames }
                if (classesToDelete.isNotEmpty()) {
                    classDao.deleteClassesByNames(project.id, classesToDelete)
                    // Students of a dropped class are removed with their photos, soft-deleted ones
                    // included, because the list was read with deleted rows.
                    val studentsInDeletedClasses = allStudentsForProject.filter { classesToDelete.contains(it.className) }
                    if (studentsInDeletedClasses.isNotEmpty()) {
                        studentDao.deleteStudentsByIds(studentsInDeletedClasses.map { it.id })
                        studentsInDeletedClasses.forEach { student ->
                            if (!student.photoFileName.isNullOrBlank()) {
                                photoStorage.deleteFile(project.slug, student.photoFileName)
                            }
                        }
                    }
                }
            }

            // Runs only on passes that reach this point. An exception here makes the result a
            // failure, but the database changes above remain.
            projectCleaner.exportStudents(project.id)
            return Result.success(Unit)

        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure(e)
        } finally {
            FirebaseCrashlytics.getInstance().setCustomKey("sync_state", "idle")
        }
    }

    companion object {
        /**
         * Alias order, not row order, decides priority. The first alias with a case-insensitive
         * match returns its value as a string, and "" means none matched.
         */
        private fun firstValue(row: Map<String, Any>, vararg candidates: String): String {
            for (need in candidates) {
                val key = row.entries.firstOrNull { it.key.equals(need, true) }
                if (key != null) {
                    return key.value.toString()
                }
            }
            return ""
        }

        /**
         * Returns the name to store, or null when no local file could be provided. The repository
         * is passed in because companion functions have no instance to reach httpClient through.
         */
        private suspend fun downloadPhotoIfMissing(
            schoolDir: File,
            token: String,
            repository: SchoolSyncRepository,
            photoFileName: String
        ): String? {
            if (photoFileName.isBlank()) return null
            val target = try {
                // Canonical paths resolve ".." and symlinks, so a name like "../x.jpg" that lands
                // outside schoolDir returns null before any request is made.
                val base = schoolDir.canonicalFile
                val resolved = File(schoolDir, photoFileName).canonicalFile
                if (!resolved.toPath().startsWith(base.toPath())) return null
                resolved
            } catch (e: IOException) {
                return null
            }
            // An existing file means no request, so each photo is fetched once until its file is
            // deleted.
            if (target.exists()) return photoFileName
            // Fetch the uploaded photo into the project directory
            return withContext<String?>(Dispatchers.IO) {
                try {
                    val request = Request.Builder()
                        .url(NetworkModule.baseUrl + "uploads/images/" + URLEncoder.encode(photoFileName, "UTF-8").replace("+", "%20"))
                        .header("Authorization", "Bearer $token")
                        .build()
                    repository.httpClient.newCall(request).execute().use { response ->
                        val body = response.body
                        // A non-success status returns null before the target file is opened.
                        if (!response.isSuccessful || body == null) {
                            null
                        } else {
                            target.outputStream().use { output -> body.byteStream().copyTo(output) }
                            photoFileName
                        }
                    }
                } catch (e: Exception) {
                    // A partly written file is deleted, so the exists check on the next pass does
                    // not treat it as complete.
                    target.delete()
                    null
                }
            }
        }
    }
}
