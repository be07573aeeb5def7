package app.studentdetail

import com.braribex.idstudio.domain.model.Student

/** Events the student detail content sends to its screen. */
enum class DetailEvent { ConfirmDeletePhoto }

/** One editable field of the student: its column name and value. */
typealias DetailSection = Map.Entry<String, String>

/**
 * The student's editable fields in the order of its row map (the schema's order); the class, the
 * photo columns and the keys starting with "_" (timestamps, sync id) are not edited here.
 */
fun buildDetailSections(student: Student): List<DetailSection> =
    student.rawRowMap.entries.filter { entry ->
        val key = entry.key.uppercase()
        // The comparison uses the upper-cased key, so "Class" and "photo" are dropped as well.
        // "_syncId" is dropped by its prefix, while "Photo2" stays.
        key != "CLASS" && key != "PHOTO" && key != "PHOTOS" && !key.startsWith("_")
    }
