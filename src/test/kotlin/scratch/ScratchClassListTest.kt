package scratch

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.project.repository.PreferencesRepository
import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import app.sync.*
import app.teacherlist.TeacherListScreen
import app.ui.compose.ClassListScreen
import auth.AuthSessionStore
import com.braribex.idstudio.di.DatabaseModule
import com.braribex.idstudio.di.NetworkModule
import com.braribex.idstudio.testing.*
import com.braribex.idstudio.ui.classlist.ClassListViewModel
import com.braribex.idstudio.ui.teacherlist.TeacherListViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import studentcsv.StudentCsvImporter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScratchClassListTest {
    @Test
    fun smoke() {
        val server = startServer()
        signIn(server)
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseModule.provideAppDatabase(app)
        val studentDao = DatabaseModule.provideStudentDao(db); val classDao = DatabaseModule.provideClassDao(db); val projectDao = DatabaseModule.provideProjectDao(db)
        val storage = ProjectFileStorage(app)
        val projects = ProjectRepository(projectDao, classDao, studentDao, StudentCsvImporter(), storage)
        val sessionStore = AuthSessionStore(app)
        val client = NetworkModule.provideOkHttpClient(sessionStore)
        val api = NetworkModule.provideIdStudioApi(NetworkModule.provideRetrofit(client))
        val exporter = ProjectCsvExporter(projects, studentDao, StudentCsvImporter())
        val uploader = StudentUploader(api, sessionStore, projectDao, studentDao, storage)
        val pull = SchoolSyncRepository(api, sessionStore, projectDao, studentDao, classDao, storage, exporter, client)
        val cleanup = ProjectCleanupRepository(studentDao, classDao, projectDao, sessionStore, api, exporter, storage)
        val csv = File.createTempFile("school", ".csv").apply { writeText("Class,Student Name,Father Name\n5A,Asha,Ravi\n5A,Bala,Kumar\nTeachers,Devi,X\nTeachers,Esha,Y\n") }
        val pid = runBlocking { projects.importProject(csv, null, false, "Test School", "test-school") }
        val vm = ClassListViewModel(projects, storage, cleanup, StudentRepository(studentDao, classDao, projectDao, exporter, uploader),
            StudentImporter(studentDao, classDao, StudentCsvImporter(), exporter, projectDao), PreferencesRepository(app), pull)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var opened = -1L
        activity.setContent { ClassListScreen(pid, "5A", {}, { opened = it }, {}, vm, null) }
        repeat(5) { advance(300); Thread.sleep(50) }
        println("TEXTS1 " + activity.texts() + " " + activity.descriptions())
        activity.click("Search"); activity.type("bal")
        println("TEXTS2 " + activity.texts())
        activity.click("Close search")
        activity.click("Expand Actions"); activity.click("Add Student"); println("TEXTS3 " + activity.texts()); activity.type("Chitra"); activity.click("OK")
        repeat(10) { advance(300); Thread.sleep(50) }
        println("TEXTS4 opened=$opened " + activity.texts())
        activity.longClick("Asha"); println("TEXTS5 " + activity.texts() + activity.descriptions())
        activity.click("Delete Selected"); println("TEXTS6 " + activity.texts()); activity.click("Delete")
        repeat(10) { advance(300); Thread.sleep(50) }
        println("TEXTS7 " + activity.texts())
        activity.click("More Options"); println("TEXTS8 " + activity.texts()); activity.click("List View")
        repeat(5) { advance(300); Thread.sleep(50) }
        println("TEXTS9 " + activity.texts())

        val tvm = TeacherListViewModel(projects, studentDao, classDao, storage, cleanup)
        val a2 = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        a2.setContent { TeacherListScreen(pid, {}, { opened = it }, {}, tvm) }
        repeat(5) { advance(300); Thread.sleep(50) }
        println("T1 " + a2.texts() + a2.descriptions())
        a2.longClick("Devi"); a2.click("Delete Selected"); println("T2 " + a2.texts()); a2.click("Delete")
        repeat(10) { advance(300); Thread.sleep(50) }
        println("T3 " + a2.texts() + " csv=" + File(app.filesDir, "ID Studio/test-school/test-school.csv").readText())
        a2.click("Expand Actions"); a2.click("Add Teacher"); println("T4 opened=$opened")
        server.stop()
    }
}
