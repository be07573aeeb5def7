/*
 * Keeps project, class and student records in step with the CSV and workbook files on disk, using
 * the DAOs for storage and ProjectFileStorage for the project folder. An import copies the source
 * files into the project folder, parses the students, inserts or updates the project row by slug,
 * and replaces its classes. Students are merged with the stored rows so that matched records keep
 * their ids, photos and upload state. The schema updaters rewrite the JSON schemas and, when a
 * field adds a new header, rewrite the CSV. The flows mappers turn entities into domain objects
 * through the private conversion extensions.
 */
package app.project.repository

import com.braribex.idstudio.data.db.ClassDao
import com.braribex.idstudio.data.db.ClassEntity
import com.braribex.idstudio.data.db.ProjectDao
import com.braribex.idstudio.data.db.ProjectEntity
import com.braribex.idstudio.data.db.StudentDao
import com.braribex.idstudio.data.db.StudentEntity
import com.braribex.idstudio.domain.model.Project
import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.domain.model.TeacherField
import studentcsv.StudentCsvImporter
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject

/**
 * The DAOs and the folder storage are injected; every method here reads or writes through them.
 */
class ProjectRepository @Inject constructor(
    val projectDao: ProjectDao,
    val classDao: ClassDao,
    private val studentDao: StudentDao,
    studentCsvImporter: StudentCsvImporter,
    private val projectDirs: ProjectFileStorage,
) {

    /**
     * A missing project row comes through as null rather than ending the flow.
     */
    fun observeProject(id: Long): Flow<Project?> {
        return projectDao.getProjectById(id).map { it?.toProject() }
    }

    fun getAllProjects(): Flow<List<Project>> {
        return projectDao.getAllProjects().map { list -> list.map { it.toProject() } }
    }

    fun getClassesByProjectId(projectId: Long): Flow<List<ClassEntity>> {
        return classDao.getClassesByProjectId(projectId)
    }

    /**
     * Only the rows that match both the project id and the class name are emitted, each turned
     * into a Student.
     */
    fun getStudentsByClass(projectId: Long, className: String): Flow<List<Student>> {
        return studentDao.getStudentsByClass(projectId, className).map { list -> list.map { it.toStudent() } }
    }

    /**
     * Forwards straight to the student DAO; nothing on the project row is touched.
     */
    suspend fun updateUploadState(projectId: Long, syncId: String, state: String, isDirty: Boolean, uploadedAt: Long) {
        studentDao.updateUploadState(projectId, syncId, state, isDirty, uploadedAt)
    }

    /**
     * Returns the id of the project row, new or reused. Files are copied first, then the student
     * list is parsed and the database rows follow.
     */
    suspend fun importProject(
        srcCsv: File,
        srcXlsx: File?,
        useCsvAsMaster: Boolean,
        projectName: String,
        slug: String
    ): Long {
        // Every target path below is built inside this folder.
        val projectDir = projectDirs.getProjectDir(slug)
        
        val localCsvPath: String
        val localXlsxPath: String?

        // Check if the imported workbook is already inside the project directory
        if (srcXlsx != null && srcXlsx.absolutePath.startsWith(projectDir.absolutePath)) {
            // The containment test is a plain string prefix of absolute paths.
            if (useCsvAsMaster) {
                // Keep the workbook in place and write the CSV next to it as a hidden cache.
                localXlsxPath = srcXlsx.absolutePath

                // For a slug "grade5" the hidden cache is ".grade5_cache.csv".
                val cacheFile = File(projectDir, ".${slug}_cache.csv")
                srcCsv.copyTo(cacheFile, overwrite = true)
                localCsvPath = cacheFile.absolutePath
            } else {
                // The file already in the project directory is used as the CSV.
                localCsvPath = srcXlsx.absolutePath
                localXlsxPath = null
            }
        } else if (useCsvAsMaster && srcXlsx != null) {
            // Copy the workbook into the project directory and keep the CSV as a hidden cache
            val xlsxTarget = File(projectDir, "$slug.xlsx")
            srcXlsx.copyTo(xlsxTarget, overwrite = true)
            localXlsxPath = xlsxTarget.absolutePath

            val cacheFileTarget = File(projectDir, ".${slug}_cache.csv")
            srcCsv.copyTo(cacheFileTarget, overwrite = true)
            localCsvPath = cacheFileTarget.absolutePath
        } else {
            // Reached when there is no workbook, or when a workbook outside the folder is given
            // without CSV as master.
            val targetCsv = File(projectDir, "$slug.csv")
            // File.copyTo with overwrite deletes an existing target first, so copying a file onto
            // itself would destroy it.
            if (srcCsv.absolutePath != targetCsv.absolutePath) {
                srcCsv.copyTo(targetCsv, overwrite = true)
            }
            localCsvPath = targetCsv.absolutePath
            localXlsxPath = null
        }

        // Parse the students to extract headers and students list
        val parsed = StudentCsvImporter.parseStudents(
            if (srcXlsx != null && srcXlsx.absolutePath.startsWith(projectDir.absolutePath)) File(localCsvPath) else srcCsv,
            projectId = 0L 
        )
        
        // The header list is stored as a JSON array string and read back by toProject.
        val headersJson = JSONArray(parsed.first).toString()

        // When CSV is master and a workbook exists, csvModifiedAt takes the workbook's
        // modification time, not the CSV's.
        val projectEntity = ProjectEntity(
            displayName = projectName,
            slug = slug,
            projectFolderPath = projectDir.absolutePath,
            csvFilePath = localCsvPath,
            xlsxFilePath = localXlsxPath,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis(),
            lastOpenedAt = System.currentTimeMillis(),
            csvHeadersJson = headersJson,
            teacherSchemaJson = "[]",
            studentSchemaJson = "[]",
            csvModifiedAt = if (useCsvAsMaster && srcXlsx != null) srcXlsx.lastModified() else File(localCsvPath).lastModified()
        )

        // The slug is the key: a repeat import with the same slug updates that row rather than
        // adding one.
        val existing = projectDao.getProjectBySlug(slug)
        val projectId = if (existing == null) {
            projectDao.insertProject(projectEntity)
        } else {
            // The copy keeps the existing id, createdAt, both schema JSON fields and the schema
            // lock; every other column takes the fresh import.
            projectDao.updateProject(projectEntity.copy(
                id = existing.id,
                createdAt = existing.createdAt,
                teacherSchemaJson = existing.teacherSchemaJson,
                studentSchemaJson = existing.studentSchemaJson,
                isSchemaLocked = existing.isSchemaLocked
            ))
            existing.id
        }

        // Each parsed student gets the id of the saved project.
        val newStudents = parsed.second.map { it.copy(projectId = projectId) }
        // A fresh project has no stored students to match against.
        val existingStudents = if (existing == null) emptyList() else studentDao.getStudentsByProjectId(projectId)

        // Generate ClassEntities from parsed students
        val classesMap = newStudents.groupBy { it.className }
        // Class rows are counted from the imported rows, so for two students in "5A" and one in
        // "5B" the rows are 5A with 2 and 5B with 1.
        val classEntities = classesMap.map { (name, studs) ->
            ClassEntity(
                projectId = projectId,
                className = name,
                studentCount = studs.size
            )
        }

        // Matched imports carry the stored id; unmatched ones keep the id they were parsed with.
        val studentsToInsert = reconcileStudents(newStudents, existingStudents)

        // The old class rows are cleared so that the insert below holds only the classes of this
        // import.
        if (existing != null) {
            classDao.deleteClassesByProjectId(projectId)
        }
        
        // Delete existing students that were not matched by any imported row.
        val validNewIds = studentsToInsert.map { it.id }.filter { it != 0L }.toSet()
        val oldStudentIdsToDelete = existingStudents.map { it.id }.filter { it !in validNewIds }
        if (oldStudentIdsToDelete.isNotEmpty()) {
            studentDao.deleteStudentsByIds(oldStudentIdsToDelete)
        }

        // Classes and students are written only after the stale rows are gone.
        classDao.insertClasses(classEntities)
        studentDao.insertStudents(studentsToInsert)

        return projectId
    }

    /**
     * Returns one entity per imported student, in import order. Stored fields are kept only where
     * a match is found.
     */
    private fun reconcileStudents(
        newStudents: List<Student>,
        existingStudents: List<StudentEntity>
    ): List<StudentEntity> {
        // Match an imported student to an existing one by syncId first,
        // then by ClassName + StudentName + FatherName.
        val existingBySyncId = existingStudents.associateBy { it.syncId }
        // The name key joins three fields with underscores, e.g. "5A_Ali_Omar". Where two stored
        // rows share a key, associateBy keeps the last one.
        val existingByName = existingStudents.associateBy { "${it.className}_${it.studentName}_${it.fatherName}" }

        return newStudents.map { newStud ->
            // Attempt match
            val matchedExisting = existingBySyncId[newStud.syncId]
                ?: existingByName["${newStud.className}_${newStud.studentName}_${newStud.fatherName}"]

            // The id, syncId, photo, upload state, dirty flag and updatedAt come from the stored
            // row; every other field comes from the import.
            if (matchedExisting != null) {
                newStud.copy(
                    id = matchedExisting.id, 
                    syncId = matchedExisting.syncId,
                    photoFileName = matchedExisting.photoFileName,
                    uploadState = matchedExisting.uploadState,
                    isDirty = matchedExisting.isDirty,
                    updatedAt = matchedExisting.updatedAt
                )
            } else {
                newStud
            }
        }.map { it.toEntity() }
    }

    // ─── Conversions ──────────────────────────────────────────────────────────

    // Public form for the flow mappers; its JVM name differs from the extension's below.
    @JvmName("projectOf")
    fun toProject(entity: ProjectEntity): Project = entity.toProject()

    /**
     * Parses the three JSON columns. Malformed JSON makes the JSONArray constructor throw, so the
     * mapping fails for that row.
     */
    private fun ProjectEntity.toProject(): Project {
        val headersArray = JSONArray(csvHeadersJson)
        val headersList = mutableListOf<String>()
        for (i in 0 until headersArray.length()) {
            // Headers are uppercased on reading, whatever case was stored.
            headersList.add(headersArray.getString(i).uppercase())
        }

        val teacherFieldsArray = JSONArray(teacherSchemaJson)
        val teacherFieldsList = parseFieldsArray(teacherFieldsArray)

        val studentFieldsArray = JSONArray(studentSchemaJson)
        val studentFieldsList = parseFieldsArray(studentFieldsArray)

        return Project(
            id = id,
            displayName = displayName,
            slug = slug,
            projectFolderPath = projectFolderPath,
            csvFilePath = csvFilePath,
            xlsxFilePath = xlsxFilePath,
            createdAt = createdAt,
            updatedAt = updatedAt,
            lastOpenedAt = lastOpenedAt,
            csvHeaders = headersList,
            teacherSchema = teacherFieldsList,
            studentSchema = studentFieldsList,
            isSchemaLocked = isSchemaLocked,
            csvModifiedAt = csvModifiedAt
        )
    }
    
    /**
     * Reads the first emission of the project flow and does nothing if the row is absent.
     */
    suspend fun updateCsvModifiedAt(id: Long, now: Long) {
        val proj = projectDao.getProjectById(id).firstOrNull() ?: return
        projectDao.updateProject(proj.copy(csvModifiedAt = now))
    }

    /**
     * Same lookup as above; only the lock flag changes.
     */
    suspend fun setSchemaLocked(id: Long, locked: Boolean) {
        val proj = projectDao.getProjectById(id).firstOrNull() ?: return
        projectDao.updateProject(proj.copy(isSchemaLocked = locked))
    }

    /**
     * Replaces the whole student schema with the given list. Fields whose names are not already
     * headers, compared ignoring case, are appended to the headers in upper case.
     */
    suspend fun updateStudentSchema(id: Long, fields: List<TeacherField>) {
        val proj = projectDao.getProjectById(id).firstOrNull() ?: return
        val fieldsArray = JSONArray()
        fields.forEach { fieldId ->
            val fObj = JSONObject()
            fObj.put("name", fieldId.name)
            fObj.put("type", fieldId.type)
            val opt = JSONArray()
            fieldId.options.forEach { opt.put(it) }
            fObj.put("options", opt)
            fieldsArray.put(fObj)
        }
        
        // Add new custom fields to CSV headers if they don't exist
        val headersArray = JSONArray(proj.csvHeadersJson)
        val headersList = mutableListOf<String>()
        for (i in 0 until headersArray.length()) {
            headersList.add(headersArray.getString(i))
        }
        
        // Example: headers ["NAME","CLASS"] with fields "name" and "Roll" give
        // ["NAME","CLASS","ROLL"]; "name" matches "NAME" and is not added.
        var headersChanged = false
        fields.forEach { field ->
            if (!headersList.any { it.equals(field.name, ignoreCase = true) }) {
                headersList.add(field.name.uppercase())
                headersChanged = true
            }
        }
        
        // Unchanged headers keep the stored string as it is.
        val finalHeadersJson = if (headersChanged) JSONArray(headersList).toString() else proj.csvHeadersJson
        
        projectDao.updateProject(proj.copy(
            updatedAt = System.currentTimeMillis(),
            csvHeadersJson = finalHeadersJson,
            studentSchemaJson = fieldsArray.toString()
        ))

        // The CSV is rewritten with the new header list and the stored students only when a header
        // was added and the file exists; a missing file leaves just the database updated.
        if (headersChanged) {
            val students = studentDao.getStudentsByProjectId(id).map { it.toStudent() }
            val actualCsv = java.io.File(proj.csvFilePath)
            if (actualCsv.exists()) {
                StudentCsvImporter.writeCsvAtomically(actualCsv, headersList, students)
            }
        }
    }

    /**
     * Follows the same steps as updateStudentSchema, but writes the teacher schema column.
     */
    suspend fun updateTeacherSchema(id: Long, fields: List<TeacherField>) {
        val proj = projectDao.getProjectById(id).firstOrNull() ?: return
        val fieldsArray = JSONArray()
        fields.forEach { field ->
            val fObj = JSONObject()
            fObj.put("name", field.name)
            fObj.put("type", field.type)
            val opt = JSONArray()
            field.options.forEach { opt.put(it) }
            fObj.put("options", opt)
            fieldsArray.put(fObj)
        }
        
        // Add new teacher fields to CSV headers if they don't exist
        val headersArray = JSONArray(proj.csvHeadersJson)
        val headersList = mutableListOf<String>()
        for (i in 0 until headersArray.length()) {
            headersList.add(headersArray.getString(i))
        }
        
        var headersChanged = false
        fields.forEach { field ->
            if (!headersList.any { it.equals(field.name, ignoreCase = true) }) {
                headersList.add(field.name.uppercase())
                headersChanged = true
            }
        }
        
        val finalHeadersJson = if (headersChanged) JSONArray(headersList).toString() else proj.csvHeadersJson
        
        projectDao.updateProject(proj.copy(
            updatedAt = System.currentTimeMillis(),
            csvHeadersJson = finalHeadersJson,
            teacherSchemaJson = fieldsArray.toString()
        ))

        if (headersChanged) {
            val students = studentDao.getStudentsByProjectId(id).map { it.toStudent() }
            val actualCsv = java.io.File(proj.csvFilePath)
            if (actualCsv.exists()) {
                StudentCsvImporter.writeCsvAtomically(actualCsv, headersList, students)
            }
        }
    }

    /**
     * Accepts two entry forms: a bare string becomes a field with only a name, and an object gives
     * name, type (default "Text") and options. An object with a blank name is dropped, and entries
     * of any other type are skipped.
     */
    private fun parseFieldsArray(arr: JSONArray): List<TeacherField> {
        val list = mutableListOf<TeacherField>()
        for (i in 0 until arr.length()) {
            val item = arr.get(i)
            if (item is String) {
                list.add(TeacherField(name = item))
            } else if (item is JSONObject) {
                val name = item.optString("name", "")
                val type = item.optString("type", "Text")
                val optJson = item.optJSONArray("options")
                val opts = mutableListOf<String>()
                optJson?.let {
                    for (j in 0 until it.length()) {
                        opts.add(it.getString(j))
                    }
                }
                if (!name.isBlank()) {
                    list.add(TeacherField(name = name, type = type, options = opts))
                }
            }
        }
        return list
    }

    /**
     * Kept in the companion so that student conversion needs no repository instance.
     */
    companion object {
        @JvmName("studentOf")
        fun toStudent(entity: StudentEntity): Student = entity.toStudent()

        /**
         * Rebuilds the raw row map from the stored JSON, one entry per key.
         */
        private fun StudentEntity.toStudent(): Student {
            val parsedRaw = mutableMapOf<String, String>()
            val json = JSONObject(rawRowJson)
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // JSON nulls become the marker "__null__", so they stay apart from empty strings.
                if (json.isNull(key)) {
                    parsedRaw[key] = "__null__"
                } else {
                    parsedRaw[key] = json.optString(key, "")
                }
            }

            return Student(
                id = id,
                projectId = projectId,
                syncId = syncId,
                rowIndex = rowIndex,
                className = className,
                studentName = studentName,
                fatherName = fatherName,
                mobileNumber = mobileNumber,
                address = address,
                photoFileName = photoFileName,
                rawRowMap = parsedRaw,
                uploadState = uploadState,
                isDirty = isDirty,
                updatedAt = updatedAt
            )
        }
    }

    /**
     * The raw row map is written back as one JSON object string.
     */
    private fun Student.toEntity(): StudentEntity {
        return StudentEntity(
            id = id,
            projectId = projectId,
            syncId = syncId,
            rowIndex = rowIndex,
            className = className,
            studentName = studentName,
            fatherName = fatherName,
            mobileNumber = mobileNumber,
            address = address,
            photoFileName = photoFileName,
            rawRowJson = JSONObject(rawRowMap).toString(),
            updatedAt = updatedAt,
            isDirty = isDirty,
            uploadState = uploadState
        )
    }

    // ─── Deletion ────────────────────────────────────────────────────────────

    suspend fun deleteProjects(ids: List<Long>) {
        // Ids with no stored project are skipped. The folder is removed before the database rows;
        // classes and students are deleted before the project row.
        for (id in ids) {
            val proj = projectDao.getProjectById(id).firstOrNull() ?: continue
            
            // 1. Delete the project folder
            val folder = File(proj.projectFolderPath)
            if (folder.exists()) {
                folder.deleteRecursively()
            }
            
            // 2. Clear local DB records for this project
            classDao.deleteClassesByProjectId(id)
            studentDao.deleteStudentsByProjectId(id)
            projectDao.deleteProjectById(id)
        }
    }

    suspend fun deleteAllProjects() {
        // Takes only the first emission of the flow; if it gives null, no folders are removed, but
        // the rows are still cleared.
        val allProjects = projectDao.getAllProjects().firstOrNull()
        if (allProjects != null) {
            for (proj in allProjects) {
                val folder = File(proj.projectFolderPath)
                if (folder.exists()) {
                    folder.deleteRecursively()
                }
            }
        }
        // Only the project rows are cleared here; their class and student rows follow through the
        // tables' cascading foreign keys.
        projectDao.deleteAllProjects()
    }

    // ─── Sync Operations ──────────────────────────────────────────────────────

    suspend fun loadDirtyStudents(): List<Student> {
        // Returns every dirty student row from the DAO, converted to domain students.
        return studentDao.getDirtyStudents().map { it.toStudent() }
    }
}
