/*
 * Runs sync tests between two simulated devices that share one in-process IdStudioServer and one
 * signed-in session. Each Device is a ContextWrapper with its own files and database folders. On
 * it the real DAOs, file storage, project repository and uploader are built, along with a pull
 * path (SchoolSyncRepository.runSync) and a push path (SyncRepository.syncAll). The signIn step
 * saves a server-issued token in the shared AuthSessionStore before each test body runs. Each test
 * changes rows on one device, pushes or pulls, and checks what the other device's database and
 * files then hold.
 */
package app.sync

import android.app.Application
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import auth.AuthSessionStore
import com.braribex.idstudio.auth.data.remote.GoogleAuthRequest
import com.braribex.idstudio.data.db.StudentEntity
import com.braribex.idstudio.di.DatabaseModule
import com.braribex.idstudio.di.NetworkModule
import com.braribex.idstudio.domain.model.TeacherField
import java.io.File
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.AuthSession
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.IdStudioServer
import studentcsv.StudentCsvImporter

/**
 * Two app data directories (each its own database and files) synced through one stand-in server,
 * signed in as the same teacher, each holding the school's project as key entry leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncThroughServerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for every test method, so each test gets a fresh server, which
     * stop() shuts afterwards.
     */
    private val server = IdStudioServer(0).start()
    private val sessionStore = AuthSessionStore(app)
    private val client = NetworkModule.provideOkHttpClient(sessionStore)
    private val api = run {
        // The URL property is set in this initializer before Retrofit is built, so the API is
        // created while the property names this test's server; stop() clears it again.
        System.setProperty("idstudio.server.url", server.baseUrl)
        NetworkModule.provideIdStudioApi(NetworkModule.provideRetrofit(client))
    }

    /**
     * Each Device keeps its data under a folder named after it, beside the app's files directory,
     * so two devices in one process never share a database or project files. cacheDir is not
     * overridden and stays shared, which is why the imported CSV file is named after the device.
     */
    private inner class Device(name: String, csv: String) : ContextWrapper(app) {
        private val root = File(app.filesDir.parentFile, name)
        override fun getFilesDir() = File(root, "files").apply { mkdirs() }
        override fun getDatabasePath(name: String) = File(root, "databases/$name").apply { parentFile!!.mkdirs() }
        override fun getApplicationContext() = this

        val db = DatabaseModule.provideAppDatabase(this)
        val studentDao = DatabaseModule.provideStudentDao(db)
        val classDao = DatabaseModule.provideClassDao(db)
        val projectDao = DatabaseModule.provideProjectDao(db)
        val storage = ProjectFileStorage(this)
        val projects = ProjectRepository(projectDao, classDao, studentDao, StudentCsvImporter(), storage)
        val exporter = ProjectCsvExporter(projects, studentDao, StudentCsvImporter())
        val uploader = StudentUploader(api, sessionStore, projectDao, studentDao, storage)
        val pull = SchoolSyncRepository(api, sessionStore, projectDao, studentDao, classDao, storage, exporter, client)
        val push = SyncRepository(projects, uploader, sessionStore, api, projectDao, studentDao, storage, ApiClient(projectDao, studentDao, storage))
        /**
         * Importing at construction gives every Device its project before any test step. All
         * devices pass the same project name and folder key, and later checks read photos from
         * storage's green_school folder.
         */
        val projectId = runBlocking {
            val source = File(cacheDir, "$name.csv").apply { writeText(csv) }
            projects.importProject(source, null, false, "Green School", "green_school")
        }

        /**
         * This includes rows marked deleted, so a row only drops out of this list once it is gone
         * from the table.
         */
        fun rows() = runBlocking { studentDao.getAllStudentsByProjectIdIncludingDeleted(projectId) }
        /**
         * single throws when no row, or more than one row, has that name, so a lookup by name
         * doubles as an assertion.
         */
        fun row(name: String) = rows().single { it.studentName == name }
        fun classCounts() = runBlocking { classDao.getClassesByProjectId(projectId).first().associate { it.className to it.studentCount } }

        /** A field edit as the detail screens save it: the value, its edit time, the row dirty. */
        fun edit(name: String, field: String, value: String, at: Long) = runBlocking {
            val row = row(name)
            // The value goes into rawRowJson under the field key, and its time goes into the
            // _timestamps object, which is created when the row has none. For example,
            // edit("Asha", "FATHER_NAME", "Ravi Kumar", t) sets FATHER_NAME and
            // _timestamps.FATHER_NAME = t.
            val json = JSONObject(row.rawRowJson).put(field, value)
            json.put("_timestamps", (json.optJSONObject("_timestamps") ?: JSONObject()).put(field, at))
            studentDao.updateStudent(row.copy(rawRowJson = json.toString(), isDirty = true, uploadState = "DIRTY"))
        }
    }

    private val empty = "CLASS,STUDENT NAME\n"

    @Before
    fun signIn() = runBlocking<Unit> {
        val claims = """{"email":"teacher@example.com","name":"Test Teacher"}"""
        // The token has three dot-separated parts; the middle one carries the claims,
        // base64url-encoded without padding. The server exchanges it for the session token that is
        // saved below.
        val idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".sig"
        val token = api.authenticateWithGoogle(GoogleAuthRequest(idToken)).token
        sessionStore.signIn(AuthSession(true, token, "teacher@example.com", "Test Teacher", "teacher@example.com"))
        // Waits at most 5 s for the store to emit the new token, so no sync starts before requests
        // can carry it.
        withTimeout(5_000) { sessionStore.sessionState.first { it?.token == token } }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("idstudio.server.url")
    }

    @Test
    fun studentAddedEditedAndGivenAPhotoOnOneDeviceArrivesWithThePhotoOnAFreshOne() = runBlocking {
        val a = Device("a", empty)
        val b = Device("b", empty)
        val added = StudentRepository(a.studentDao, a.classDao, a.projectDao, a.exporter, a.uploader)
            .addStudent(a.projectId, "5A", "Asha", "Ravi", "9876543210", "Main Road").getOrThrow()
        val picked = File(a.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val photo = StudentPhotoUpdater(a, a.storage, a.projects, a.studentDao, a.exporter)
            .updatePhoto(added, Uri.fromFile(picked), a.projectId).getOrThrow()
        a.edit("Asha", "FATHER_NAME", "Ravi Kumar", System.currentTimeMillis())
        a.push.syncAll()
        assertEquals("UPLOADED", a.row("Asha").uploadState)

        assertTrue(b.pull.runSync().isSuccess)
        val pulled = b.row("Asha")
        assertEquals(Triple("5A", "Ravi Kumar", photo), Triple(pulled.className, pulled.fatherName, pulled.photoFileName))
        // The photo bytes on b must equal a's, which shows the pull downloaded the file and not
        // only the row's file name.
        assertArrayEquals(File(a.storage.getProjectDir("green_school"), photo).readBytes(), File(b.storage.getProjectDir("green_school"), photo).readBytes())
        assertEquals(mapOf("5A" to 1), b.classCounts())
    }

    @Test
    fun fieldsEditedOnBothDevicesKeepTheNewerValueEach() = runBlocking<Unit> {
        val a = Device("a", "CLASS,STUDENT_NAME,FATHER_NAME\n5A,Asha,Ravi\n")
        val b = Device("b", empty)
        a.push.syncAll()
        b.pull.runSync()
        val now = System.currentTimeMillis()
        a.edit("Asha", "STUDENT_NAME", "Asha K", now)
        a.push.syncAll()
        // b's name edit is older than a's, its father edit is the newest.
        b.edit("Asha", "STUDENT_NAME", "Asha B", now - 60_000)
        b.edit("Asha", "FATHER_NAME", "Ravi Kumar", now + 60_000)

        // The newer edit wins per field. b takes a's name "Asha K" over its own older one, keeps
        // its newer father "Ravi Kumar", and the row stays DIRTY because that edit is not pushed
        // yet.
        b.pull.runSync()
        // The row is found by its new name, since the pull replaced b's name edit.
        assertEquals(Triple("Asha K", "Ravi Kumar", "DIRTY"), b.row("Asha K").let { Triple(it.studentName, it.fatherName, it.uploadState) })
        b.push.syncAll()
        a.pull.runSync()
        assertEquals("Asha K" to "Ravi Kumar", a.rows().single().let { it.studentName to it.fatherName })
    }

    @Test
    fun aPullTakesTheServersSchemaAndPushesOnlyTheOneTheServerLacks() = runBlocking {
        val a = Device("a", empty)
        val b = Device("b", empty)
        a.projects.updateTeacherSchema(a.projectId, listOf(TeacherField("Subject")))
        a.pull.runSync()
        b.projects.updateTeacherSchema(b.projectId, listOf(TeacherField("Room")))
        b.projects.updateStudentSchema(b.projectId, listOf(TeacherField("Bus Route")))

        // The server already holds a's teacher schema ("Subject"), so that schema comes down over
        // b's "Room". b's student schema, which the server lacks, goes up instead.
        b.pull.runSync()
        val metadata = api.getMetadata("Bearer ${sessionStore.sessionState.first()!!.token}", "Green School")
        val names = listOf(metadata.teacherSchemaJson, metadata.studentSchemaJson).map { JSONArray(it).getJSONObject(0).getString("name") }
        assertEquals(listOf("Subject", "Bus Route"), names)
    }

    @Test
    fun deletionsAndRenamesReachTheOtherDevice() = runBlocking {
        val a = Device("a", "CLASS,STUDENT_NAME\n5A,Asha\n5A,Bala\n6B,Chitra\n")
        val b = Device("b", empty)
        a.push.syncAll()
        b.pull.runSync()
        assertEquals(mapOf("5A" to 2, "6B" to 1), b.classCounts())

        // On a, Bala is removed, class 6B is deleted, and 5A is renamed to 5B. Because rows()
        // includes deleted rows, the single "Asha" shows the other rows are gone from a's table.
        ProjectCleanupRepository(a.studentDao, a.classDao, a.projectDao, sessionStore, api, a.exporter, a.storage)
            .removeStudents(a.projectId, setOf(a.row("Bala").id))
        ClassDeleter(a.classDao, a.studentDao, a.exporter, a.projects, sessionStore, api).deleteClasses(a.projectId, setOf("6B"))
        ClassRenamer(a.classDao, a.studentDao, a.exporter, a.projects, sessionStore, api).renameClass(a.projectId, "5A", "5B")
        assertEquals(listOf("Asha"), a.rows().map(StudentEntity::studentName))

        b.pull.runSync()
        assertEquals(listOf("Asha" to "5B"), b.rows().map { it.studentName to it.className })
        val counts = b.classCounts()
        assertEquals(1, counts["5B"])
        assertTrue("6B" !in counts)

        // A deleted project leaves the other device's pulled rows outside the live set.
        RemoteProjectCleaner(a.projects, api, sessionStore).deleteProjects(listOf(a.projectId))
        b.pull.runSync()
        assertEquals(emptyList<StudentEntity>(), b.rows())
    }

    @Test
    fun pushDeletesWhatWasDeletedOfflineAndDropsRowsTheServerCallsGone() = runBlocking {
        val a = Device("a", "CLASS,STUDENT_NAME\n5A,Asha\n5A,Bala\n6B,Chitra\n")
        val b = Device("b", empty)
        a.push.syncAll()
        b.pull.runSync()
        ProjectCleanupRepository(a.studentDao, a.classDao, a.projectDao, sessionStore, api, a.exporter, a.storage)
            .removeStudents(a.projectId, setOf(a.row("Bala").id))
        // b edits the row a deleted, and deletes another while offline.
        b.edit("Bala", "STUDENT_NAME", "Bala K", System.currentTimeMillis())
        b.studentDao.markStudentsAsDeleted(listOf(b.row("Chitra").id))

        // b's push sends Chitra's deletion and drops Bala, because the server no longer has that
        // row, even though b's edit is newer. Both devices therefore end with Asha only.
        b.push.syncAll()
        assertEquals(listOf("Asha"), b.rows().map(StudentEntity::studentName))
        a.pull.runSync()
        assertEquals(listOf("Asha"), a.rows().map(StudentEntity::studentName))
    }
}
