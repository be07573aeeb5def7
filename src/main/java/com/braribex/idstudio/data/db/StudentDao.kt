/*
 * Room queries for student rows: reads, upserts, upload-state updates, and both soft and hard
 * deletes. A soft delete keeps the row, marking it dirty with state DELETED for a later sync. The
 * class and project reads leave such rows out, while one query still returns them.
 */
package com.braribex.idstudio.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface StudentDao {
    @Query("SELECT * FROM students WHERE id = :studentId LIMIT 1")
    suspend fun getStudentById(studentId: Long): StudentEntity?

    @Query("SELECT * FROM students WHERE projectId = :projectId AND className = :className AND uploadState != 'DELETED' ORDER BY rowIndex ASC")
    fun getStudentsByClass(projectId: Long, className: String): Flow<List<StudentEntity>>

    @Query("SELECT * FROM students WHERE projectId = :projectId AND uploadState != 'DELETED'")
    suspend fun getStudentsByProjectId(projectId: Long): List<StudentEntity>

    /**
     * Unlike getStudentsByProjectId, this also returns rows in state DELETED.
     */
    @Query("SELECT * FROM students WHERE projectId = :projectId")
    suspend fun getAllStudentsByProjectIdIncludingDeleted(projectId: Long): List<StudentEntity>

    /**
     * Has no projectId filter, so it returns dirty rows from every project.
     */
    @Query("SELECT * FROM students WHERE isDirty = 1")
    suspend fun getDirtyStudents(): List<StudentEntity>

    /**
     * With REPLACE, a new row that clashes on the primary key or a unique index replaces the old
     * row, and the call returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStudent(student: StudentEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStudents(students: List<StudentEntity>): List<Long>

    @Update
    suspend fun updateStudent(student: StudentEntity): Int

    @Delete
    suspend fun deleteStudent(student: StudentEntity): Int

    /**
     * Finds rows by project and syncId instead of by id, so upload results keyed by the sync
     * identifier can be recorded.
     */
    @Query("UPDATE students SET isDirty = :isDirty, uploadState = :state, lastUploadedAt = :uploadedAt WHERE projectId = :projectId AND syncId = :syncId")
    suspend fun updateUploadState(projectId: Long, syncId: String, state: String, isDirty: Boolean, uploadedAt: Long)

    @Query("DELETE FROM students WHERE projectId = :projectId")
    suspend fun deleteStudentsByProjectId(projectId: Long): Int

    /**
     * Sets updatedAt to the current Unix time in seconds, as computed by SQLite, and marks the
     * rows dirty and DELETED instead of removing them.
     */
    @Query("UPDATE students SET updatedAt = CAST(strftime('%s', 'now') AS INTEGER), isDirty = 1, uploadState = 'DELETED' WHERE id IN (:studentIds)")
    suspend fun markStudentsAsDeleted(studentIds: List<Long>): Int

    @Query("UPDATE students SET updatedAt = CAST(strftime('%s', 'now') AS INTEGER), isDirty = 1, uploadState = 'DELETED' WHERE projectId = :projectId AND className IN (:classNames)")
    suspend fun markStudentsAsDeletedByClassNames(projectId: Long, classNames: List<String>): Int

    /**
     * Only rows not in state DELETED are moved to the new class name; each moved row is marked
     * dirty and PENDING.
     */
    @Query("UPDATE students SET className = :newClassName, updatedAt = CAST(strftime('%s', 'now') AS INTEGER), isDirty = 1, uploadState = 'PENDING' WHERE projectId = :projectId AND className = :oldClassName AND uploadState != 'DELETED'")
    suspend fun renameClass(projectId: Long, oldClassName: String, newClassName: String): Int

    /**
     * Removes the rows outright, leaving no DELETED marker for a sync.
     */
    @Query("DELETE FROM students WHERE id IN (:studentIds)")
    suspend fun deleteStudentsByIds(studentIds: List<Long>): Int

    @Query("DELETE FROM students WHERE projectId = :projectId AND className IN (:classNames)")
    suspend fun deleteStudentsByClassNames(projectId: Long, classNames: List<String>): Int
}
