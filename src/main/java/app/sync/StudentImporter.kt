/*
 * Imports students from a CSV file, or from the first sheet of an Excel workbook after converting
 * that sheet to a temporary CSV, into one project and an optional target class. The CSV is
 * validated and parsed by StudentCsvImporter. Headers outside a fixed set of standard column names
 * are merged into the project's student or teacher schema and its CSV header list. Each parsed row
 * then becomes a StudentEntity with a new row index and the target class written into its raw row
 * JSON. The rows are inserted, the matching class's student count is raised, and the project is
 * exported through ProjectCsvExporter. Any Exception on the way is returned as a failed Result.
 */
package app.sync

import com.braribex.idstudio.data.db.ClassDao
import com.braribex.idstudio.data.db.ProjectDao
import com.braribex.idstudio.data.db.StudentDao
import com.braribex.idstudio.data.db.StudentEntity
import kotlinx.coroutines.flow.firstOrNull
import org.apache.poi.ss.usermodel.DataFormatter
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.json.JSONArray
import org.json.JSONObject
import studentcsv.StudentCsvImporter
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject

class StudentImporter @Inject constructor(
    private val studentDao: StudentDao,
    private val classDao: ClassDao,
    private val studentCsvImporter: StudentCsvImporter,
    private val projectSync: ProjectCsvExporter,
    private val projectDao: ProjectDao
) {

    /**
     * Returns the number of students inserted, or 0 when the file yields no rows. A null
     * targetClassName is stored as an empty className but as a null CLASS value in the raw row
     * JSON.
     */
    suspend fun importStudents(
        file: File,
        projectId: Long,
        targetClassName: String?,
        isExcel: Boolean
    ): Result<Int> {
        return try {
            val studentCsvFile = if (isExcel) {
                // The converted CSV goes to a new temporary file, and that file is parsed in place
                // of the original.
                val csvFile = File.createTempFile("converted_students", ".csv")
                FileInputStream(file).use { stream ->
                    XSSFWorkbook(stream).use { workbook ->
                        val sheet = workbook.getSheetAt(0)
                        val dataFormatter = DataFormatter()
                        val evaluator = workbook.creationHelper.createFormulaEvaluator()
                        csvFile.printWriter().use { writer ->
                            for (row in sheet) {
                                val cells = mutableListOf<String>()
                                // lastCellNum is one past the last cell index, and -1 for a row
                                // without cells, so such a row becomes an empty line.
                                for (i in 0 until row.lastCellNum) {
                                    // Missing and blank cells both add an empty field, which keeps
                                    // later values in their column positions.
                                    val cell = row.getCell(i, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL)
                                    if (cell != null) {
                                        // Passing the evaluator makes formula cells produce their
                                        // computed, displayed text rather than the formula.
                                        var value = dataFormatter.formatCellValue(cell, evaluator)
                                        // Quote values containing separators, quotes or line breaks
                                        if (value.contains(",") || value.contains("\"") || value.contains("\n")) {
                                            // Embedded quotes are doubled inside the surrounding
                                            // quotes, so a"b,c is written as "a""b,c".
                                            value = "\"" + value.replace("\"", "\"\"") + "\""
                                        }
                                        cells.add(value)
                                    } else {
                                        cells.add("")
                                    }
                                }
                                writer.println(cells.joinToString(","))
                            }
                        }
                    }
                }
                csvFile
            } else {
                file
            }

            StudentCsvImporter.validateCsvFile(studentCsvFile, isStudentCsv = false)

            // The first element of the pair holds the header names and the second the parsed
            // students.
            val result = StudentCsvImporter.parseStudents(studentCsvFile, projectId)
            val parsedHeaders = result.first
            val parsedStudents = result.second

            // Add new non-standard headers to the project schema
            val project = projectDao.getProjectById(projectId).firstOrNull()
            // Schema merging is skipped when the project is not found or the file has no headers,
            // but the import still continues.
            if (project != null && parsedHeaders.isNotEmpty()) {
                val standardColumns = setOf(
                    "STUDENT_NAME", "NAME", "STUDENT NAME",
                    "FATHER_NAME", "FATHER NAME", "FNAME", "FATHER",
                    "MOBILE_NUMBER", "MOBILE NO", "MOBILENO", "PHONE", "CONTACT", "MOBILE",
                    "ADDRESS", "ADDR",
                    "CLASS", "CLASS NAME",
                    "PHOTO", "IMAGE", "PICTURE"
                )

                // Headers are compared trimmed and uppercased, so " Father Name " counts as
                // standard while "Roll No" is treated as new.
                val newHeaders = parsedHeaders.filter { header ->
                    val cleanHeader = header.trim().uppercase()
                    cleanHeader !in standardColumns && header.isNotBlank()
                }

                if (newHeaders.isNotEmpty()) {
                    // A target class named Teachers or Staff, in any case, sends new headers to
                    // the teacher schema instead of the student schema.
                    val targetTypeIsTeacher = if (targetClassName != null) {
                        val trimmedName = targetClassName.trim()
                        trimmedName.equals("Teachers", ignoreCase = true) || trimmedName.equals("Staff", ignoreCase = true)
                    } else {
                        false
                    }
                    val currentSchemaJson = if (targetTypeIsTeacher) project.teacherSchemaJson else project.studentSchemaJson
                    // A stored schema that cannot be parsed is replaced by an empty array, which
                    // then holds only the new headers.
                    val array = try { JSONArray(currentSchemaJson) } catch (e: Exception) { JSONArray() }

                    // The set holds uppercased names, so merging ignores case. Adding each header
                    // to the set as it is appended also removes repeats within the file: "Roll"
                    // and "ROLL" add a single entry with the first spelling.
                    val existingSet = mutableSetOf<String>()
                    for (i in 0 until array.length()) {
                        existingSet.add(array.getString(i).trim().uppercase())
                    }

                    var schemaChanged = false
                    for (h in newHeaders) {
                        val up = h.trim().uppercase()
                        if (up !in existingSet) {
                            array.put(h.trim())
                            existingSet.add(up)
                            schemaChanged = true
                        }
                    }

                    // The project is written only when a header was actually added. The CSV header
                    // list is merged into the same copy, so both changes are saved by one
                    // updateProject call.
                    if (schemaChanged) {
                        val updatedProject = if (targetTypeIsTeacher) {
                            project.copy(teacherSchemaJson = array.toString())
                        } else {
                            project.copy(studentSchemaJson = array.toString())
                        }
                        val csvHeadersArray = try { JSONArray(updatedProject.csvHeadersJson) } catch (e: Exception) { JSONArray() }
                        val existingCsvSet = mutableSetOf<String>()
                        for (i in 0 until csvHeadersArray.length()) {
                            existingCsvSet.add(csvHeadersArray.getString(i).trim().uppercase())
                        }
                        for (h in newHeaders) {
                            val up = h.trim().uppercase()
                            if (up !in existingCsvSet) {
                                csvHeadersArray.put(h.trim())
                                existingCsvSet.add(up)
                            }
                        }
                        projectDao.updateProject(updatedProject.copy(csvHeadersJson = csvHeadersArray.toString()))
                    }
                }
            }

            val existingStudents = studentDao.getStudentsByProjectId(projectId)
            val maxRowIndex = existingStudents.maxOfOrNull { it.rowIndex } ?: 0
            // New rows are numbered above both the current time in seconds and the highest
            // existing rowIndex. For example, 1000 seconds and a maximum of 1200 give rows 1201,
            // 1202 and so on.
            val startRowIndex = maxOf((System.currentTimeMillis() / 1000).toInt(), maxRowIndex)

            val entities = mutableListOf<StudentEntity>()
            for ((i, student) in parsedStudents.withIndex()) {
                val rowIndex = startRowIndex + i + 1

                // Inject/update the 'CLASS' column in rawRowMap
                val rawMap = LinkedHashMap<String, String?>(student.rawRowMap)
                // An existing CLASS key, whatever its spacing or case, is overwritten in place, so
                // the JSON never holds two class entries.
                val existingClassKey = rawMap.keys.find { it.trim().equals("CLASS", ignoreCase = true) }
                if (existingClassKey != null) {
                    rawMap[existingClassKey] = targetClassName
                } else {
                    rawMap["CLASS"] = targetClassName
                }
                val injectedRawRowJson = JSONObject(rawMap).toString()

                entities.add(
                    StudentEntity(
                        projectId = projectId,
                        rowIndex = rowIndex,
                        className = targetClassName.orEmpty(),
                        studentName = student.studentName,
                        fatherName = student.fatherName,
                        mobileNumber = student.mobileNumber,
                        address = student.address,
                        photoFileName = student.photoFileName,
                        rawRowJson = injectedRawRowJson,
                        updatedAt = System.currentTimeMillis()
                    )
                )
            }
            // Any schema changes have already been saved by this point, but nothing is inserted,
            // counted or exported.
            if (entities.isEmpty()) return Result.success(0)

            studentDao.insertStudents(entities)

            val classes = classDao.getClassesByProjectId(projectId).firstOrNull()
            // The class must match the target name exactly. When no class matches, no student
            // count is changed.
            var targetClass = classes?.find { it.className == targetClassName }
            if (targetClass != null) {
                targetClass = targetClass.copy(studentCount = targetClass.studentCount + entities.size)
                classDao.insertClasses(listOf(targetClass))
            }

            // The export runs after the insert, so it covers the new rows.
            projectSync.exportStudents(projectId)

            Result.success(entities.size)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
