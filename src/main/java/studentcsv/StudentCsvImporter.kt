/*
 * Reads a CSV into upper-cased headers and Student records, writes Student rows back through a
 * temporary file, and checks that a CSV has a grouping column. parseStudents keys each row's raw
 * map by the parsed headers, and writeCsvAtomically later looks cell values up by those same
 * headers. The returned header list gains _SYNC_ID when it is missing, so sync IDs created during
 * parsing are kept when the rows are written out. The three companion functions share no state.
 */
package studentcsv

import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter
import com.braribex.idstudio.domain.model.Student
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.inject.Inject

class StudentCsvImporter @Inject constructor() {
    companion object {
        fun parseStudents(file: File, projectId: Long): Pair<List<String>, List<Student>> {
            if (!file.exists()) return Pair(emptyList(), emptyList())

            val rows = csvReader().readAll(file)
            if (rows.isEmpty()) return Pair(emptyList(), emptyList())

            // Headers are trimmed and upper-cased; if two columns normalise to the same name, the
            // later cell overwrites the earlier one in rowData.
            val headers = rows[0].map { it.trim().uppercase() }
            val  students = mutableListOf<Student>()

            rows.drop(1).forEachIndexed { index, row ->

                val rowData = mutableMapOf<String, String>()

                // Short rows are padded with empty strings, and cells beyond the header count are
                // dropped.
                headers.forEachIndexed { i, col ->
                    rowData[col] = row.getOrElse(i) { "" }
                }

                fun get(vararg keys: String): String? =
                    rowData.entries.find { entry -> keys.any { entry.key.equals(it, ignoreCase = true) } }?.value

                // find walks columns in header order, so with headers GRADE then CLASS the GRADE
                // value wins. SECTION is only consulted when no CLASS, STANDARD or GRADE column
                // exists; a present but blank class cell gives "" rather than falling back.
                var className = (get("CLASS", "STANDARD", "GRADE") ?: get("SECTION"))?.trim() ?: ""

                // A class of Teachers becomes "Teachers (Imported)" and is written back into the
                // raw map so the output CSV carries the new name. Without a class column it is
                // stored under CLASS, which writeCsvAtomically only emits if CLASS is a header.
                if (className.equals("Teachers", ignoreCase = true) || className.equals("Staff", ignoreCase = true)) {
                    className = "$className (Imported)"
                    val classKey =
                        rowData.keys.find { it.equals("CLASS", true) || it.equals("STANDARD", true) || it.equals("GRADE", true) }
                            ?: rowData.keys.find { it.equals("SECTION", true) }
                            ?: "CLASS"
                    rowData[classKey] = className
                }

                val name = get("STUDENT_NAME", "STUDENT NAME", "NAME")?.trim() ?: ""
                val father = get("FATHER_NAME", "FATHER NAME")?.trim() ?: ""
                val mobile = get("MOBILE_NUMBER", "MOBILE", "PHONE")?.trim() ?: ""
                val address = get("ADDRESS")?.trim() ?: ""
                val photo = get("PHOTO", "PHOTOS", "IMAGE")?.trim() ?: ""

                var syncId = get("_SYNC_ID")?.trim().orEmpty()

                // A missing or blank ID gets a fresh random UUID on every parse, so it stays
                // stable only once it has been written back.
                if (syncId.isEmpty()) {
                    syncId = java.util.UUID.randomUUID().toString()
                }

                if (rowData.keys.none { it.equals("_SYNC_ID", true) }) {
                    rowData["_SYNC_ID"] = syncId
                }

                // rowIndex counts data rows from 1, so the first row after the header is 1.
                students.add(
                    Student(
                        projectId = projectId,
                        syncId = syncId, // Assign generated or parsed sync ID
                        rowIndex = index + 1,
                        className = className,
                        studentName = name,
                        fatherName = father,
                        mobileNumber = mobile,
                        address = address,
                        photoFileName = photo,
                        rawRowMap = rowData
                    )
                )
            }

            val mutableHeaders = headers.toMutableList()
            // This mirrors the raw-map step above, so the appended column lines up with the IDs
            // stored in each row.
            if (mutableHeaders.none { it.equals("_SYNC_ID", true) }) {
                mutableHeaders.add("_SYNC_ID")
            }

            return Pair(mutableHeaders, students)
        }

        fun writeCsvAtomically(
            targetFile: File,
            headers: List<String>,
            rows: List<Student>
        ): Boolean {
            // The temp file sits beside the target, so with a target of students.csv it is
            // students.csv.tmp.
            val tempFile = File(targetFile.parentFile, "${targetFile.name}.tmp")
            var targetReplaced = false

            return try {
                csvWriter().open(tempFile, append = false) {
                    writeRow(headers)
                    // Each row's values are written in header order, looked up in its raw row map.
                    rows.forEach { row -> writeRow(headers.map { row.rawRowMap[it] ?: row.rawRowMap[it.uppercase()] ?: "" }) }
                }

                // The header row normally makes the temp file non-empty. An empty temp file leaves
                // the target untouched and returns false.
                if (tempFile.exists() && tempFile.length() > 0) {
                    // The flag is set before the target is deleted, so a failure during the copy
                    // keeps the temp file as the only complete copy.
                    targetReplaced = true
                    targetFile.delete()

                    FileInputStream(tempFile).use { input ->
                        FileOutputStream(targetFile).use { output ->
                            input.copyTo(output)
                        }
                    }

                    tempFile.delete()
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                // Remove the leftover temp file on failure, unless the target has already been removed
                if (tempFile.exists() && !targetReplaced) tempFile.delete()
                false
            }
        }

        /**
         * Failures are reported as thrown exceptions, and the function returns normally when the
         * file is valid. Non-student files only need to exist and have at least one row.
         */
        fun validateCsvFile(file: File, isStudentCsv: Boolean): Unit {
            if (!file.exists()) throw Exception("File does not exist")
            val rows = csvReader().readAll(file)
            if (rows.isEmpty()) throw Exception("File is empty")

            val headers = rows[0].map { it.trim().uppercase() }
            if (isStudentCsv) {
                if (!headers.any { it == "CLASS" || it == "STANDARD" || it == "GRADE" || it == "SECTION" }) {
                    throw Exception("CSV file must contain a 'Class' or 'Standard' column to group students.")
                }
            }
        }
    }
}
