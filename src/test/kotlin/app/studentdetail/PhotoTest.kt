/*
 * Tests the photo flow on the student and teacher detail screens: a gallery pick with crop, the
 * in-app camera, the image editor's slider, and removal. Each test signs in with the fixture's
 * school and seeds the project before acting. `pickAndCrop` answers the gallery and crop
 * activities by handing results back through the activity's shadow. `photoOf` checks the stored
 * file name against its pattern and locates the file under the project folder. The checks then
 * look at the screen's descriptions, the file on disk and the row's JSON.
 */
package app.studentdetail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import androidx.activity.ComponentActivity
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
import com.canhub.cropper.CropImage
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, stopped in
     * `stop`.
     */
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
        // The row must name a file of the form photo_<digits>_<digits>.png; the assertion message
        // shows the actual name.
        assertTrue(fileName, fileName.matches(Regex("photo_\\d+_\\d+\\.png")))
        return File(DetailFixture.projectDir, fileName)
    }

    /**
     * Picks a picture in the gallery and answers the crop screen with a cropped picture, as
     * CropImageActivity returns it (the crop screen itself needs EGL, which Robolectric lacks).
     */
    private fun Activity.pickAndCrop() {
        // `tap` does not drive the looper, so one `advance` runs the click before the started
        // gallery intent is read.
        tap("Photo Gallery")
        advance()
        val shadow = shadowOf(this)
        // Takes the recorded start request, which must be a content pick.
        val pick = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = DetailFixture.picture()
        // Answers the pick with the red picture's URI as the result data.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        advance()
        // After the pick, the app starts the crop activity, checked here by class name.
        val crop = shadow.nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component?.className)
        // The result pairs the red original with a separate blue picture as the cropped image, and
        // its rectangles match the 40×30 size.
        val cropped = CropImage.ActivityResult(picked, DetailFixture.picture(Color.BLUE), null, FloatArray(8), Rect(0, 0, 40, 30), 0, Rect(0, 0, 40, 30), 1)
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))
    }

    @Test
    fun aPickedAndCroppedPictureIsSavedUnderTheProjectAndShown() {
        val app = openStudent()
        app.pickAndCrop()
        waitFor { app.descriptions().contains("Student Photo") }
        assertTrue(photoOf("Asha").exists())
        // Saving the photo records a PHOTO entry under the row's `_timestamps`.
        assertTrue(JSONObject(DetailFixture.row("Asha").rawRowJson).getJSONObject("_timestamps").has("PHOTO"))

        (app as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        advance()
        (app as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        app.open("Teachers", "Meena")
        app.pickAndCrop()
        waitFor { app.descriptions().contains("Teacher Photo") }
        assertTrue(photoOf("Meena").exists())
    }

    @Test
    fun theCameraPictureIsSavedTheSameWay() {
        // Granted before opening, so the camera view opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val app = openStudent()
        app.click("Take Photo")
        waitFor { app.descriptions().contains("Close Camera") }
        // This second "Take Photo" is the capture control inside the open camera view.
        app.tap("Take Photo")
        waitFor { app.descriptions().contains("Student Photo") }
        assertTrue(photoOf("Asha").exists())
    }

    @Test
    fun theImageEditorSlidersChangeTheSavedFile() {
        val app = openStudent()
        app.pickAndCrop()
        waitFor { app.descriptions().contains("Student Photo") }
        val photo = photoOf("Asha")
        val before = photo.readBytes()

        app.click("Student Photo")
        waitFor { app.descriptions().contains("Editing Image") }
        // Takes the first node with a progress range as the slider and sets it to 60.
        val brightness = app.nodes().first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        brightness.config[SemanticsActions.SetProgress].action!!(60f)
        advance()
        app.tap("Save")
        waitFor { !app.descriptions().contains("Editing Image") }
        // Compared as lists, because arrays compare by identity.
        assertNotEquals(before.toList(), photo.readBytes().toList())
    }

    @Test
    fun clearingThePhotoLeavesTheOtherFields() {
        val app = openTeacher()
        app.pickAndCrop()
        waitFor { app.descriptions().contains("Teacher Photo") }
        val photo = photoOf("Meena")

        // Removing the photo deletes the file, and the wait lasts until it is gone.
        app.tap("Remove Photo")
        waitFor { !photo.exists() }
        val row = DetailFixture.row("Meena")
        assertEquals("", row.photoFileName)
        // The row's file name is blanked while its other fields, here SUBJECT, are kept.
        assertEquals("Maths", JSONObject(row.rawRowJson).getString("SUBJECT"))
    }
}
