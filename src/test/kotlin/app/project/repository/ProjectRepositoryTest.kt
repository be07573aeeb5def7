package app.project.repository

import android.app.Application
import com.braribex.idstudio.di.DatabaseModule
import com.braribex.idstudio.domain.model.TeacherField
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import studentcsv.StudentCsvImporter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProjectRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = DatabaseModule.provideAppDatabase(context)
    private val studentDao = DatabaseModule.provideStudentDao(db)
    private val repository = ProjectRepository(
        DatabaseModule.provideProjectDao(db), DatabaseModule.provideClassDao(db), studentDao,
        StudentCsvImporter(), ProjectFileStorage(context)
    )

    @After
    fun close() = db.close()

    private fun csv(text: String) = File.createTempFile("import", ".csv").apply { writeText(text) }

    @Test
    fun importedProjectIsObservedWithItsClassesAndKeepsSyncIdsOnReimport() = runBlocking {
        val source = csv("Class,Student Name,Father Name\n5A,Asha,Ravi\n5A,Bala,Kumar\n6B,Chitra,Mohan\n")
        val id = repository.importProject(source, null, false, "Green School", "green-school")

        val project = repository.observeProject(id).first()!!
        assertEquals("Green School", project.displayName)
        assertEquals(listOf("CLASS", "STUDENT NAME", "FATHER NAME", "_SYNC_ID"), project.csvHeaders)
        assertEquals(File(context.filesDir, "ID Studio/green-school/green-school.csv").path, project.csvFilePath)
        val counts = repository.classDao.getClassesByProjectId(id).first().associate { it.className to it.studentCount }
        assertEquals(mapOf("5A" to 2, "6B" to 1), counts)
        val syncIds = studentDao.getStudentsByProjectId(id).associate { it.studentName to it.syncId }
        val fiveA = repository.getStudentsByClass(id, "5A").first()
        assertEquals(listOf("Asha" to "Ravi", "Bala" to "Kumar"), fiveA.map { it.studentName to it.fatherName })
        assertEquals(syncIds["Asha"], fiveA[0].rawRowMap["_SYNC_ID"])

        // The same file again updates the project in place; matched students keep their sync ids,
        // and the project keeps its schema.
        repository.updateStudentSchema(id, listOf(TeacherField("Blood Group")))
        assertEquals(id, repository.importProject(source, null, false, "Green School", "green-school"))
        assertEquals(listOf("Blood Group"), repository.observeProject(id).first()!!.studentSchema.map { it.name })
        assertEquals(syncIds, studentDao.getStudentsByProjectId(id).associate { it.studentName to it.syncId })
        assertEquals(counts, repository.classDao.getClassesByProjectId(id).first().associate { it.className to it.studentCount })
    }

    @Test
    fun aNewSchemaFieldWidensTheProjectCsv() = runBlocking {
        val id = repository.importProject(csv("CLASS,STUDENT_NAME\n5A,Asha\n"), null, false, "School", "school")
        repository.updateStudentSchema(id, listOf(TeacherField("Blood Group")))

        val project = repository.observeProject(id).first()!!
        assertEquals(listOf("Blood Group"), project.studentSchema.map { it.name })
        val lines = File(project.csvFilePath).readLines()
        assertEquals("CLASS,STUDENT_NAME,_SYNC_ID,BLOOD GROUP", lines[0])
        val syncId = studentDao.getStudentsByProjectId(id).single().syncId
        assertEquals("5A,Asha,$syncId,", lines[1])
    }
}
