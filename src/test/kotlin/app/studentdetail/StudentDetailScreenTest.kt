/*
 * Tests saving a field edited on the student detail screen. Each test signs in with the fixture's
 * school and seeds the project, then opens Asha and waits out the screen's background refresh.
 * With the server up, the edit reaches the row, the project's CSV and the server. With the server
 * stopped, the edit reaches the row and the CSV but stays marked as not pushed.
 */
package app.studentdetail

import com.braribex.idstudio.testing.signIn
import com.braribex.idstudio.testing.startServer
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.IdStudioServer

@RunWith(RobolectricTestRunner::class)
class StudentDetailScreenTest {
    private val server: IdStudioServer = startServer()

    @Before
    fun seed() {
        signIn(server, schoolName = DetailFixture.SCHOOL)
        DetailFixture.seed()
    }

    @After
    fun stop() {
        // The offline test stops the server itself, so a second stop may throw and is ignored.
        runCatching { server.stop() }
    }

    /**
     * The project's CSV, named after the project's slug.
     */
    private fun csv() = File(DetailFixture.projectDir, "green-school.csv").readText()

    @Test
    fun anEditedStudentIsSavedToItsRowTheCsvAndTheServer() {
        val app = openStudent()
        app.waitForText("FATHER NAME")
        settle()

        app.setField("FATHER NAME", "Ravi Kumar")
        // The button labelled "Edit" is what saves the change.
        app.tap("Edit")
        app.waitForText("✅ Student saved successfully!")

        // The CSV row keeps Asha's other columns, with the father's name changed in place.
        assertTrue(csv(), csv().contains("Asha,Ravi Kumar,9876543210"))
        val row = DetailFixture.row("Asha")
        assertTrue(row.rawRowJson.contains("\"FATHER NAME\":\"Ravi Kumar\""))
        assertTrue(JSONObject(row.rawRowJson).getJSONObject("_timestamps").has("FATHER NAME"))
        // `isDirty` false means the server accepted the change.
        assertFalse("pushed to the server", row.isDirty)

        app.finish()
        val reopened = openStudent()
        // The field may not exist until the screen loads, hence the `runCatching` inside the poll.
        waitFor { runCatching { reopened.fieldValue("FATHER NAME") }.getOrNull() == "Ravi Kumar" }
    }

    @Test
    fun withTheServerStoppedTheEditIsKeptLocallyWithTheMessage() {
        val app = openStudent()
        app.waitForText("FATHER NAME")
        settle()
        // Stopped only after `settle`, so the screen's opening refresh has already run and only
        // the save meets the stopped server.
        server.stop()

        app.setField("FATHER NAME", "Ravi K")
        app.tap("Edit")
        app.waitForText("Saved locally ✓ (Not Pushed)")

        assertTrue(csv(), csv().contains("Asha,Ravi K,9876543210"))
        // The row stays dirty, waiting to be pushed later.
        assertTrue(DetailFixture.row("Asha").isDirty)
        assertEquals("Ravi K", JSONObject(DetailFixture.row("Asha").rawRowJson).getString("FATHER NAME"))
    }
}
