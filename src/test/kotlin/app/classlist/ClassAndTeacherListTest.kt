/*
 * Robolectric end-to-end tests of a project's class and teacher lists, run against a local test
 * server. Each test signs in, seeds the fixture project plus a second 5A student, launches the app
 * and drives it by visible text and labels. Results are checked on screen, in the project's CSV
 * files on disk, and in the rows the fixture reads back from the database.
 */
package app.classlist

import android.app.Activity
import app.studentdetail.DetailFixture
import app.studentdetail.fieldValue
import app.studentdetail.open
import app.studentdetail.setField
import app.studentdetail.settle
import app.studentdetail.tap
import app.studentdetail.waitFor
import app.studentdetail.waitForText
import com.braribex.idstudio.data.db.StudentEntity
import com.braribex.idstudio.di.DatabaseModule
import com.braribex.idstudio.testing.click
import com.braribex.idstudio.testing.launchApp
import com.braribex.idstudio.testing.longClick
import com.braribex.idstudio.testing.signIn
import com.braribex.idstudio.testing.startServer
import com.braribex.idstudio.testing.texts
import com.braribex.idstudio.testing.type
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClassAndTeacherListTest {
    private val server = startServer()

    @Before
    fun seed() {
        signIn(server, schoolName = DetailFixture.SCHOOL)
        val projectId = DetailFixture.seed()
        // A second student in 5A beside the fixture's Asha.
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication())
        // This database is built outside Hilt, so it is closed here even when the insert throws.
        try {
            runBlocking {
                // The raw row uses the spaced column names STUDENT NAME and FATHER NAME, the same
                // labels the detail screen's fields are set by.
                DatabaseModule.provideStudentDao(db).insertStudent(
                    StudentEntity(
                        projectId = projectId, rowIndex = 2, className = "5A", studentName = "Bala", fatherName = "Kumar", mobileNumber = "",
                        address = "", photoFileName = "", rawRowJson = """{"CLASS":"5A","STUDENT NAME":"Bala","FATHER NAME":"Kumar","MOBILE":""}""", updatedAt = 1L
                    )
                )
            }
        } finally {
            db.close()
        }
    }

    @After
    fun stop() = server.stop()

    /**
     * The student CSV by default; teachers live in a separate file with the _teachers suffix.
     */
    private fun csv(name: String = "green-school.csv") = File(DetailFixture.projectDir, name).readText()

    private fun openClass(name: String): Activity = launchApp().apply { open(DetailFixture.SCHOOL, name) }

    @Test
    fun aClassListsItsStudentsAndSearchFindsOne() {
        val app = openClass("5A")
        app.waitForText("Bala")
        assertTrue(app.texts().contains("Asha"))

        app.click("Search")
        app.type("Bal")
        // Typing Bal must keep Bala and drop Asha, which shows the search filters rather than just
        // scrolling.
        waitFor({ "${app.texts()}" }) { app.texts().contains("Bala") && !app.texts().contains("Asha") }
    }

    @Test
    fun aQuickAddedStudentIsEditedSavedAndShowsAfterReopeningAndInTheCsv() {
        val app = openClass("5A")
        app.waitForText("Asha")
        app.click("Expand Actions")
        app.click("Add Student")
        app.type("Chitra")
        app.click("OK")
        app.waitForText("FATHER NAME")
        settle()

        app.setField("FATHER NAME", "Mohan")
        // The save button is found by its Edit icon label.
        app.tap("Edit")
        app.waitForText("✅ Student saved successfully!")
        // Expects the new row to end with Mohan followed by exactly one empty trailing column.
        assertTrue(csv(), csv().lines().any { it.endsWith(",Mohan,") })

        // Finishing and relaunching makes the value come back from storage instead of from the
        // screen that was still open.
        app.finish()
        val reopened = openClass("5A").apply { open("Chitra") }
        // runCatching lets the poll retry while the field is not yet on screen.
        waitFor { runCatching { reopened.fieldValue("FATHER NAME") }.getOrNull() == "Mohan" }
    }

    @Test
    fun theTeachersListShowsTheProjectsTeachersAndAnAddedTeacherIsSaved() {
        // Teachers is opened through the same path as a class name, and its list shows the
        // project's teachers.
        val app = openClass("Teachers")
        app.waitForText("Meena")
        app.click("Expand Actions")
        app.click("Add Teacher")
        app.waitForText("Subject")

        app.setField("Name", "Kiran")
        app.setField("Subject", "Art")
        app.tap("Edit")
        app.waitForText("✅ Teacher saved successfully!")
        val teachers = csv("green-school_teachers.csv")
        // Name and Subject must be adjacent columns, in that order, in the teachers CSV.
        assertTrue(teachers, teachers.contains("Kiran,Art"))

        app.finish()
        val reopened = openClass("Teachers").apply { open("Kiran") }
        waitFor { runCatching { reopened.fieldValue("Subject") }.getOrNull() == "Art" }
    }

    @Test
    fun selectedStudentsAreDeletedHereAndOnTheServer() {
        val app = openClass("5A")
        app.waitForText("Asha")
        // The first long press starts the selection and the second adds Bala to it.
        app.longClick("Asha")
        app.longClick("Bala")
        app.click("Delete Selected")
        // Confirms the deletion in the dialog that Delete Selected opens.
        app.click("Delete")

        // Marked deleted, then removed once the server's delete went through.
        waitFor({ "${DetailFixture.rows().map { it.studentName }}" }) { DetailFixture.rows().none { it.className == "5A" } }
        // The screen is checked separately, since the rows leave the database only after the
        // server's delete succeeds.
        waitFor { !app.texts().contains("Asha") && !app.texts().contains("Bala") }
        // The CSV must also lose the deleted student.
        assertFalse(csv(), csv().contains("Asha"))
    }

    @Test
    fun selectedTeachersAreDeletedWithTheirProjectsId() {
        val app = openClass("Teachers")
        app.waitForText("Meena")
        app.longClick("Meena")
        app.click("Delete Selected")
        app.click("Delete")

        // Meena is looked for by studentName in the same rows the students use.
        waitFor({ "${DetailFixture.rows().map { it.studentName }}" }) { DetailFixture.rows().none { it.studentName == "Meena" } }
        waitFor { !app.texts().contains("Meena") }
    }
}
