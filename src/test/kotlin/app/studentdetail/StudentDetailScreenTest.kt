package app.studentdetail

import com.braribex.idstudio.testing.advance
import com.braribex.idstudio.testing.click
import com.braribex.idstudio.testing.launchApp
import com.braribex.idstudio.testing.signIn
import com.braribex.idstudio.testing.startServer
import com.braribex.idstudio.testing.texts
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.IdStudioServer

@RunWith(RobolectricTestRunner::class)
class StudentDetailScreenTest {
    private val server: IdStudioServer = startServer()

    @After
    fun stop() {
        runCatching { server.stop() }
    }

    private fun csv() = File(DetailFixture.projectDir, "green-school.csv").readText()

    @Test
    fun anEditedStudentIsSavedToItsRowTheCsvAndTheServer() {
        signIn(server, schoolName = DetailFixture.SCHOOL)
        DetailFixture.seed()
        val app = launchApp()
        app.open(DetailFixture.SCHOOL, "5A", "Asha")

        app.setField("FATHER NAME", "Ravi Kumar")
        app.tap("Edit")
        waitFor { app.texts().contains("✅ Student saved successfully!") }

        assertTrue(csv().contains("Asha,Ravi Kumar,9876543210"))
        val row = DetailFixture.row("Asha")
        assertTrue(row.rawRowJson.contains("\"FATHER NAME\":\"Ravi Kumar\""))
        assertTrue(JSONObject(row.rawRowJson).getJSONObject("_timestamps").has("FATHER NAME"))
        assertFalse("pushed to the server", row.isDirty)

        advance()
        app.click("Asha")
        assertEquals("Ravi Kumar", app.fieldValue("FATHER NAME"))
    }

    @Test
    fun withTheServerStoppedTheEditIsKeptLocallyWithTheMessage() {
        signIn(server, schoolName = DetailFixture.SCHOOL)
        DetailFixture.seed()
        val app = launchApp()
        app.open(DetailFixture.SCHOOL, "5A", "Asha")
        server.stop()

        app.setField("FATHER NAME", "Ravi K")
        app.tap("Edit")
        waitFor { app.texts().contains("Saved locally ✓ (Not Pushed)") }

        assertTrue(csv().contains("Asha,Ravi K,9876543210"))
        assertTrue(DetailFixture.row("Asha").isDirty)
    }
}
