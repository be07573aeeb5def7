package teacherdetail

import app.studentdetail.DetailFixture
import app.studentdetail.fieldValue
import app.studentdetail.openTeacher
import app.studentdetail.setField
import app.studentdetail.tap
import app.studentdetail.waitFor
import app.studentdetail.waitForText
import com.braribex.idstudio.testing.signIn
import com.braribex.idstudio.testing.startServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeacherDetailScreenTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own server,
     * and stop() shuts it down afterwards.
     */
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun anEditedTeacherIsSavedAndShowsAfterReopeningAndInTheTeachersCsv() {
        signIn(server, schoolName = DetailFixture.SCHOOL)
        DetailFixture.seed()
        val app = openTeacher()
        // Waits for the Subject label so that the field exists before setField writes into it.
        app.waitForText("Subject")

        app.setField("Subject", "Science")
        app.tap("Edit")
        app.waitForText("✅ Teacher saved successfully!")

        val row = DetailFixture.row("Meena")
        assertTrue(row.rawRowJson, row.rawRowJson.contains("\"SUBJECT\":\"Science\""))
        // The assertion message ties a clean row to the save having been pushed to the server.
        assertFalse("pushed to the server", row.isDirty)
        // Joins every .csv file in the project folder, so the check does not depend on the
        // export's file name; listFiles()!! fails the test if the folder is missing.
        val csv = DetailFixture.projectDir.listFiles()!!.filter { it.name.endsWith(".csv") }.joinToString("\n") { it.readText() }
        assertTrue(csv, csv.contains("Meena") && csv.contains("Science"))

        app.finish()
        val reopened = openTeacher()
        // runCatching turns a failed field lookup on the not-yet-loaded screen into null, which
        // counts as "not yet" rather than failing the test.
        waitFor { runCatching { reopened.fieldValue("Subject") }.getOrNull() == "Science" }
    }
}
