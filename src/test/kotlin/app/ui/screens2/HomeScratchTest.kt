package app.ui.screens2

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.project.repository.PreferencesRepository
import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import app.sync.*
import auth.AuthSessionStore
import com.braribex.idstudio.di.DatabaseModule
import com.braribex.idstudio.di.NetworkModule
import com.braribex.idstudio.ui.home.HomeViewModel
import org.junit.Test
import kotlinx.coroutines.flow.first
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import studentcsv.StudentCsvImporter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScratchTest {
    fun advance(ms: Long = 1500) { val l = shadowOf(Looper.getMainLooper()); var t = 0L; while (t < ms) { l.idleFor(Duration.ofMillis(16)); t += 16 }; l.idle() }
    private fun findRoot(v: View): RootForTest? { if (v is RootForTest) return v; if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }; return null }
    private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }
    @Suppress("UNCHECKED_CAST")
    private fun ComponentActivity.nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.mapNotNull { findRoot(it) }.flatMap { it.semanticsOwner.rootSemanticsNode.flatten() }
    }
    private fun waitFor(what: String, cond: () -> Boolean) { repeat(200) { if (cond()) return; Thread.sleep(20); advance(100); roots0().forEach { it.measureAndLayoutForTest() }; println("WAIT " + it + " " + texts0()) }; error("timed out: $what") }
    private fun ComponentActivity.texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    private fun ComponentActivity.descs() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    private fun ComponentActivity.click(label: String) {
        val n = nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } || n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)) }
        n.config[SemanticsActions.OnClick].action!!.invoke(); advance()
    }
    private fun ComponentActivity.type(text: String) {
        val n = nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); advance()
    }

    var texts0: () -> List<String> = { emptyList() }
    var roots0: () -> List<RootForTest> = { emptyList() }
    @Test
    fun scratch() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val ctx = RuntimeEnvironment.getApplication()
        val db = DatabaseModule.provideAppDatabase(ctx)
        val storage = ProjectFileStorage(ctx)
        val repo = ProjectRepository(DatabaseModule.provideProjectDao(db), DatabaseModule.provideClassDao(db), DatabaseModule.provideStudentDao(db), StudentCsvImporter(), storage)
        val sheet = SheetCsvImporter(repo, StudentCsvImporter())
        val store = AuthSessionStore(ctx)
        val client = NetworkModule.provideOkHttpClient(store)
        val api = NetworkModule.provideIdStudioApi(NetworkModule.provideRetrofit(client))
        val vm = HomeViewModel(repo, sheet, ClassFetcher(repo, storage), FileImporter(ctx, sheet, storage), UriImporter(ctx, sheet, storage),
            SyncProjectsUseCase(repo, storage, sheet), PreferencesRepository(ctx),
            SchoolSyncRepository(api, store, DatabaseModule.provideProjectDao(db), DatabaseModule.provideStudentDao(db), DatabaseModule.provideClassDao(db), storage, ProjectCsvExporter(repo, DatabaseModule.provideStudentDao(db), StudentCsvImporter()), client),
            AccessKeyValidator(api, store, repo), RemoteProjectCleaner(repo, api, store), SyncRepository())
        val opened = mutableListOf<Long>()
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { HomeScreen(onItemClick = { opened += it }, onNavigate = {}, model = vm) }
        texts0 = { act.texts() }
        roots0 = { listOf(findRoot(act.window.decorView)!!) }
        advance()
        println("TEXTS " + act.texts() + " " + act.descs())
        act.click("Expand Actions"); println("TEXTS1 " + act.texts())
        act.click("New project"); act.type("Zeta School"); println("TEXTS " + act.texts())
        act.click("Create"); try { waitFor("zeta") { "Zeta School" in act.texts() } } catch (e: Exception) { println("DB " + kotlinx.coroutines.runBlocking { repo.getAllProjects().first() }.map { it.displayName } + " VM " + vm.projects.value.map { it.displayName } + " UI " + vm.uiState.value); throw e }; println("TEXTS " + act.texts())
        act.click("Expand Actions"); println("A " + act.texts()+act.descs()); act.click("New project"); println("B " + act.texts()+act.descs()); act.type("Alpha School"); println("C " + act.texts()+act.descs()); act.click("Create"); waitFor("alpha") { "Alpha School" in act.texts() }
        println("TEXTS " + act.texts()+act.descs())
        act.click("Sort"); act.click("Name A-Z"); println("SORTED " + act.texts())
        act.click("Search"); act.type("alp"); println("SEARCH " + act.texts())
        act.click("Alpha School"); println("OPENED $opened")
    }
}
