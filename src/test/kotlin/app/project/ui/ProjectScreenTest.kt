package app.project.ui

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.project.repository.PreferencesRepository
import com.braribex.idstudio.testing.advance
import com.braribex.idstudio.testing.call
import com.braribex.idstudio.testing.eventually
import com.braribex.idstudio.testing.repository
import com.braribex.idstudio.testing.click
import com.braribex.idstudio.testing.launchApp
import com.braribex.idstudio.testing.longClick
import com.braribex.idstudio.testing.nodes
import com.braribex.idstudio.testing.signIn
import com.braribex.idstudio.testing.startServer
import com.braribex.idstudio.testing.texts
import com.braribex.idstudio.testing.type
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import server.IdStudioServer

// A tall screen: the lazy class list composes only the cards in view.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class ProjectScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: IdStudioServer
    private var projectId = 0L
    private var token: String? = null

    /** Picked files: content://picked/<name> is <name> under the test's folder, with its display name. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every URI gets one row holding only DISPLAY_NAME, whatever projection is asked for, so
         * the app sees the last path segment as the file name.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * The mode comes from the caller: "r" for an import, or "w" for an export, which creates
         * or truncates the file.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(folder, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun start() {
        server = startServer()
        token = signIn(server).token
        // Registered under the authority "picked" before any screen launches, so picker results
        // resolve to this provider.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        folder = File(context.cacheDir, "picked").apply { mkdirs() }
        projectId = repository {
            val csv = File.createTempFile("school", ".csv").apply {
                // 5A has two students and 6B has one; only Asha names a photo, which the export
                // test creates.
                writeText("CLASS,STUDENT_NAME,PHOTO\n5A,Asha,asha.png\n5A,Ravi,\n6B,Meena,\n")
            }
            it.importProject(csv, null, false, "Test School", "test-school")
        }
    }

    @After
    fun stop() = server.stop()

    private fun classes(): Map<String, Int> = repository { it.getClassesByProjectId(projectId).first().associate { c -> c.className to c.studentCount } }

    // Work done on the app's own threads: waits for it.
    // Answers the picker the screen opened with content://picked/<name>.
    private fun Activity.pick(name: String) {
        // Takes the pending request off the queue, so the screen must already have started the
        // picker.
        val request = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked/$name")))
        advance()
    }

    // The students' names the stand-in server holds for the school.
    private fun serverNames(): List<String> {
        // The school name must match the imported project's display name, URL-encoded.
        val entries = JSONObject(server.call(token, "GET", "api/sync/entries?schoolName=Test%20School")).getJSONArray("entries")
        // Sorted, so the assertion does not depend on upload order.
        return (0 until entries.length()).map { entries.getJSONObject(it).getJSONObject("payload_json").optString("STUDENT_NAME") }.sorted()
    }

    @Test
    fun syncButtonSendsTheProjectsStudentsToTheServer() {
        val activity = launchApp("project/$projectId")
        eventually({ activity.texts() }) { "5A" in it }
        // The list is empty before the click, so the three names below come from Sync.
        assertEquals(emptyList<String>(), serverNames())
        activity.click("Sync")
        assertEquals(listOf("Asha", "Meena", "Ravi"), eventually({ serverNames() }) { it.size == 3 })
    }

    @Test
    fun homeSyncsAndSaysSoWhenTheAppComesBackToTheForeground() {
        val activity = launchApp("home")
        // The registry lets the test send lifecycle events by hand: stop, then start, as when the
        // app comes back to the foreground.
        val lifecycle = (activity as LifecycleOwner).lifecycle as LifecycleRegistry
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // The stop is handled before the start is sent.
        advance()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val texts = eventually({ activity.texts() }) { "Sync complete ✓" in it }
        assertTrue(texts.toString(), "Sync complete ✓" in texts)
    }

    @Test
    fun classesShowWithCountsAndSortAndSearchAndTheProjectIsKeptAsLastOpened() {
        val activity = launchApp("project/$projectId")
        val texts = eventually({ activity.texts() }) { "1 Students" in it }
        // The Teachers card shows even with no teachers, and counts use "Students" for one as
        // well.
        assertTrue(texts.toString(), listOf("Teachers", "0 Teachers", "5A", "2 Students", "6B", "1 Students").all { it in texts })
        // Opening the project stores it as the last opened one.
        assertEquals(projectId, runBlocking { PreferencesRepository(context).lastProjectIdFlow.first() })

        activity.click("Sort")
        activity.click("Name (Z-A)")
        // indexOf gives -1 for missing text, which falls outside the range, so this also fails if
        // either class is absent.
        activity.texts().let { assertTrue(it.toString(), it.indexOf("6B") in 0 until it.indexOf("5A")) }
        activity.click("Sort")
        activity.click("Name (A-Z)")
        activity.texts().let { assertTrue(it.toString(), it.indexOf("5A") in 0 until it.indexOf("6B")) }

        activity.click("Search")
        // Only 6B contains "6".
        activity.type("6")
        activity.texts().let { assertTrue(it.toString(), "6B" in it && "5A" !in it) }
    }

    @Test
    fun classIsCreatedRenamedAndDeletedAndReservedOrTakenNamesAreRefused() {
        val activity = launchApp("project/$projectId")
        eventually({ activity.texts() }) { "6B" in it }
        activity.click("Toggle FAB")
        activity.click("New Class")
        activity.type("7C")
        activity.click("Create")
        eventually({ activity.texts() }) { "7C" in it }.let { assertTrue(it.toString(), "7C" in it) }
        // A newly created class already reports a count of 1.
        assertEquals(1, classes()["7C"])

        activity.longClick("6B")
        activity.click("Rename Class")
        activity.type("8D")
        activity.click("Rename")
        eventually({ activity.texts() }) { "8D" in it }.let { assertTrue(it.toString(), "8D" in it && "6B" !in it) }

        // A reserved or taken name is refused with the code's message, which stays on screen; the class keeps its name and students.
        for ((taken, message) in listOf("Teachers" to "Cannot rename a class to a reserved system name like 'Teachers' or 'Staff'.", "8D" to "A class named '8D' already exists.")) {
            activity.longClick("5A")
            activity.click("Rename Class")
            activity.type(taken)
            activity.click("Rename")
            eventually({ activity.texts() }) { message in it }
            // A second later, the message must still be shown.
            advance(1000)
            assertTrue(activity.texts().toString(), message in activity.texts())
            // 6B is now 8D, and no count changes.
            assertEquals(mapOf("5A" to 2, "7C" to 1, "8D" to 1), classes())
        }

        activity.longClick("5A")
        activity.click("Delete Class")
        activity.click("Delete")
        assertFalse(eventually({ classes() }) { "5A" !in it }.containsKey("5A"))
    }

    @Test
    fun csvAndXlsxImportIntoAClassWithAMappingThatCreatesANewField() {
        // The source files go into the folder the provider serves from.
        File(folder, "more.csv").writeText("Name,House\nKiran,Red\n")
        XSSFWorkbook().use { book ->
            val sheet = book.createSheet()
            listOf(listOf("Name", "House"), listOf("Lata", "Blue")).forEachIndexed { r, cells ->
                sheet.createRow(r).apply { cells.forEachIndexed { c, v -> createCell(c).setCellValue(v) } }
            }
            File(folder, "more.xlsx").outputStream().use { book.write(it) }
        }
        val activity = launchApp("project/$projectId")
        eventually({ activity.texts() }) { "5A" in it }
        // Each format imports into its own class, so the two results are checked separately.
        for ((file, className) in listOf("more.csv" to "9E", "more.xlsx" to "9F")) {
            activity.click("Toggle FAB")
            activity.click("Import Class")
            activity.type(className)
            activity.click("Choose File")
            activity.pick(file)
            eventually({ activity.texts() }) { "Map Columns" in it }
            // The House column's dropdown (the field showing Ignore) goes to a new field.
            activity.nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Ignore" && it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // Lets the dropdown menu open before its item is clicked.
            advance()
            activity.click("Create New Field")
            activity.click("Import")
            eventually({ activity.texts() }) { className in it }.let { assertTrue(it.toString(), className in it) }
        }
        // Each class holds exactly one student, and the value is keyed by the source header as
        // written, "House".
        val houses = repository { r -> listOf("9E", "9F").map { r.getStudentsByClass(projectId, it).first().single().rawRowMap["House"] } }
        assertEquals(listOf("Red", "Blue"), houses)
        // The mapping also adds House to the project's student schema.
        assertTrue(repository { it.observeProject(projectId).first()!!.studentSchema.any { f -> f.name == "House" } })
    }

    @Test
    fun exportWritesAZipOfTheCsvAndThePhotosToThePickedFile() {
        // Named as in Asha's PHOTO cell and placed in the project's folder, so the export has a
        // photo to include.
        File(context.filesDir, "ID Studio/test-school/asha.png").writeBytes(byteArrayOf(1, 2, 3))
        val activity = launchApp("project/$projectId")
        eventually({ activity.texts() }) { "5A" in it }
        activity.click("Export Project")
        // Waits for the save picker, since pick would otherwise find no request.
        eventually({ shadowOf(activity).peekNextStartedActivityForResult() }) { it != null }
        activity.pick("export.zip")
        // The zip is written on the app's threads after the result arrives, so this waits until it
        // has content.
        val zip = eventually({ File(folder, "export.zip") }) { it.length() > 0 }
        val names = ZipFile(zip).use { it.entries().toList().map { e -> e.name } }
        // The photo sits at the zip's root under its own name.
        assertTrue(names.toString(), "asha.png" in names && names.any { it.endsWith(".csv") })
    }

    /**
     * Robolectric builds PickedFiles with no reference to the test, so the folder is shared
     * through the companion.
     */
    companion object {
        lateinit var folder: File
    }
}
