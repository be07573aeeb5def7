package teacherdetail

import app.studentdetail.DetailFixture
import app.studentdetail.fieldValue
import app.studentdetail.open
import app.studentdetail.setField
import app.studentdetail.tap
import app.studentdetail.waitFor
import com.braribex.idstudio.testing.advance
import com.braribex.idstudio.testing.click
import com.braribex.idstudio.testing.launchApp
import com.braribex.idstudio.testing.signIn
import com.braribex.idstudio.testing.startServer
import com.braribex.idstudio.testing.texts
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeacherDetailScreenTest {
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun anEditedTeacherIsSavedAndShowsAfterReopeningAndInTheTeachersCsv() {
        signIn(server, schoolName = DetailFixture.SCHOOL)
        DetailFixture.seed()
        val app = launchApp()
        app.open(DetailFixture.SCHOOL, "Teachers", "Meena")

        app.setField("Subject", "Science")
        app.tap("Edit")
        waitFor { app.texts().contains("✅ Teacher saved successfully!") }

        val row = DetailFixture.row("Meena")
        assertTrue(row.rawRowJson.contains("\"SUBJECT\":\"Science\""))
        assertTrue(File(DetailFixture.projectDir, "green-school_teachers.csv").readText().contains("Meena,Science"))

        advance()
        app.click("Meena")
        assertEquals("Science", app.fieldValue("Subject"))
    }
}
