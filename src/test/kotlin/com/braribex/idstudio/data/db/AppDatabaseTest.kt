/*
 * Checks the Room database provided by DatabaseModule on the Robolectric application. It covers
 * classes replaced by project and name, class names matched regardless of case in rename, delete
 * and lookup, project deletion cascading to classes and students, and which student rows count as
 * dirty. Each test instance opens one database, takes its three DAOs from it, and closes it after
 * the test.
 */
package com.braribex.idstudio.data.db

import android.app.Application
import com.braribex.idstudio.di.DatabaseModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication())
    private val projectDao = DatabaseModule.provideProjectDao(db)
    private val classDao = DatabaseModule.provideClassDao(db)
    private val studentDao = DatabaseModule.provideStudentDao(db)

    @After
    fun close() = db.close()

    /**
     * insertProject's result is used as the new project's id by the tests.
     */
    private suspend fun newProject(slug: String) = projectDao.insertProject(
        ProjectEntity(
            displayName = slug, slug = slug, projectFolderPath = "/p/$slug", csvFilePath = "/p/$slug.csv",
            xlsxFilePath = null, createdAt = 1, updatedAt = 1, lastOpenedAt = 1, csvHeadersJson = "[]", csvModifiedAt = 1
        )
    )

    /**
     * Every student gets row index 1 and, by default, class 5A; only the name tells them apart.
     */
    private fun student(projectId: Long, name: String, className: String = "5A") = StudentEntity(
        projectId = projectId, rowIndex = 1, className = className, studentName = name, fatherName = "",
        mobileNumber = "", address = "", photoFileName = "", rawRowJson = "{}", updatedAt = 1
    )

    @Test
    fun classCountsReplaceByNameAndFollowTheirProject() = runBlocking {
        val projectId = newProject("school")
        assertEquals("school", projectDao.getProjectBySlug("school")!!.displayName)
        classDao.insertClasses(listOf(ClassEntity(projectId = projectId, className = "5A", studentCount = 1)))
        val stored = classDao.getClassesByProjectId(projectId).first().single()
        // A copy with a new count, and a fresh row under the same name, both overwrite the class.
        classDao.insertClasses(listOf(stored.copy(studentCount = 2)))
        assertEquals(listOf(2), classDao.getClassesByProjectId(projectId).first().map { it.studentCount })
        // A fresh row with no id but the same project and name still replaces the class, leaving
        // one row with count 7.
        classDao.insertClasses(listOf(ClassEntity(projectId = projectId, className = "5A", studentCount = 7)))
        assertEquals(listOf(7), classDao.getClassesByProjectIds(listOf(projectId)).map { it.studentCount })

        // "5a" matches the stored "5A", so renaming ignores case.
        classDao.renameClass(projectId, "5a", "5B")
        classDao.insertClasses(listOf(ClassEntity(projectId = projectId, className = "6C")))
        // Likewise "6c" deletes "6C", leaving only 5B.
        classDao.deleteClassesByNames(projectId, listOf("6c"))
        assertEquals(listOf("5B"), classDao.getClassesByProjectId(projectId).first().map { it.className })

        studentDao.insertStudent(student(projectId, "Asha"))
        // Deleting the project also removes its classes and every student row, soft-deleted ones
        // included.
        projectDao.deleteProjectById(projectId)
        assertNull(projectDao.getProjectById(projectId).first())
        assertTrue(classDao.getClassesByProjectId(projectId).first().isEmpty())
        assertTrue(studentDao.getAllStudentsByProjectIdIncludingDeleted(projectId).isEmpty())
    }

    @Test
    fun dirtyRowsAreTheUnsentOnesAndSoftDeletesStayInThem() = runBlocking {
        val projectId = newProject("school")
        studentDao.insertStudents(listOf(student(projectId, "Asha"), student(projectId, "Bala"), student(projectId, "Chitra")))
        // The lowercase "5a" still finds class 5A. The destructuring relies on the rows coming
        // back in the order Asha, Bala, Chitra.
        val (asha, bala, chitra) = studentDao.getStudentsByClass(projectId, "5a").first()
        // Marking Bala and Chitra as uploaded leaves Asha as the only dirty row.
        studentDao.updateUploadState(projectId, bala.syncId, "UPLOADED", false, 10)
        studentDao.updateUploadState(projectId, chitra.syncId, "UPLOADED", false, 10)
        assertEquals(listOf(asha.syncId), studentDao.getDirtyStudents().map { it.syncId })

        // A soft delete makes Chitra dirty again so the deletion can be sent.
        studentDao.markStudentsAsDeleted(listOf(chitra.id))
        assertEquals(setOf(asha.syncId, chitra.syncId), studentDao.getDirtyStudents().map { it.syncId }.toSet())
        // Soft-deleted rows drop out of the class listing, but all three rows stay stored.
        assertEquals(listOf("Asha", "Bala"), studentDao.getStudentsByClass(projectId, "5A").first().map { it.studentName })
        assertEquals(3, studentDao.getAllStudentsByProjectIdIncludingDeleted(projectId).size)
    }
}
