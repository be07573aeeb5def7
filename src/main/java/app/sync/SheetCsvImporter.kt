/*
 * Turns an uploaded sheet into a new project. An Excel workbook first has its first sheet written
 * out as a temporary CSV, while any other file is used as is. The chosen file is then validated, a
 * lowercase key is built from the display name, and the repository imports it. Every exception,
 * whether from conversion, validation or import, is returned as a failed Result.
 */
package app.sync

import app.project.repository.ProjectRepository
import studentcsv.StudentCsvImporter
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import org.apache.poi.ss.usermodel.Row

class SheetCsvImporter @Inject constructor(
    private val repository: ProjectRepository,
    studentCsvImporter: StudentCsvImporter
) {
    suspend fun convertAndImport(file: File, displayName: String, isExcel: Boolean): Result<Long> {
        return try {
            val fileToImport = if (isExcel) {
                // Excel -> CSV
                val csvFile = File.createTempFile("converted", ".csv")
                FileInputStream(file).use { sheetStream ->
                    org.apache.poi.xssf.usermodel.XSSFWorkbook(sheetStream).use { workbook ->
                        val sheet = workbook.getSheetAt(0)
                        val formatter = org.apache.poi.ss.usermodel.DataFormatter()
                        // With the evaluator, formula cells are written as their computed,
                        // formatted values rather than as formula text.
                        val evaluator = workbook.creationHelper.createFormulaEvaluator()
                        csvFile.printWriter().use { out ->
                            for (row in sheet) {
                                val line = mutableListOf<String>()
                                // lastCellNum is one past the last cell index, so a row with cells
                                // at 0 and 3 gives four columns, with 1 and 2 written as empty
                                // fields.
                                for (i in 0 until row.lastCellNum) {
                                    val cell = row.getCell(i, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL)
                                    val value = if (cell == null) {
                                        ""
                                    } else {
                                        val cellValue = formatter.formatCellValue(cell, evaluator)
                                        // A value containing a comma, quote or newline is quoted
                                        // with its quotes doubled, so a"b,c becomes "a""b,c".
                                        if (cellValue.contains(",") || cellValue.contains("\"") || cellValue.contains("\n")) {
                                            "\"${cellValue.replace("\"", "\"\"")}\""
                                        } else {
                                            cellValue
                                        }
                                    }
                                    line.add(value)
                                }
                                out.println(line.joinToString(","))
                            }
                        }
                    }
                }
                csvFile
            } else {
                file
            }
            
            StudentCsvImporter.validateCsvFile(fileToImport, true)
            // For example, "My School 2!" becomes "my_school_2": spaces become underscores and any
            // other character outside a-z, 0-9 and _ is dropped.
            val generated = displayName.lowercase().replace(" ", "_").replace(Regex("[^a-z0-9_]"), "")
            // Both the converted file and the original upload are passed on, together with the
            // Excel flag.
            Result.success(repository.importProject(fileToImport, file, isExcel, displayName, generated))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
