/*
 * Drives the teacher and student schema editors, and the detail screens that use the schemas,
 * through the app's own screens. Each test first signs in against a fresh local test server. Each
 * then builds a project with `project()`, opens a route by name, acts on the screen, and reads the
 * result back through the repository, the `StudentDao` or the server's metadata endpoint. Saves
 * run on the app's own threads, so every check of stored data polls with `eventually` until the
 * value appears. `start` must run before any helper that needs `session`, and `stop` shuts the
 * server down after each test.
 */
package app.schema.ui

import android.app.Activity
import com.braribex.idstudio.data.db.StudentDao
import com.braribex.idstudio.data.db.StudentEntity
import com.braribex.idstudio.di.DatabaseModule
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.testing.call
import com.braribex.idstudio.testing.eventually
import com.braribex.idstudio.testing.repository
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
    /**
     * The Robolectric application, used by `students` to open the app's database from the test.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Created anew for each test in `start`; `serverMetadata` reads from it.
     */
    private lateinit var server: IdStudioServer
    /**
     * Holds the token that `serverMetadata` sends with its request.
     */
    private lateinit var session: AuthSession

    @Before
    fun start() {
        server = startServer()
        // Signing in needs the running server, so it comes after `startServer`.
        session = signIn(server)
    }

    @After
    fun stop() = server.stop()

    /**
     * Opens its own database handle for each call and runs `block` on its `StudentDao` inside
     * `runBlocking`. The `finally` closes the handle even when `block` throws. The caller gets
     * back whatever `block` returns, for example the map of houses in the removal test.
     */
    private fun <T> students(block: suspend (StudentDao) -> T): T = runBlocking {
        val db = DatabaseModule.provideAppDatabase(context)
        try { block(DatabaseModule.provideStudentDao(db)) } finally { db.close() }
    }

    // The signed-in school's project: one student and one teacher, each with a house. An imported
    // "Teachers" row becomes the class "Teachers (Imported)" (StudentCsvImporter), so the teacher is
    // stored as the app stores one, in the class "Teachers".
    private fun project(): Long {
        // Header plus a single row: class 5A, student Asha, house Red.
        val csv = File.createTempFile("school", ".csv").apply { writeText("CLASS,STUDENT_NAME,HOUSE\n5A,Asha,Red\n") }
        // The import returns the new project's id, which every route and query below uses.
        val id = repository { it.importProject(csv, null, false, "Test School", "test-school") }
        students {
            // The row's raw JSON gives the teacher house Blue, so the removal test can see that a
            // teacher's value is left alone.
            it.insertStudent(StudentEntity(projectId = id, rowIndex = 2, className = "Teachers", studentName = "Mr Rao", fatherName = "", mobileNumber = "",
                address = "", photoFileName = "", rawRowJson = """{"CLASS":"Teachers","STUDENT_NAME":"Mr Rao","HOUSE":"Blue"}""", updatedAt = 1L))
        }
        return id
    }

    /**
     * Takes only the first emission of the project flow; `!!` fails the test at once if the
     * project is not found.
     */
    private fun schemas(id: Long) = repository { it.observeProject(id).first()!! }

    private fun serverMetadata(): JSONObject {
        // The school name is URL-encoded (the space as %20) and the reply is parsed as a JSON
        // object.
        return JSONObject(server.call(session.token, "GET", "api/sync/metadata?schoolName=Test%20School"))
    }

    // The teacher editor's dialog: name, type from the menu, options for a dropdown.
    private fun Activity.addTeacherField(name: String, type: String = "Text", options: String? = null) {
        click("Add Field")
        type(name)
        // The default "Text" leaves the type menu alone; any other type opens "Type" and picks the
        // menu item with that label.
        if (type != "Text") { click("Type"); click(type) }
        if (options != null) type(options, 1)
        // Confirms the dialog, which adds the field to the editor's list.
        click("Add")
    }

    @Test
    fun teacherFieldsOfSeveralTypesAreAddedRenamedReorderedAndSaved() {
        val id = project()
        val editor = launchApp("schema_editor/$id")
        editor.addTeacherField("Subject")
        editor.addTeacherField("Joined", "Date")
        editor.addTeacherField("House", "Dropdown", "Red, Blue")
        // Clicks the first "Edit" on the screen, which is Subject's, since the expected result has
        // Subject renamed to "Main Subject".
        editor.click("Edit")
        editor.type("Main Subject")
        editor.click("Save")
        // Drags the first field's handle far down. The list [Main Subject, Joined, House] becomes
        // [Joined, House, Main Subject], the order checked below.
        editor.drag("Reorder", 2000f)
        editor.click("Save")

        val expected = listOf(TeacherField("Joined", "Date"), TeacherField("House", "Dropdown", listOf("Red", "Blue")), TeacherField("Main Subject"))
        // Polls until the saved teacher schema is non-empty. The empty student schema on the next
        // line shows that this editor writes only the teacher schema.
        assertEquals(expected, eventually({ schemas(id).teacherSchema }) { it.isNotEmpty() })
        assertEquals(emptyList<TeacherField>(), schemas(id).studentSchema)
    }

    @Test
    fun studentFieldsOfSeveralTypesAreSavedInTheirOrderOnTheStudentSchema() {
        val id = project()
        val editor = launchApp("student_schema_editor/$id")
        // The student editor's dialog confirms with "Save" and names its type menu "Field Type".
        // Only "Save Schema" stores the list.
        editor.click("Add Field"); editor.type("Blood Group"); editor.click("Save")
        editor.click("Add Field"); editor.type("Birthday"); editor.click("Field Type"); editor.click("Date"); editor.click("Save")
        // Moves Blood Group from first to last, giving [Birthday, Blood Group].
        editor.drag("Reorder", 2000f)
        editor.click("Save Schema")

        val expected = listOf(TeacherField("Birthday", "Date"), TeacherField("Blood Group"))
        assertEquals(expected, eventually({ schemas(id).studentSchema }) { it.isNotEmpty() })
        assertEquals(emptyList<TeacherField>(), schemas(id).teacherSchema)
    }

    @Test
    fun aReservedNameIsRefused() {
        val id = project()
        val editor = launchApp("schema_editor/$id")
        editor.addTeacherField("Full Name")
        editor.addTeacherField("Grade")
        // "Full Name" is refused: it never shows in the list, while "Grade" is added.
        assertFalse(editor.texts().contains("Full Name"))
        editor.click("Save")

        assertEquals(listOf(TeacherField("Grade")), eventually({ schemas(id).teacherSchema }) { it.isNotEmpty() })
    }

    @Test
    fun aRemovedStudentFieldsValuesAreClearedFromTheStudentsOnly() {
        val id = project()
        // Seeds a two-field student schema. The first "Delete field" on screen removes House.
        repository { it.updateStudentSchema(id, listOf(TeacherField("House"), TeacherField("Blood Group"))) }
        val editor = launchApp("student_schema_editor/$id")
        // The editor loads the schema on the app's own threads.
        eventually({ editor.descriptions() }) { "Delete field" in it }
        editor.click("Delete field")
        editor.click("Save Schema")

        val houses = eventually({
            // Maps each row's class to its HOUSE value. `opt` returns `JSONObject.NULL` when the
            // key holds a JSON null.
            students { dao -> dao.getStudentsByProjectId(id).associate { it.className to JSONObject(it.rawRowJson).opt("HOUSE") } }
        }) { it["5A"] == JSONObject.NULL }
        // Only the student in 5A loses the value: the teacher row in "Teachers" still reads Blue.
        assertEquals(mapOf("5A" to JSONObject.NULL, "Teachers" to "Blue"), houses)
        assertEquals(listOf(TeacherField("Blood Group")), schemas(id).studentSchema)
    }

    @Test
    fun lockingTheSchemaHidesItsEditsAndIsSaved() {
        val id = project()
        repository { it.updateTeacherSchema(id, listOf(TeacherField("Subject"))) }
        val editor = launchApp("schema_editor/$id")
        // Before locking, the field, its Edit button and the Draft status are all on screen.
        assertTrue(eventually({ editor.texts() }) { "Subject" in it }.containsAll(listOf("Subject", "Edit", "Schema Status: Draft")))
        editor.toggle()

        // The lock is stored first (Room, on its own threads), then shown.
        val texts = eventually({ editor.texts() }) { it.contains("Schema Status: Locked") }
        assertTrue(texts.toString(), texts.contains("Schema Status: Locked"))
        // Once locked, the Edit button, the Add Field action and the delete actions are all gone.
        assertFalse(editor.texts().contains("Edit"))
        assertFalse(editor.descriptions().contains("Add Field"))
        assertFalse(editor.descriptions().contains("Delete"))
        assertTrue(eventually({ schemas(id).isSchemaLocked }) { it })
    }

    @Test
    fun theServerHoldsTheSavedSchemaAndLock() {
        val id = project()
        repository { it.updateTeacherSchema(id, listOf(TeacherField("Subject"))) }
        val editor = launchApp("student_schema_editor/$id")
        // The field is only confirmed in the dialog; "Save Schema" is never clicked. The test
        // expects the lock toggle alone to get Bus Route onto the server.
        editor.click("Add Field"); editor.type("Bus Route"); editor.click("Save")
        editor.toggle()

        // Polls the server until it reports the lock. Each field is sent with its name, type and
        // options, and "options" is an empty array for a text field.
        val metadata = eventually({ serverMetadata() }) { it.getBoolean("isSchemaLocked") }
        assertEquals("""[{"name":"Bus Route","type":"Text","options":[]}]""", metadata.getString("studentSchemaJson"))
        assertEquals("""[{"name":"Subject","type":"Text","options":[]}]""", metadata.getString("teacherSchemaJson"))
    }

    @Test
    fun theDetailScreensShowTheSchemasFieldsInItsOrder() {
        val id = project()
        repository {
            it.updateStudentSchema(id, listOf(TeacherField("Birthday", "Date"), TeacherField("House")))
            it.updateTeacherSchema(id, listOf(TeacherField("Subject"), TeacherField("House", "Dropdown", listOf("Red", "Blue"))))
        }
        val rows = students { it.getStudentsByProjectId(id) }

        // The student screen shows its field labels upper-cased, while the teacher screen below
        // shows them as written. Filtering keeps screen order, so the list equality also checks
        // the order.
        val student = launchApp("student/${rows.single { it.className == "5A" }.id}")
        assertEquals(listOf("BIRTHDAY", "HOUSE"), eventually({ student.texts().filter { it in setOf("BIRTHDAY", "HOUSE") } }) { it.size == 2 })
        // The teacher route needs both the project id and the teacher row's id.
        val teacher = launchApp("teacher/$id/${rows.single { it.className == "Teachers" }.id}")
        assertEquals(listOf("Subject", "House"), eventually({ teacher.texts().filter { it in setOf("Subject", "House") } }) { it.size == 2 })
    }
}
