package fields

/**
 * The values of the given columns in a student's row, in column order, joined by " • ". A column
 * matches a row key without regard to case; blank or missing values are left out.
 */
fun getDynamicValueForForm(columns: List<*>, rawRowMap: Map<String, String>): String =
    columns.mapNotNull { column ->
        val name = column.toString()
        (rawRowMap[name] ?: rawRowMap.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value)
            ?.takeUnless { it.isBlank() }
    }.joinToString(" • ")
