/*
 * Declares the queries on the classes table that ClassDao_Impl carries out. It offers a live flow
 * of one project's classes, a one-shot read across several projects, a replacing batch insert, and
 * deletes and a rename that match class names case-insensitively.
 */
package com.braribex.idstudio.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ClassDao {
    /**
     * The flow re-emits whenever the classes table changes, including changes that belong to other
     * projects.
     */
    @Query("SELECT * FROM classes WHERE projectId = :projectId ORDER BY className COLLATE NOCASE ASC")
    fun getClassesByProjectId(projectId: Long): Flow<List<ClassEntity>>

    /**
     * An empty id list becomes IN (), which SQLite accepts and which returns no rows.
     */
    @Query("SELECT * FROM classes WHERE projectId IN (:projectIds) ORDER BY className COLLATE NOCASE ASC")
    suspend fun getClassesByProjectIds(projectIds: List<Long>): List<ClassEntity>

    /**
     * REPLACE also fires on the unique (projectId, className) index, so a copy of a class with a
     * new count overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertClasses(classes: List<ClassEntity>): List<Long>

    /**
     * Names match case-insensitively, so "b" deletes a stored "B". An empty list deletes nothing;
     * the count returned is the number of rows removed.
     */
    @Query("DELETE FROM classes WHERE projectId = :projectId AND className COLLATE NOCASE IN (:classNames)")
    suspend fun deleteClassesByNames(projectId: Long, classNames: List<String>): Int

    @Query("DELETE FROM classes WHERE projectId = :projectId")
    suspend fun deleteClassesByProjectId(projectId: Long): Int

    /**
     * The match ignores case, so every stored row that differs from the old name only in case is
     * renamed; the return value counts them.
     */
    @Query("UPDATE classes SET className = :newClassName WHERE projectId = :projectId AND className COLLATE NOCASE = :oldClassName")
    suspend fun renameClass(projectId: Long, oldClassName: String?, newClassName: String): Int
}
