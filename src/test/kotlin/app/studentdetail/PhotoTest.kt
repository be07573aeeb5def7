package app.studentdetail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.braribex.idstudio.testing.advance
import com.braribex.idstudio.testing.click
import com.braribex.idstudio.testing.descriptions
import com.braribex.idstudio.testing.launchApp
import com.braribex.idstudio.testing.nodes
import com.braribex.idstudio.testing.signIn
import com.braribex.idstudio.testing.startServer
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTest {
    private val server = startServer()

    @Before
    fun seed() {
        signIn(server, schoolName = DetailFixture.SCHOOL)
        DetailFixture.seed()
    }

    @After
    fun stop() = server.stop()

    private fun photoOf(name: String): File {
        val fileName = DetailFixture.row(name).photoFileName
        assertTrue(fileName, fileName.matches(Regex("photo_\\d+_\\d+\\.png")))
        return File(DetailFixture.projectDir, fileName)
    }

    /** Picks a picture in the gallery and crops it in the real crop screen. */
    private fun Activity.pickAndCrop() {
        tap("Photo Gallery")
        advance()
        val shadow = shadowOf(this)
        val pick = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(DetailFixture.picture()))
        advance()
        val crop = shadow.nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        val view = cropper.findViewById<CropImageView>(com.canhub.cropper.R.id.cropImageView)
        waitFor { view.wholeImageRect != null }
        cropper.cropImage()
        waitFor { cropper.isFinishing }
        shadow.receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
    }

    @Test
    fun aPickedAndCroppedPictureIsSavedUnderTheProjectAndShown() {
        val app = launchApp()
        app.open(DetailFixture.SCHOOL, "5A", "Asha")
        app.pickAndCrop()
        waitFor { app.descriptions().contains("Student Photo") }
        assertTrue(photoOf("Asha").exists())
        assertTrue(JSONObject(DetailFixture.row("Asha").rawRowJson).getJSONObject("_timestamps").has("PHOTO"))

        app.onBackPressedDispatcher.onBackPressed()
        advance()
        app.onBackPressedDispatcher.onBackPressed()
        app.open("Teachers", "Meena")
        app.pickAndCrop()
        waitFor { app.descriptions().contains("Teacher Photo") }
        assertTrue(photoOf("Meena").exists())
    }

    @Test
    fun theCameraPictureIsSavedTheSameWay() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val app = launchApp()
        app.open(DetailFixture.SCHOOL, "5A", "Asha")
        app.click("Take Photo")
        waitFor { app.descriptions().contains("Close Camera") }
        app.tap("Take Photo")
        waitFor { app.descriptions().contains("Student Photo") }
        assertTrue(photoOf("Asha").exists())
    }

    @Test
    fun theImageEditorSlidersChangeTheSavedFile() {
        val app = launchApp()
        app.open(DetailFixture.SCHOOL, "5A", "Asha")
        app.pickAndCrop()
        waitFor { app.descriptions().contains("Student Photo") }
        val photo = photoOf("Asha")
        val before = photo.readBytes()

        app.click("Student Photo")
        waitFor { app.descriptions().contains("Editing Image") }
        val brightness = app.nodes().first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        brightness.config[SemanticsActions.SetProgress].action!!(60f)
        advance()
        app.tap("Save")
        waitFor { !app.descriptions().contains("Editing Image") }
        assertNotEquals(before.toList(), photo.readBytes().toList())
    }

    @Test
    fun clearingThePhotoLeavesTheOtherFields() {
        val app = launchApp()
        app.open(DetailFixture.SCHOOL, "Teachers", "Meena")
        app.pickAndCrop()
        waitFor { app.descriptions().contains("Teacher Photo") }
        val photo = photoOf("Meena")

        app.tap("Remove Photo")
        waitFor { DetailFixture.row("Meena").photoFileName.isEmpty() }
        val row = DetailFixture.row("Meena")
        assertEquals("Maths", JSONObject(row.rawRowJson).getString("SUBJECT"))
        assertFalse(photo.exists())
    }
}
