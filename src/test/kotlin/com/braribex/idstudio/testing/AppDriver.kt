package com.braribex.idstudio.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import app.project.repository.ProjectFileStorage
import app.project.repository.ProjectRepository
import auth.AuthSessionStore
import com.braribex.idstudio.AppComponent
import com.braribex.idstudio.di.DatabaseModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import model.AccessInfo
import model.AuthSession
import session.ActiveSessionState
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.IdStudioServer
import studentcsv.StudentCsvImporter
import java.io.File
import java.lang.reflect.Modifier
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Base64

/*
 * Test helper for starting the app as Android starts it. API:
 *   startServer(updateFolder = null): IdStudioServer  stub server on 127.0.0.1; idstudio.server.url and
 *                                                     idstudio.update.url point at it (stop() it in @After)
 *   signIn(server, email, schoolName): AuthSession    begins behind the licence check: a session token from the
 *                                                     server's sign-in and a granted key, saved in the app's AuthSessionStore
 *   server.call(token, method, route, body = null)    an authorized request to the stand-in server; the response's body
 *   launchApp(route = null): Activity                 the manifest's launcher activity, set up (created..resumed);
 *                                                     with a route, opened on it by the graph's NavHostController
 *   Activity.navController(): NavHostController       that controller (the composition's remembered one)
 *   pauseAndResume()                                  the launched activity pauses, as under another app, and resumes
 *   advance(ms = 1500)                                drives the main looper in 16 ms frames
 *   eventually(read, until): T                        reads until the value passes (up to ~100 rounds of
 *                                                     50 ms real time and 100 ms of frames), then returns it
 *   repository { it: ProjectRepository -> ... }       the app's ProjectRepository on its database, closed after
 *   currentScreen(): String?                          the route the app last reported as its screen name
 *   Activity.texts() / Activity.descriptions()        texts / content descriptions on the Compose semantics tree
 *   Activity.click(label, then = 1500)                clicks the node whose text or content description is label,
 *                                                     then drives the looper for `then` ms
 *   Activity.longClick(label)                         long-clicks it the same way
 *   Activity.type(text, field = 0)                    replaces the text of the field-th text field on screen
 *   Activity.drag(label, dy)                          presses the node labelled label and moves it dy pixels down
 *   Activity.toggle(n = 0)                            clicks the n-th switch on screen
 * Dialogs and menus are windows of their own: the nodes of the topmost window come first.
 *   Activity.screenshot(name): File                   PNG under target/screenshots (needs @GraphicsMode(NATIVE))
 */

fun startServer(updateFolder: File? = null): IdStudioServer {
    val server = IdStudioServer(0, updateFolder).start()
    System.setProperty("idstudio.server.url", server.baseUrl)
    System.setProperty("idstudio.update.url", server.baseUrl)
    return server
}

