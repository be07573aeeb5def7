/*
 * Loads one teacher record into the view model's UI state. It marks the state as loading, reads
 * the project off the main thread and parses the project's teacher schema JSON into a list of
 * fields. When studentId is 0 it builds an empty stub for a new teacher. Otherwise it reads the
 * stored row, turns its raw JSON into a map with upper-cased keys that holds an entry for every
 * schema field, and looks up the photo file. Every exit clears isLoading, and a missing project or
 * teacher sets saveError instead of a student.
 */
package teacherdetail

import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

suspend fun LoadTeacherDetailCoroutine(
    viewModel: TeacherDetailViewModel,
    studentId: Long,
    projectId: Long
) {
    viewModel._uiState.update { it.copy(isLoading = true) }
    val project = withContext(Dispatchers.IO) {
        // first() takes only the flow's current value, so this is a one-shot read; a null result
        // goes to the "Project not found" branch below.
        viewModel.projectDao.getProjectById(projectId).first()
    } ?: run {
        viewModel._uiState.update { it.copy(isLoading = false, saveError = "Project not found") }
        return
    }
    // Parse teacher schema
    val schemaArray = JSONArray(project.teacherSchemaJson)
    val teacherFields = mutableListOf<TeacherField>()
    for (i in 0 until schemaArray.length()) {
        val obj = schemaArray.getJSONObject(i)
        val opts = mutableListOf<String>()
        // The options array is optional and gives an empty list when absent, and type defaults to
        // "Text". The name is read with getString, which throws if the entry has no name.
        val optsArray = obj.optJSONArray("options")
        if (optsArray != null) {
            for (j in 0 until optsArray.length()) opts.add(optsArray.getString(j))
        }
        teacherFields.add(TeacherField(obj.getString("name"), obj.optString("type", "Text"), opts))
    }

    // An id of 0 means a new record. The stub gets a fresh UUID syncId, rowIndex -1 and class
    // "Teachers", and one empty map entry per schema field; a field named "Subject" becomes the
    // key "SUBJECT". No photo lookup is done for a stub.
    if (studentId == 0L) {
        // Create new teacher stub
        val stub = Student(
            id = 0L,
            projectId = projectId,
            syncId = java.util.UUID.randomUUID().toString(),
            rowIndex = -1,
            className = "Teachers",
            studentName = "",
            fatherName = "",
            mobileNumber = "",
            address = "",
            photoFileName = "",
            updatedAt = System.currentTimeMillis(),
            rawRowMap = teacherFields.associate { it.name.uppercase() to "" }
        )
        viewModel._uiState.update { it.copy(isLoading = false, student = stub, teacherSchema = teacherFields) }
        return
    }

    val teacher = withContext(Dispatchers.IO) { viewModel.studentDao.getStudentById(studentId) } ?: run {
        viewModel._uiState.update { it.copy(isLoading = false, saveError = "Teacher not found") }
        return
    }

    val rawJson = JSONObject(teacher.rawRowJson)
    val fields = mutableMapOf<String, String>()
    val keys = rawJson.keys()
    while (keys.hasNext()) {
        val k = keys.next()
        // "_timestamps" keeps its original casing and is stored as the whole value's string form.
        // Every other key is upper-cased, and a JSON null or the strings "__null__" or "null"
        // become "". Keys that differ only by case map to the same entry, so the one read later
        // wins.
        if (k == "_timestamps") {
            fields[k] = rawJson.opt(k)?.toString() ?: ""
        } else {
            val v = rawJson.optString(k, "")
            val kUpper = k.uppercase()
            fields[kUpper] = if (rawJson.isNull(k) || v == "__null__" || v == "null") "" else v
        }
    }
    // This pads the map so each schema field has an entry even if the stored row lacks it; values
    // that are already present are left alone.
    for (field in teacherFields) {
        val kUpper = field.name.uppercase()
        if (!fields.containsKey(kUpper)) fields[kUpper] = ""
    }

    // Same record as loaded, except rawRowMap is replaced by the normalised map built above.
    val studentObj = Student(
        id = teacher.id, projectId = teacher.projectId, syncId = teacher.syncId,
        rowIndex = teacher.rowIndex, className = teacher.className,
        studentName = teacher.studentName, fatherName = teacher.fatherName,
        mobileNumber = teacher.mobileNumber, address = teacher.address,
        photoFileName = teacher.photoFileName, rawRowMap = fields, updatedAt = teacher.updatedAt
    )

    // photoFile stays null unless the name is non-blank and the file exists in the project's
    // directory, which is found by its slug.
    val photoFile = if (!teacher.photoFileName.isNullOrBlank()) {
        val dir = viewModel.storageRepository.getProjectDir(project.slug)
        File(dir, teacher.photoFileName).let { if (it.exists()) it else null }
    } else null

    viewModel._uiState.update {
        it.copy(isLoading = false, student = studentObj, photoFile = photoFile, teacherSchema = teacherFields)
    }
}
