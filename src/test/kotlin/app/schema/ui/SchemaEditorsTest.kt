package app.schema.ui

import android.app.Activity
import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import com.braribex.idstudio.di.DatabaseModule
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.testing.advance
import com.braribex.idstudio.testing.click
import com.braribex.idstudio.testing.descriptions
import com.braribex.idstudio.testing.drag
import com.braribex.idstudio.testing.launchApp
import com.braribex.idstudio.testing.signIn
import com.braribex.idstudio.testing.startServer
import com.braribex.idstudio.testing.texts
import com.braribex.idstudio.testing.toggle
import com.braribex.idstudio.testing.type
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.AuthSession
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.IdStudioServer
import studentcsv.StudentCsvImporter

@RunWith(RobolectricTestRunner::class)
class SchemaEditorsTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: IdStudioServer
    private lateinit var session: AuthSession

    @Before
    fun start() {
        server = startServer()
        session = signIn(server)
    }

    @After
    fun stop() = server.stop()

    private fun <T> repository(block: suspend (ProjectRepository) -> T): T = runBlocking {
        val db = DatabaseModule.provideAppDatabase(context)
        try {
            block(ProjectRepository(DatabaseModule.provideProjectDao(db), DatabaseModule.provideClassDao(db), DatabaseModule.provideStudentDao(db), StudentCsvImporter(), ProjectFileStorage(context)))
        } finally {
            db.close()
        }
    }

    // The signed-in school's project: one student and one teacher, each with a house.
    private fun project(): Long = repository {
        val csv = File.createTempFile("school", ".csv").apply { writeText("CLASS,STUDENT_NAME,HOUSE\n5A,Asha,Red\nTeachers,Mr Rao,Blue\n") }
        it.importProject(csv, null, false, "Test School", "test-school")
    }

    // Saving runs on the app's own threads and the server: waits for its outcome.
    private fun <T> eventually(read: () -> T, until: (T) -> Boolean): T {
        repeat(100) {
            val value = read()
            if (until(value)) return value
            Thread.sleep(50)
            advance(100)
        }
        return read()
    }

    private fun schemas(id: Long) = repository { it.observeProject(id).first()!! }

    private fun serverMetadata(): JSONObject {
        val connection = URL(server.baseUrl + "api/sync/metadata?schoolName=Test%20School").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer ${session.token}")
        return JSONObject(connection.inputStream.reader().readText())
    }

    // The teacher editor's dialog: name, type from the menu, options for a dropdown.
    private fun Activity.addTeacherField(name: String, type: String = "Text", options: String? = null) {
        click("Add Field")
        type(name)
        if (type != "Text") { click("Type"); click(type) }
        if (options != null) type(options, 1)
        click("Add")
    }

    @Test
    fun teacherFieldsOfSeveralTypesAreAddedRenamedReorderedAndSaved() {
        val id = project()
        val editor = launchApp("schema_editor/$id")
        editor.addTeacherField("Subject")
        editor.addTeacherField("Joined", "Date")
        editor.addTeacherField("House", "Dropdown", "Red, Blue")
        editor.click("Edit")
        editor.type("Main Subject")
        editor.click("Save")
        editor.drag("Reorder", 2000f)
        editor.click("Save")

        val expected = listOf(TeacherField("Joined", "Date"), TeacherField("House", "Dropdown", listOf("Red", "Blue")), TeacherField("Main Subject"))
        assertEquals(expected, eventually({ schemas(id).teacherSchema }) { it.isNotEmpty() })
        assertEquals(emptyList<TeacherField>(), schemas(id).studentSchema)
    }

    @Test
    fun aReservedNameIsRefused() {
        val id = project()
        val editor = launchApp("schema_editor/$id")
        editor.addTeacherField("Full Name")
        editor.addTeacherField("Grade")
        assertFalse(editor.texts().contains("Full Name"))
        editor.click("Save")

        assertEquals(listOf(TeacherField("Grade")), eventually({ schemas(id).teacherSchema }) { it.isNotEmpty() })
    }

}
