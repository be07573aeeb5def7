package com.braribex.idstudio.domain.model

/**
 * A school project as the app shows it: a row of the projects table, with the CSV headers and
 * both field schemas parsed from their stored JSON.
 */
data class Project(
    val id: Long,
    val displayName: String,
    val slug: String,
    val projectFolderPath: String,
    val csvFilePath: String,
    val xlsxFilePath: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val lastOpenedAt: Long,
    val csvHeaders: List<String>,
    val teacherSchema: List<TeacherField>,
    val studentSchema: List<TeacherField>,
    val isSchemaLocked: Boolean,
    val csvModifiedAt: Long
)