fun signIn(server: IdStudioServer, email: String = "teacher@school.test", schoolName: String = "Test School"): AuthSession {
    val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"email":"$email","name":"Test Teacher"}""".toByteArray())
    val connection = URL(server.baseUrl + "api/auth/google").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write("""{"idToken":"e30.$payload.sig"}""".toByteArray()) }
    val token = Regex("\"token\":\"([^\"]+)\"").find(connection.inputStream.reader().readText())!!.groupValues[1]
    val session = AuthSession(true, token, email, "Test Teacher", email)
    val access = AccessInfo("TEST-KEY", schoolName, schoolName, System.currentTimeMillis() + 86_400_000L, false)
    // The app's own store, which its update worker may be building right now. DataStore 1.1 leaves a collection whose
    // first read overlaps a write on the old contents until the next write: the key is written until all its states show it.
    val store = ((RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).generatedComponent() as AppComponent).sessionStore.get() as AuthSessionStore
    runBlocking {
        store.signIn(session)
        do {
            store.saveAccessKey(access)
            delay(100)
        } while (store.sessionState.value?.token != token || store.isLoggedInState.value != true || store.loggedInState.value != access || store.accessKeyState.value !is ActiveSessionState)
    }
    return session
}

/** An authorized request to the stand-in server; returns the response's body. */
fun IdStudioServer.call(token: String?, method: String, route: String, body: String? = null): String {
    val connection = URL(baseUrl + route).openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("Authorization", "Bearer $token")
    if (body != null) {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    return connection.inputStream.reader().readText()
}

private var controller: ActivityController<Activity>? = null

fun pauseAndResume() {
    controller!!.pause().resume()
    advance()
}

fun launchApp(route: String? = null): Activity {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    // Like Compose's test rule, infinite animations don't run: a menu's popup polls its position on every frame.
    @OptIn(InternalComposeUiApi::class)
    WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
    resumeUiDispatcher()
    val activity = Robolectric.buildActivity(activityClass, intent).also { controller = it }.setup().get()
    // Navigation 2.9 matches an intent only against explicit deep links, not routes: the graph's
    // own controller opens the route, in place of the splash.
    if (route != null) activity.navController().navigate(route) { popUpTo(0) { inclusive = true } }
    advance()
    // The splash's update check is a real call to the stub server: let real time pass until it moves on.
    val deadline = System.currentTimeMillis() + 15_000
    while (route == null && currentScreen().let { it == null || it == "splash" } && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        advance(100)
    }
    return activity
}

// Robolectric empties the main looper's queue after each test. A dispatch of Compose's process-wide
// AndroidUiDispatcher.Main pending then is lost, and the dispatcher, thinking it is still scheduled, would hold
// every later task (GlobalSnapshotManager's apply notifications with them: no recomposition). Its own callback is
// run once more, as the lost message would have.
private fun resumeUiDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main)
    Handler(Looper.getMainLooper()).post { (callback as Choreographer.FrameCallback).doFrame(System.nanoTime()) }
}

/** The NavHostController remembered by the activity's composition (read from its slot table). */
fun Activity.navController(): NavHostController {
    fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())
    fun field(owner: Any, name: String): Any? = generateSequence<Class<*>>(owner.javaClass) { it.superclass }
        .firstNotNullOf { type -> type.declaredFields.firstOrNull { it.name == name } }.apply { isAccessible = true }.get(owner)
    val composition = field(field(views(window.decorView).first { it is AbstractComposeView }, "composition")!!, "original")!!
    val slots = field(field(composition, "slotTable")!!, "slots") as Array<*>
    return slots.asSequence().filterNotNull()
        .flatMap { slot ->
            // A rememberSaveable value sits one field down, in its holder.
            val fields = if (slot.javaClass.name.startsWith("java")) emptySequence() else slot.javaClass.declaredFields.asSequence()
            sequenceOf(slot) + fields.filter { !Modifier.isStatic(it.modifiers) }.map { it.isAccessible = true; it.get(slot) }
        }
        .filterIsInstance<NavHostController>().first()
}

fun advance(ms: Long = 1500) {
    val looper = shadowOf(Looper.getMainLooper())
    var elapsed = 0L
    while (elapsed < ms) {
        looper.idleFor(Duration.ofMillis(16))
        elapsed += 16
    }
    looper.idle()
}

fun <T> eventually(read: () -> T, until: (T) -> Boolean): T {
    repeat(100) {
        val value = read()
        if (until(value)) return value
        Thread.sleep(50)
        advance(100)
    }
    return read()
}

fun <T> repository(block: suspend (ProjectRepository) -> T): T = runBlocking {
    val context = RuntimeEnvironment.getApplication()
    val db = DatabaseModule.provideAppDatabase(context)
    try {
        block(ProjectRepository(DatabaseModule.provideProjectDao(db), DatabaseModule.provideClassDao(db), DatabaseModule.provideStudentDao(db), StudentCsvImporter(), ProjectFileStorage(context)))
    } finally {
        db.close()
    }
}

fun currentScreen(): String? = ShadowLog.getLogsForTag("FirebaseCrashlytics")
    .lastOrNull { it.msg.startsWith("screen_name = ") }?.msg?.removePrefix("screen_name = ")

private fun findRoot(view: View): RootForTest? {
    if (view is RootForTest) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
    return null
}

private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

private object NoInfiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
}

private fun Activity.roots(): List<RootForTest> =
    WindowManagerGlobal.getInstance().let { global -> global.viewRootNames.map { global.getRootView(it) } }
        .reversed().mapNotNull { findRoot(it) }.ifEmpty { error("no Compose root under the decor view") }

// Each root is measured and laid out first: a lazy list composes its rows only in a layout pass.
fun Activity.nodes(): List<SemanticsNode> = roots().onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.rootSemanticsNode.flatten() }

fun Activity.texts(): List<String> = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

fun Activity.descriptions(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

fun Activity.click(label: String, then: Long = 1500) {
    val node = nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label))
    } ?: error("nothing clickable labelled '$label' among ${texts()} ${descriptions()}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    advance(then)
}

fun Activity.longClick(label: String) {
    val node = nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnLongClick) != null &&
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label))
    } ?: error("nothing long-clickable labelled '$label' among ${texts()} ${descriptions()}")
    node.config[SemanticsActions.OnLongClick].action!!.invoke()
    advance()
}

fun Activity.type(text: String, field: Int = 0) {
    val node = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(field)
        ?: error("no text field $field among ${texts()}")
    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    advance()
}

fun Activity.toggle(n: Int = 0) {
    val node = nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }.getOrNull(n)
        ?: error("no switch $n among ${texts()}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    advance()
}

fun Activity.drag(label: String, dy: Float) {
    val (root, node) = roots().firstNotNullOfOrNull { root ->
        root.semanticsOwner.rootSemanticsNode.flatten().firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
        }?.let { root to it }
    } ?: error("nothing labelled '$label' among ${texts()} ${descriptions()}")
    val view = root as View
    val start = node.boundsInRoot.center
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, start.x, y, 0))
    send(MotionEvent.ACTION_DOWN, start.y)
    for (step in 1..10) { send(MotionEvent.ACTION_MOVE, start.y + dy * step / 10); advance(32) }
    send(MotionEvent.ACTION_UP, start.y + dy)
    advance()
}

fun Activity.screenshot(name: String): File {
    val view = window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val file = File(File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }, "$name.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
