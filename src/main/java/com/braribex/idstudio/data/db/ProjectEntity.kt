/*
 * Room entity for one project, holding its folder and file paths, timestamps, CSV headers and the
 * teacher and student schemas as JSON text, with the id generated by the database.
 */
package com.braribex.idstudio.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "projects")
data class ProjectEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val displayName: String,
    val slug: String,
    val projectFolderPath: String,
    val csvFilePath: String,
    val xlsxFilePath: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val lastOpenedAt: Long,
    val csvHeadersJson: String,
    val teacherSchemaJson: String = "[]",
    val studentSchemaJson: String = "[]",
    val isSchemaLocked: Boolean = false,
    val csvModifiedAt: Long
)
