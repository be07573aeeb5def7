/*
 * Room access to the projects table. Writes are suspend calls that return the new row id or the
 * number of rows affected. The list and by-id reads are Flows that Room re-emits whenever the
 * table changes.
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
interface ProjectDao {
    /**
     * A row that clashes on a key is replaced rather than failing; the result is the inserted row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProject(project: ProjectEntity): Long

    @Update
    suspend fun updateProject(project: ProjectEntity): Int

    @Delete
    suspend fun deleteProject(project: ProjectEntity): Int

    @Query("SELECT * FROM projects ORDER BY lastOpenedAt DESC")
    fun getAllProjects(): Flow<List<ProjectEntity>>

    @Query("SELECT * FROM projects WHERE id = :projectId")
    fun getProjectById(projectId: Long): Flow<ProjectEntity?>

    @Query("SELECT * FROM projects WHERE slug = :slug LIMIT 1")
    suspend fun getProjectBySlug(slug: String): ProjectEntity?

    @Query("DELETE FROM projects WHERE id = :projectId")
    suspend fun deleteProjectById(projectId: Long): Int

    /**
     * Each deleted project also removes its classes rows, through ClassEntity's cascading foreign
     * key.
     */
    @Query("DELETE FROM projects")
    suspend fun deleteAllProjects(): Int
}
