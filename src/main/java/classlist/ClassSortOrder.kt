package classlist

/**
 * Sort order of a class's students: by ID (the serial number shown on each student), or by name
 * A-Z or Z-A.
 */
enum class ClassSortOrder {
    /**
     * Unlike name, ID has only an ascending order.
     */
    ID_ASC,
    NAME_ASC,
    NAME_DESC
}
