/*
 * Seeds a known project and offers screen helpers shared by the detail-screen tests. `seed` builds
 * a project by hand over a fresh database handle, adds a teacher row and a "Teachers" class, and
 * records the id in `projectId`, which `rows` and `row` then query. So `seed` must run before
 * either. The screen helpers reach a detail screen by clicking through home. They poll while
 * driving the main looper, and act on Compose semantics nodes directly: clicking, setting text or
 * reading a field. `settle` lets real time pass for background work that only lands later.
 */
package app.studentdetail

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import com.braribex.idstudio.data.db.ClassEntity
import com.braribex.idstudio.data.db.StudentEntity
import com.braribex.idstudio.di.DatabaseModule
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.testing.advance
import com.braribex.idstudio.testing.click
import com.braribex.idstudio.testing.launchApp
import com.braribex.idstudio.testing.descriptions
import com.braribex.idstudio.testing.nodes
import com.braribex.idstudio.testing.texts
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** A project with one class of one student and one teacher, and the screens' fields. */
object DetailFixture {
    /**
     * Callers sign in with this same name so the home screen lists the seeded project.
     */
    const val SCHOOL = "Green School"
    /**
     * Zero until `seed` runs; `rows` queries whatever id is stored here.
     */
    var projectId = 0L
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Uses the same slug that `seed` passes to `importProject`, so it points at that project's
     * files.
     */
    val projectDir get() = ProjectFileStorage(context).getProjectDir("green-school")

    fun seed(): Long = runBlocking {
        val db = DatabaseModule.provideAppDatabase(context)
        try {
            val studentDao = DatabaseModule.provideStudentDao(db)
            val classDao = DatabaseModule.provideClassDao(db)
            // The repository is wired over the same database handle as the DAOs, so everything in
            // `seed` goes through one connection.
            val repository = ProjectRepository(DatabaseModule.provideProjectDao(db), classDao, studentDao, studentcsv.StudentCsvImporter(), ProjectFileStorage(context))
            // CSV headers with spaces, and a single row for Asha in 5A.
            val csv = File(context.cacheDir, "seed.csv").apply { writeText("CLASS,STUDENT NAME,FATHER NAME,MOBILE\n5A,Asha,Ravi,9876543210\n") }
            val id = repository.importProject(csv, null, false, SCHOOL, "green-school")
            // The mobile field gets the "Phone" type; the names follow the CSV's columns.
            repository.updateStudentSchema(id, listOf(TeacherField("Student Name"), TeacherField("Father Name"), TeacherField("Mobile", "Phone")))
            repository.updateTeacherSchema(id, listOf(TeacherField("Name"), TeacherField("Subject")))
            // The teacher is stored straight through the DAO. Its raw JSON keys are upper-cased,
            // and SUBJECT is Maths, which the photo test checks survives.
            studentDao.insertStudent(
                StudentEntity(
                    projectId = id, rowIndex = 1, className = "Teachers", studentName = "Meena", fatherName = "", mobileNumber = "",
                    address = "", photoFileName = "", rawRowJson = """{"CLASS":"Teachers","NAME":"Meena","SUBJECT":"Maths"}""", updatedAt = 1L
                )
            )
            // Adds a "Teachers" class with a count of 1, so there is a Teachers class for
            // `openTeacher` to click.
            classDao.insertClasses(listOf(ClassEntity(projectId = id, className = "Teachers", studentCount = 1)))
            projectId = id
            id
        } finally {
            // Closed in `finally` so a failed seed does not leave the handle open.
            db.close()
        }
    }

    fun rows(): List<StudentEntity> = runBlocking {
        val db = DatabaseModule.provideAppDatabase(context)
        try {
            // Includes deleted rows, so a row can still be found by name after the app marks it
            // deleted.
            DatabaseModule.provideStudentDao(db).getAllStudentsByProjectIdIncludingDeleted(projectId)
        } finally {
            db.close()
        }
    }

    /**
     * Fails unless exactly one row has this name.
     */
    fun row(name: String) = rows().single { it.studentName == name }

    /** A small picture, as the gallery would hand one out. */
    fun picture(color: Int = Color.RED): Uri {
        // A 40×30 bitmap filled with one colour.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).also { Canvas(it).drawColor(color) }
        // `nanoTime` gives each call its own file, as `pickAndCrop` needs two pictures.
        val file = File(context.cacheDir, "picked_${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}

/** The student's or the teacher's detail screen, reached from home as a user would. */
fun openStudent(): Activity = launchApp().apply { open(DetailFixture.SCHOOL, "5A", "Asha") }

/**
 * Opens the school, then its Teachers class, then Meena.
 */
fun openTeacher(): Activity = launchApp().apply { open(DetailFixture.SCHOOL, "Teachers", "Meena") }

/**
 * For each label in order, waits up to 30 s for it to appear, then clicks it.
 */
fun Activity.open(vararg labels: String) = labels.forEach { label ->
    waitForText(label)
    click(label)
}

/**
 * On timeout the message lists every text and content description on screen.
 */
fun Activity.waitForText(text: String) = waitFor({ "'$text' not among ${texts()} ${descriptions()}" }, 30_000) { texts().contains(text) }

/** Drives the main looper, letting background work run, until condition holds. */
fun waitFor(what: () -> String = { "timed out" }, timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // Checks before each wait, so a condition that already holds returns at once.
    while (!condition()) {
        // `check` throws with the `what` message once the deadline has passed.
        check(System.currentTimeMillis() < end, what)
        // Advances the looper by one frame step, then sleeps briefly so other threads can run.
        advance(16)
        Thread.sleep(10)
    }
}

/** Clicks without driving the looper afterwards. */
fun Activity.tap(label: String) {
    // Matches the first clickable node whose text equals the label or whose content description
    // contains it, then invokes its click action.
    nodes().first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label))
    }.config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * The first editable node (one with a SetText action) whose text includes the label.
 */
private fun Activity.field(label: String): SemanticsNode =
    nodes().first { node ->
        node.config.getOrNull(SemanticsActions.SetText) != null &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }

fun Activity.setField(label: String, text: String) {
    // Replaces the field's text through the semantics action, then advances once so the screen
    // recomposes.
    field(label).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    advance()
}

/**
 * Returns the field's current editable text. Callers wrap it in `runCatching` while the screen may
 * not be up yet.
 */
fun Activity.fieldValue(label: String): String = field(label).config[SemanticsProperties.EditableText].text

/**
 * Lets real time pass while driving the looper, as a user reads the screen before typing: a detail
 * screen's background refresh from the server, started as it opens, reloads the student into its
 * state when it lands, replacing any edit made before.
 */
fun settle(ms: Long = 3_000) {
    val end = System.currentTimeMillis() + ms
    // Unlike `waitFor`, runs until the deadline whatever the screen shows.
    while (System.currentTimeMillis() < end) {
        advance(16)
        Thread.sleep(10)
    }
}
