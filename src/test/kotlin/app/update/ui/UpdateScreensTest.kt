package app.update.ui

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import auth.AuthSessionStore
import com.braribex.idstudio.testing.advance
import com.braribex.idstudio.testing.click
import com.braribex.idstudio.testing.currentScreen
import com.braribex.idstudio.testing.launchApp
import com.braribex.idstudio.testing.signIn
import com.braribex.idstudio.testing.startServer
import com.braribex.idstudio.testing.texts
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.braribex.idstudio.update.worker.UpdateCheckWorker
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.IdStudioServer

// Issue 6: the update check at start (splash) and from settings, against the stub server's update.json.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class UpdateScreensTest {
    private val folder = Files.createTempDirectory("update").toFile()
    private lateinit var server: IdStudioServer

    @Before
    fun start() {
        // The DataStores outlive a test (one instance a process): each test starts signed out with default settings.
        runBlocking {
            AuthSessionStore(RuntimeEnvironment.getApplication()).clearPreferences()
        }
        server = startServer(folder)
    }

    @After
    fun stop() {
        server.stop()
        folder.deleteRecursively()
    }

    // The manifest's versionCode is 25.
    private fun offer(versionCode: Int, mandatory: Boolean) = File(folder, "update.json").writeText(
        """{"latestVersionCode":$versionCode,"latestVersionName":"2.6.0","apkUrl":"${server.baseUrl}app.apk",""" +
            """"changelog":["Faster sync","New export"],"mandatory":$mandatory}"""
    )

    private fun waitFor(what: () -> String, condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            advance(100)
            Thread.sleep(50)
        }
        assertTrue(what(), condition())
    }

    @Test
    fun mandatoryUpdateAtStartShowsTheForceUpdateScreen() {
        offer(26, true)
        val activity = launchApp()
        waitFor({ "${currentScreen()}" }) { currentScreen()?.startsWith("force_update") == true }
        waitFor({ activity.texts().toString() }) { "Update Required" in activity.texts() }
        assertTrue(activity.texts().toString(), activity.texts().any { "Faster sync\nNew export" in it })
    }

    @Test
    fun optionalUpdateAtStartIsSkippedToTheNextScreen() {
        offer(26, false)
        val activity = launchApp()
        waitFor({ "${currentScreen()}" }) { currentScreen()?.startsWith("optional_update") == true }
        waitFor({ activity.texts().toString() }) { "A new version of ID Studio is available." in activity.texts() }
        assertTrue(activity.texts().toString(), activity.texts().any { "Faster sync\nNew export" in it })
        activity.click("Later")
        // The start's own check may show the same offer over the route: each "Later" closes one.
        if (currentScreen()?.startsWith("optional_update") == true && "Later" in activity.texts()) activity.click("Later")
        waitFor({ "${currentScreen()}" }) { currentScreen() == "signin" }
    }

    @Test
    fun sameVersionGoesOnQuietly() {
        offer(25, true)
        val activity = launchApp()
        waitFor({ "${currentScreen()}" }) { currentScreen() == "signin" }
        assertFalse(activity.texts().toString(), "Update Required" in activity.texts())
        assertFalse(activity.texts().toString(), "A new version of ID Studio is available." in activity.texts())
    }

    // Settings' "Check for Updates": up to date is a toast, optional the update dialog, forced the update screen.
    @Test
    fun settingsCheckReportsEachResult() {
        signIn(server)
        offer(25, false)
        val activity = launchApp()
        waitFor({ "${currentScreen()}" }) { currentScreen() == "home" }
        activity.click("Settings")
        activity.click("Check for Updates")
        waitFor({ "${ShadowToast.getTextOfLatestToast()}" }) { ShadowToast.getTextOfLatestToast() == "App is up to date" }
        offer(26, false)
        activity.click("Check for Updates")
        waitFor({ activity.texts().toString() }) { "A new version of ID Studio is available." in activity.texts() }
        activity.click("Later")
        offer(26, true)
        activity.click("Check for Updates")
        waitFor({ activity.texts().toString() }) { "Update Required" in activity.texts() }
    }

    // The background check: WorkManager, configured by the app with its Hilt worker factory, builds
    // UpdateCheckWorker with its UpdateRepository and runs it to success (a silent check doesn't retry).
    @Test
    fun updateWorkerRunsThroughTheAppsWorkManager() {
        offer(26, false)
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val request = OneTimeWorkRequest.Builder(UpdateCheckWorker::class.java).build()
        workManager.enqueue(request).result.get()
        waitFor({ "${workManager.getWorkInfoById(request.id).get()}" }) { workManager.getWorkInfoById(request.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
    }
}
