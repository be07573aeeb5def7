package app.update.ui

import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import auth.AuthSessionStore
import com.braribex.idstudio.testing.advance
import com.braribex.idstudio.testing.click
import com.braribex.idstudio.testing.currentScreen
import com.braribex.idstudio.testing.launchApp
import com.braribex.idstudio.testing.pauseAndResume
import com.braribex.idstudio.testing.signIn
import com.braribex.idstudio.testing.startServer
import com.braribex.idstudio.testing.texts
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.braribex.idstudio.IDStudioApplication
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLog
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

// The update check at start (splash) and from settings, against the stub server's update.json.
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
        // The APK's address goes to the app that fetches it; back from that app, the download is offered again.
        activity.click("Download Update")
        assertEquals("${server.baseUrl}app.apk", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.texts().toString(), "Downloading..." in activity.texts())
        pauseAndResume()
        assertTrue(activity.texts().toString(), "Download Update" in activity.texts())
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

    // The background check: the app's start schedules UpdateCheckWorker as unique daily work. WorkManager, configured
    // by the app with its Hilt worker factory, builds it with its UpdateRepository and runs it to success (a silent
    // check doesn't retry); the periodic work is then ENQUEUED again for the next day. A second start keeps that one.
    @Test
    fun appStartSchedulesTheDailyUpdateCheck() {
        offer(26, false)
        val app = RuntimeEnvironment.getApplication()
        // WorkManager is one instance a process, and Robolectric's process outlives a test: an earlier test's app
        // holds it. It is let go, and this app starts again (its injection runs once) to get its own.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        app.onCreate()
        val workManager = WorkManager.getInstance(app)
        fun work() = workManager.getWorkInfosForUniqueWork(IDStudioApplication.UPDATE_CHECK_WORK).get().single()
        fun ran() = ShadowLog.getLogs().any { "Worker result SUCCESS for Work [ id=${work().id}" in it.msg }
        waitFor({ "${work()}" }) { ran() && work().state == WorkInfo.State.ENQUEUED }
        assertTrue("${work()}", work().nextScheduleTimeMillis > System.currentTimeMillis() + TimeUnit.HOURS.toMillis(23))
        val id = work().id
        app.onCreate()
        assertEquals(listOf(id), workManager.getWorkInfosForUniqueWork(IDStudioApplication.UPDATE_CHECK_WORK).get().map { it.id })
    }
}
