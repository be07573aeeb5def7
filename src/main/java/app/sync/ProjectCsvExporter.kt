/*
 * Writes a project's stored students back to disk as a main CSV and a separate teachers CSV, plus
 * matching workbooks when the project has an XLSX path. exportStudents loads the project and its
 * rows, rebuilds each row's column map from JSON, and splits rows by class name into students and
 * teachers/staff. Both CSVs are written first. XLSX files are attempted only if both CSVs succeed,
 * and XLSX failures are printed without changing the result. On success, the main CSV's
 * modification time is stored in the repository.
 */
package app.sync

import app.project.repository.ProjectRepository
import com.braribex.idstudio.data.db.StudentDao
import com.braribex.idstudio.domain.model.Student
import studentcsv.StudentCsvImporter
import kotlinx.coroutines.flow.firstOrNull
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.json.JSONObject
import util.IoUtils
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class ProjectCsvExporter @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val studentDao: StudentDao,
    private val studentCsvImporter: StudentCsvImporter
) {
    /**
     * Returns false if the project is not found or if either CSV write reports failure; the XLSX
     * outcome never affects the result.
     */
    suspend fun exportStudents(projectId: Long): Boolean {
        val project = projectRepository.observeProject(projectId).firstOrNull() ?: return false
        val csvFile = File(project.csvFilePath)
        
        val entities = studentDao.getStudentsByProjectId(projectId)
        val domainStudents = entities.map { entity ->
            Student(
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
                rawRowMap = JSONObject(entity.rawRowJson).let { 
                    // Every key of rawRowJson is copied with its value read as a string, forming
                    // the header-to-cell map used for the XLSX lookups below. Malformed JSON makes
                    // the JSONObject constructor throw, and nothing here catches it.
                    val map = mutableMapOf<String, String>()
                    val keys = it.keys()
                    while (keys.hasNext()) {
                        val k = keys.next()
                        map[k] = it.optString(k, "")
                    }
                    map
                },
                updatedAt = entity.updatedAt
            )
        }
        
        // Split out normal students vs teachers/staff
        fun isTeacherOrStaff(student: Student): Boolean {
            // A null class name counts as a normal student. The check trims whitespace and ignores
            // case, so " staff " matches but "Teaching Staff" does not.
            val normalizedClass = student.className?.trim() ?: return false
            return normalizedClass.equals("Teachers", ignoreCase = true) ||
                normalizedClass.equals("Staff", ignoreCase = true)
        }

        val normalStudents = domainStudents.filter { !isTeacherOrStaff(it) }
        val teacherStudents = domainStudents.filter { it.className != null && isTeacherOrStaff(it) }
        
        // Shared by the teacher CSV and teacher XLSX names; for example, "class5.csv" gives
        // "class5_teachers.csv".
        val baseName = csvFile.nameWithoutExtension
        
        // Headers are the student schema's field names, or the project's original CSV headers when
        // that schema is empty.
        val studentsCsvOk = StudentCsvImporter.writeCsvAtomically(
            csvFile,
            project.studentSchema.map { it.name }.ifEmpty { project.csvHeaders },
            normalStudents
        )
        
        val teacherCsvFile = File(csvFile.parentFile, "${baseName}_teachers.csv")
        // The teachers CSV is skipped, and counts as success, only when there is no teacher schema
        // and no teacher row. Otherwise it is written even with zero teacher rows.
        val teachersCsvOk = if (project.teacherSchema.isEmpty() && teacherStudents.isEmpty()) {
            true
        } else {
            StudentCsvImporter.writeCsvAtomically(
                teacherCsvFile,
                project.teacherSchema.map { it.name }.ifEmpty { project.csvHeaders },
                teacherStudents
            )
        }
        
        val allOk = studentsCsvOk && teachersCsvOk
        
        val xlsxPath = project.xlsxFilePath
        if (allOk && xlsxPath != null) {
            val xlsxFile = File(xlsxPath)
            // Takes its base name from the CSV file, not the XLSX file, but is placed in the XLSX
            // file's folder.
            val teachersXlsxFile = File(xlsxFile.parentFile, "${baseName}_teachers.xlsx")
            
            // 1. Write students XLSX
            try {
                val studentsHeaders = project.studentSchema.map { it.name }.ifEmpty { project.csvHeaders }
                XSSFWorkbook().use { workbook ->
                    val studentsSheet = workbook.createSheet("Students")
                    // Row 0 holds the headers, so each record goes one row below its list index.
                    val headerRow = studentsSheet.createRow(0)
                    studentsHeaders.forEachIndexed { index, headerValue ->
                        headerRow.createCell(index).setCellValue(headerValue)
                    }
                    normalStudents.forEachIndexed { rowIndex, student ->
                        val row = studentsSheet.createRow(rowIndex + 1)
                        // Looks up the exact header first, then its uppercase form, then falls
                        // back to empty; for example, "Name" tries "Name" and then "NAME".
                        studentsHeaders.forEachIndexed { colIndex, headerName ->
                            val cellValue = student.rawRowMap[headerName]
                                ?: student.rawRowMap[headerName.uppercase()]
                                ?: ""
                            // Any header containing "mobile" or "phone" in any case, such as
                            // "Father Mobile", has its value passed through
                            // IoUtils.normalizePhoneNumber.
                            val normalizedCellValue = if (headerName.contains("MOBILE", ignoreCase = true) || headerName.contains("PHONE", ignoreCase = true)) {
                                IoUtils.normalizePhoneNumber(cellValue)
                            } else {
                                cellValue
                            }
                            row.createCell(colIndex).setCellValue(normalizedCellValue)
                        }
                    }
                    FileOutputStream(xlsxFile).use { workbook.write(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace() // XLSX write failure shouldn't break fully if CSV succeeded
            }
            
            // 2. Write teachers XLSX
            if (project.teacherSchema.isNotEmpty() || teacherStudents.isNotEmpty()) {
                try {
                    val teacherHeaders = project.teacherSchema.map { it.name }.ifEmpty { project.csvHeaders }
                    XSSFWorkbook().use { workbook ->
                        val teachersSheet = workbook.createSheet("Teachers")
                        val headerRow = teachersSheet.createRow(0)
                        teacherHeaders.forEachIndexed { index, headerValue ->
                            headerRow.createCell(index).setCellValue(headerValue)
                        }
                        teacherStudents.forEachIndexed { rowIndex, student ->
                            val row = teachersSheet.createRow(rowIndex + 1)
                            teacherHeaders.forEachIndexed { colIndex, headerName ->
                                val cellValue = student.rawRowMap[headerName]
                                    ?: student.rawRowMap[headerName.uppercase()]
                                    ?: ""
                                val normalizedCellValue = if (headerName.contains("MOBILE", ignoreCase = true) || headerName.contains("PHONE", ignoreCase = true)) {
                                    IoUtils.normalizePhoneNumber(cellValue)
                                } else {
                                    cellValue
                                }
                                row.createCell(colIndex).setCellValue(normalizedCellValue)
                            }
                        }
                        FileOutputStream(teachersXlsxFile).use { workbook.write(it) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        
        if (allOk) {
            // The time comes from the main CSV only. File.lastModified returns 0 if that file does
            // not exist.
            val csvFileTime = csvFile.lastModified()
            projectRepository.updateCsvModifiedAt(projectId, csvFileTime)
        }
        
        return allOk
    }
}
