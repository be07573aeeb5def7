package com.braribex.idstudio.data.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A class of a project with its stored student count. The (projectId, className) pair is unique,
 * so inserting a copy with a new count replaces the class's row. Deleting a project cascades to
 * its classes.
 */
@Entity(
    tableName = "classes",
    foreignKeys = [
        ForeignKey(
            entity = ProjectEntity::class,
            parentColumns = ["id"],
            childColumns = ["projectId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["projectId", "className"], unique = true)]
)
/**
 * id 0 marks a class not yet stored: the insert turns it into NULL and SQLite picks the id.
 */
data class ClassEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val projectId: Long,
    val className: String,
    val studentCount: Int = 0
)
