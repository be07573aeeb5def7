/*
 * Room entity for cached student rows, each linked to a project; deleting the project cascades to
 * its students.
 */
package com.braribex.idstudio.data.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * The unique index on projectId and syncId allows one row per sync identifier within a project,
 * but the same syncId may appear in different projects.
 */
@Entity(
    tableName = "students_cache",
    foreignKeys = [
        ForeignKey(
            entity = ProjectEntity::class,
            parentColumns = ["id"],
            childColumns = ["projectId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["projectId"]),
        Index(value = ["className"]),
        Index(value = ["syncId"]),
        Index(value = ["projectId", "syncId"], unique = true)
    ]
)
/**
 * A new row gets a random UUID as its syncId by default, and starts dirty in state IDLE.
 */
data class StudentEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val projectId: Long,
    val syncId: String = UUID.randomUUID().toString(),
    val rowIndex: Int,
    val className: String,
    val studentName: String,
    val fatherName: String,
    val mobileNumber: String,
    val address: String,
    val photoFileName: String,
    val rawRowJson: String,
    val updatedAt: Long,
    val isDirty: Boolean = true,
    val lastUploadedAt: Long = 0L,
    val uploadState: String = "IDLE"
)
