package com.braribex.idstudio

import app.project.repository.ProjectFileStorage
import auth.AuthSessionStore
import app.project.repository.ProjectRepository
import com.braribex.idstudio.di.DatabaseModule
import com.braribex.idstudio.testing.advance
import com.braribex.idstudio.testing.currentScreen
import com.braribex.idstudio.testing.eventually
import com.braribex.idstudio.testing.launchApp
import com.braribex.idstudio.testing.navController
import com.braribex.idstudio.testing.signIn
import com.braribex.idstudio.testing.startServer
import com.braribex.idstudio.testing.texts
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import server.IdStudioServer
import studentcsv.StudentCsvImporter

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: IdStudioServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() = server.stop()

    // The start decides on the app's own threads and the server: waits for the screen.
    private fun awaitScreen(route: String): String? {
        repeat(100) {
            if (currentScreen() == route) return route
            Thread.sleep(50)
            advance(100)
        }
        return currentScreen()
    }

    /**
     * Every screen the app logged, in order; the tests drop repeats with distinct().
     */
    private fun screensShown(): List<String> = ShadowLog.getLogsForTag("FirebaseCrashlytics")
        .filter { it.msg.startsWith("screen_name = ") }.map { it.msg.removePrefix("screen_name = ") }

    @Test
    fun firstStartShowsSplashThenSignIn() {
        // The auth DataStore outlives a test in this JVM: a first start has nothing in it.
        runBlocking { AuthSessionStore(context).clearPreferences() }
        val activity = launchApp()
        awaitScreen("signin")
        // Exactly these two screens in this order: an empty store never reaches key entry or home.
        assertEquals(listOf("splash", "signin"), screensShown().distinct())
        assertTrue(activity.texts().toString(), "Sign in with Google" in activity.texts())
    }

    // The stand-in server refuses every key, so a run behind the licence check opens home itself. Home's
    // revocation watch asks the server again after a minute; a refusal that isn't a 403/404 keeps the login.
    @Test
    fun startBehindTheLicenceCheckShowsHome() {
        signIn(server)
        val activity = launchApp("home")
        assertEquals("home", awaitScreen("home"))
        assertTrue(activity.texts().toString(), "ID Studio" in activity.texts())
        // Just past the one-minute watch, in frames.
        advance(61_000)
        // Real time for the server's answer to arrive, and frames to act on it.
        repeat(20) { Thread.sleep(50); advance(100) }
        assertEquals("home", currentScreen())
        // The refusal left the session signed in.
        assertTrue(runBlocking { AuthSessionStore(context).isSignedIn.first() })
    }

    // With a saved session and key, the splash checks the key with the server; its refusal (valid false, not a
    // revoked or expired key) keeps the session as coded, and home opens.
    @Test
    fun savedSessionIsCheckedAtTheStartThenHomeOpens() {
        signIn(server)
        launchApp()
        assertEquals("home", awaitScreen("home"))
        assertEquals(listOf("splash", "home"), screensShown().distinct())
    }

    // The signed-in school's project with a student in 5A: every route of the graph opens on its
    // own screen (the teacher page shows the same row).
    @Test
    fun everyRouteOpens() {
        signIn(server)
        val (projectId, studentId) = runBlocking {
            // Closed before any launch, so the app opens the database itself.
            val db = DatabaseModule.provideAppDatabase(context)
            val repository = ProjectRepository(DatabaseModule.provideProjectDao(db), DatabaseModule.provideClassDao(db), DatabaseModule.provideStudentDao(db), StudentCsvImporter(), ProjectFileStorage(context))
            // One class, 5A, with one student.
            val csv = File.createTempFile("school", ".csv").apply { writeText("CLASS,STUDENT_NAME\n5A,Asha\n") }
            val id = repository.importProject(csv, null, false, "Test School", "test-school")
            val studentId = repository.getStudentsByClass(id, "5A").first().single().id
            db.close()
            id to studentId
        }
        // An empty file's URI, URL-encoded so its slashes and colon don't split the route.
        val image = URLEncoder.encode(File(context.filesDir, "photo.png").apply { writeBytes(ByteArray(0)) }.toURI().toString(), "UTF-8")
        // Each concrete route maps to the graph pattern it must land on; both class routes share
        // one pattern.
        val routes = mapOf(
            "splash" to "splash",
            "signin" to "signin",
            "key_entry" to "key_entry",
            "force_update?apkUrl=https%3A%2F%2Flocalhost%2Fa.apk&releaseNotes=Fixes" to "force_update?apkUrl={apkUrl}&releaseNotes={releaseNotes}",
            "optional_update?apkUrl=https%3A%2F%2Flocalhost%2Fa.apk&releaseNotes=Fixes&nextDest=home" to "optional_update?apkUrl={apkUrl}&releaseNotes={releaseNotes}&nextDest={nextDest}",
            "home" to "home",
            "project/$projectId" to "project/{projectId}",
            "class/$projectId/5A" to "class/{projectId}/{className}",
            "class/$projectId/Teachers" to "class/{projectId}/{className}",
            "schema_editor/$projectId" to "schema_editor/{projectId}",
            "student_schema_editor/$projectId" to "student_schema_editor/{projectId}",
            "student/$studentId" to "student/{studentId}",
            "teacher/$projectId/$studentId" to "teacher/{projectId}/{studentId}",
            "image_editor?imageUri=$image" to "image_editor?imageUri={imageUri}",
            "settings" to "settings"
        )
        for ((route, pattern) in routes) {
            // A fresh activity for each route, finished at the end of its round.
            val activity = launchApp(route)
            // This activity's own graph: an earlier one's splash may still move on to home and log that screen.
            assertEquals(route, pattern, eventually({ activity.navController().currentDestination?.route }) { it == pattern })
            // The screen rendered some text.
            assertTrue(route, activity.texts().isNotEmpty())
            activity.finish()
        }
    }
}
