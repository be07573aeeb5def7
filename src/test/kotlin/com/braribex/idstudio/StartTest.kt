package com.braribex.idstudio

import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import com.braribex.idstudio.di.DatabaseModule
import com.braribex.idstudio.testing.currentScreen
import com.braribex.idstudio.testing.launchApp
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

    private fun screensShown(): List<String> = ShadowLog.getLogsForTag("FirebaseCrashlytics")
        .filter { it.msg.startsWith("screen_name = ") }.map { it.msg.removePrefix("screen_name = ") }

    @Test
    fun firstStartShowsSplashThenSignIn() {
        val activity = launchApp()
        assertEquals(listOf("splash", "signin"), screensShown().distinct())
        assertTrue(activity.texts().toString(), "Sign in with Google" in activity.texts())
    }

    @Test
    fun startBehindTheLicenceCheckShowsHome() {
        signIn(server)
        val activity = launchApp()
        assertEquals("home", currentScreen())
        assertTrue(activity.texts().toString(), "ID Studio" in activity.texts())
    }

    // The signed-in school's project, with a student in 5A and a teacher: every route of the graph
    // opens on its own screen.
    @Test
    fun everyRouteOpens() {
        signIn(server)
        val (projectId, studentId, teacherId) = runBlocking {
            val db = DatabaseModule.provideAppDatabase(context)
            val repository = ProjectRepository(DatabaseModule.provideProjectDao(db), DatabaseModule.provideClassDao(db), DatabaseModule.provideStudentDao(db), StudentCsvImporter(), ProjectFileStorage(context))
            val csv = File.createTempFile("school", ".csv").apply { writeText("CLASS,STUDENT_NAME\n5A,Asha\nTeachers,Mr Rao\n") }
            val id = repository.importProject(csv, null, false, "Test School", "test-school")
            val ids = listOf(repository.getStudentsByClass(id, "5A").first().single().id, repository.getStudentsByClass(id, "Teachers").first().single().id)
            db.close()
            Triple(id, ids[0], ids[1])
        }
        val image = URLEncoder.encode(File(context.filesDir, "photo.png").apply { writeBytes(ByteArray(0)) }.toURI().toString(), "UTF-8")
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
            "teacher/$projectId/$teacherId" to "teacher/{projectId}/{studentId}",
            "image_editor?imageUri=$image" to "image_editor?imageUri={imageUri}",
            "settings" to "settings"
        )
        for ((route, pattern) in routes) {
            val activity = launchApp(route)
            assertEquals(route, pattern, currentScreen())
            assertTrue(route, activity.texts().isNotEmpty())
            activity.finish()
        }
    }
}
