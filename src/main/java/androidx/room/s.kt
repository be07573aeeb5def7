/*
 * Runs one of several coroutine bodies, picked by the tag `c`. The bodies cover checking for app
 * updates, showing a sync snackbar, completing a deferred with a block's result, exporting a
 * project, routing the splash screen, seeking a back-gesture transition, forwarding a channel
 * flow, creating an empty project from a generated CSV, importing a folder and importing a ZIP.
 * The constructors store the captured values in `r`, `x` and `y`, whose meaning depends on the
 * tag. `invoke` calls `create` to get a fresh copy with the same tag, then calls `invokeSuspend`
 * on that copy. At label 0, `invokeSuspend` builds the selected body and starts it with this
 * instance as its completion, and label 1 returns the value the body resumes with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
@file:OptIn(InternalCoroutinesApi::class)

package androidx.room

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter
import androidx.documentfile.provider.DocumentFile
import app.sync.ClassFetcher
import app.sync.FileImporter
import app.sync.UriImporter
import com.braribex.idstudio.MainActivity
import com.braribex.idstudio.auth.ui.SplashViewModel
import com.braribex.idstudio.ui.home.HomeViewModel
import com.braribex.idstudio.ui.project.ProjectViewModel
import csv.CsvWriteBlock
import auth.ExpiredKeyException
import auth.ForceUpdate
import auth.RevokedKeyException
import session.ActiveSessionState
import session.LoadingSessionState
import updater.UpdateStatus
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.zip.ZipInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class s : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * State label: 0 until the body has been started and 1 after that; any other value makes
     * `invokeSuspend` throw.
     */
    @JvmField
    var i = 0

    /**
     * Chooses which body runs; it is fixed at construction and passed on unchanged by `create`.
     */
    @JvmField
    val c: Int

    /**
     * Holds a captured value. For tags 6 and 12, `create` instead fills it with the receiver
     * passed to `invoke`, which is the coroutine scope those bodies use.
     */
    @JvmField
    var r: Any? = null

    /**
     * Second captured value; what it holds depends on the tag, for example the picked folder Uri
     * for tag 14 or the importer for the ZIP body.
     */
    @JvmField
    var x: Any? = null

    /**
     * Third captured value; it is the only capture that tag 10 uses, where it holds the splash
     * view model.
     */
    @JvmField
    val y: Any?

    constructor(x: Any?, y: Any?, completion: Continuation<Any?>?, c: Int) : super(2, completion) {
        // `r` stays null here; for tag 12, `create` sets it right after constructing.
        this.c = c
        this.x = x
        this.y = y
    }

    /**
     * Single-capture form used by tag 10, so `r` and `x` stay null.
     */
    constructor(y: Any?, completion: Continuation<Any?>?, c: Int) : super(2, completion) {
        this.c = c
        this.y = y
    }

    /**
     * Three-capture form that `create` uses for tags 3, 4, 7, 11, 14 and the default tag 15.
     */
    constructor(r: Any?, x: Any?, y: Any?, completion: Continuation<Any?>?, c: Int) : super(2, completion) {
        this.c = c
        this.r = r
        this.x = x
        this.y = y
    }

    /**
     * Always gives tag 6: the deferred goes in `x` and the block in `y`, and `r` is left for the
     * scope that `create` supplies.
     */
    constructor(
        deferred: CompletableDeferred<Any?>,
        block: suspend CoroutineScope.() -> Any?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.c = 6
        this.x = deferred
        this.y = block
    }

    /**
     * Imports a project from a folder picked through the document tree. It resolves the folder and
     * rejects anything that is not a folder or is empty. It then picks the spreadsheet, copies
     * every file in the folder into the project directory and hands that copy of the spreadsheet
     * to `convertAndImport`. Every early exit is a failure, and any exception becomes a failure
     * too.
     */
    private suspend fun b(): Any? {
        val projectName = y as String
        val useCase = r as FileImporter
        val context = useCase.context
        val outcome: Result<Any?> = try {
            val treeUri = x as Uri
            val treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri)
            // If the Uri already names a document, that document is used; otherwise the root of
            // the tree is used.
            val documentId = if (DocumentsContract.isDocumentUri(context, treeUri)) {
                DocumentsContract.getDocumentId(treeUri)
            } else {
                treeDocumentId
            }
            val folderUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId)
            // A null DocumentFile throws here, and the catch at the end turns that into a failure
            // result.
            val folder = DocumentFile.fromTreeUri(context, folderUri)!!
            if (!folder.isDirectory) {
                return Result.failure<Any?>(Exception("Selected item is not a folder."))
            }
            val children = folder.listFiles()
            if (children.isEmpty()) {
                return Result.failure<Any?>(Exception("Selected folder is empty."))
            }
            // The first match in listing order wins, and names are compared in lower case, so
            // "Data.CSV" matches as well.
            val csvFile = children.firstOrNull { child ->
                child.name?.lowercase(Locale.ROOT)?.endsWith(".csv") == true
            }
            val xlsxFile = children.firstOrNull { child ->
                child.name?.lowercase(Locale.ROOT)?.endsWith(".xlsx") == true
            }
            // the workbook is used unless a CSV of at least 150 bytes exists
            val spreadsheet: DocumentFile?
            val isXlsx: Boolean
            // Examples: an xlsx with a 100-byte csv picks the xlsx; an xlsx with a 200-byte csv
            // picks the csv; no xlsx picks the csv, which may be null.
            if (xlsxFile != null && (csvFile == null || csvFile.length() < 150L)) {
                spreadsheet = xlsxFile
                isXlsx = true
            } else {
                spreadsheet = csvFile
                isXlsx = false
            }
            if (spreadsheet == null) {
                return Result.failure<Any?>(Exception("No CSV or XLSX file found in the selected folder."))
            }
            // Example: "My Project-2" becomes "my_project-2" and then "my_project2".
            val folderName = projectName.lowercase(Locale.ROOT)
                .replace(" ", "_")
                .replace(Regex("[^a-z0-9_]"), "")
            val projectDir = useCase.folderStore.getProjectDir(folderName)
            // Only files are copied; subfolders are skipped, as is any child with no name or whose
            // stream cannot be opened. A file whose name already exists in the project directory
            // is overwritten.
            for (child in children) {
                val childUri = child.uri
                if (child.isFile) {
                    val name = child.name
                    if (name != null) {
                        val target = File(projectDir, name)
                        context.contentResolver.openInputStream(childUri)?.use { input ->
                            FileOutputStream(target).use { output -> input.copyTo(output) }
                        }
                    }
                }
            }
            // The spreadsheet was matched by its name, so that name is non-null here. The import
            // reads the copy in the project directory, not the original document.
            useCase.dataSource.convertAndImport(File(projectDir, spreadsheet.name!!), projectName, isXlsx)
        } catch (e: Exception) {
            // Exceptions thrown anywhere above, including null assertions and copy errors, end
            // here as a failure result.
            Result.failure(e)
        }
        return outcome
    }

    /**
     * Builds a fresh instance that carries the same tag and captures. For tags 6 and 12, the
     * `value` argument, which is the receiver scope, is stored in `r`.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        // Any tag not listed below becomes 15, which runs the ZIP import body.
        val created = when (c) {
            3 -> s(r, x, y, cont, 3)
            4 -> s(r, x, y, cont, 4)
            6 -> s(x as CompletableDeferred<Any?>, y as suspend CoroutineScope.() -> Any?, cont).also { it.r = value }
            7 -> s(r, x, y, cont, 7)
            10 -> s(y, cont, 10)
            11 -> s(r, x, y, cont, 11)
            12 -> s(x, y, cont, 12).also { it.r = value }
            13 -> s(x, y, cont, 13)
            14 -> s(r, x, y, cont, 14)
            else -> s(r, x, y, cont, 15)
        }
        return created as Continuation<Unit>
    }

    /**
     * `p1` is the receiver and `p2` the caller's continuation. The body runs on the copy, so this
     * instance's label is never advanced, and the success value passes the label-0 check.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as s)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (i) {
            0 -> {
                // A failure handed in at the start is rethrown here before any work is done.
                result.getOrThrow()
                val body: suspend () -> Any? = body@{
                    // The library's lambdas of this class (Room's invalidation tracker and
                    // transactions, ad attribution, a flag read) are taken out: their libraries
                    // expose nothing of the kind. Case 9 (a work.ContextTask run on the IO
                    // dispatcher) is taken out too: nothing constructs it and its class is absent.
                    when (c) {
                        3 -> {
                            try {
                                // Stores whatever check result comes back in `x`, and raises the
                                // flag in `y` only for an optional update. Any exception is
                                // printed and dropped, so a failed check leaves both states
                                // unchanged.
                                val update = (r as MainActivity).updateRepository.checkForUpdate(false)
                                (x as MutableState<Any?>).value = update
                                if (update.status == UpdateStatus.OPTIONAL_UPDATE) {
                                    (y as MutableState<Boolean>).value = true
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            Unit
                        }
                        4 -> {
                            // A null message shows nothing. `showSnackbar` suspends until the
                            // snackbar is dismissed, so the message is cleared only after that.
                            val message = (y as State<String?>).value
                            if (message != null) {
                                (r as SnackbarHostState).showSnackbar(message, duration = SnackbarDuration.Short)
                                (x as HomeViewModel).clearSyncMessage()
                            }
                            Unit
                        }
                        6 -> {
                            // `runCatching` catches every throwable, so the deferred is always
                            // completed, either with the block's value or with its exception.
                            val scope = r as CoroutineScope
                            val deferred = x as CompletableDeferred<Any?>
                            val block = y as suspend CoroutineScope.() -> Any?
                            val outcome = runCatching { block(scope) }
                            deferred.completeWith(outcome)
                            Unit
                        }
                        7 -> {
                            val viewModel = r as ProjectViewModel
                            // Both outcomes end the exporting state: success stores the returned
                            // message, failure stores the error text or a fixed fallback. The
                            // zip's copy to the picked place is ProjectActionsCoroutine's export.
                            val exported = app.camera.ProjectActionsCoroutine(5, viewModel.exportProjectUseCase, y as Uri, x as File).execute() as Result<String>
                            exported.onSuccess { path ->
                                viewModel._uiState.update {
                                    // Only success clears `exportFile`; the failure branch leaves
                                    // it as it was.
                                    it.copy(isExporting = false, exportFile = null, successMessage = path)
                                }
                            }
                            exported.onFailure { error ->
                                viewModel._uiState.update {
                                    it.copy(
                                        isExporting = false,
                                        errorMessage = error.message ?: "Failed to save export",
                                    )
                                }
                            }
                            Unit
                        }
                        10 -> {
                            val viewModel = y as SplashViewModel
                            // Waits 1.5 seconds before the forced update check.
                            delay(1500L)
                            val update = viewModel.updateRepository.checkForUpdate(true)
                            if (update.status == UpdateStatus.FORCE_UPDATE) {
                                // If the metadata is missing, the route gets an empty APK URL.
                                // Routing to a forced update skips all session handling.
                                val apkUrl = update.metadata?.apkUrl ?: ""
                                viewModel._destination.value = ForceUpdate(apkUrl, update.message)
                                return@body Unit
                            }
                            // The first state read once the store has loaded.
                            val session = viewModel.sessionManager.accessKeyState
                                .first { it !is LoadingSessionState }
                            if (session is ActiveSessionState) {
                                try {
                                    val validation = viewModel.keyValidator.validateKey(session.credentials.key)
                                    val error = validation.exceptionOrNull()
                                    // Only expired or revoked keys clear the stored preferences;
                                    // other validation errors keep the session.
                                    if (error is ExpiredKeyException || error is RevokedKeyException) {
                                        viewModel.sessionManager.clearPreferences()
                                    }
                                } catch (e: Exception) {
                                    // a failed check leaves the session as it is
                                }
                            }
                            // The body does not finish until this collection ends. Every later
                            // session state, including the one after `clearPreferences`, reaches
                            // the collector with the update result.
                            viewModel.sessionManager.accessKeyState.collect(q_2(2, update, viewModel))
                        }
                        11 -> {
                            val backStack = x as State<List<Any?>>
                            val transition = r as SeekableTransitionState<Any?>
                            val fraction = (y as MutableFloatState).floatValue
                            // The target is the second-to-last entry, the screen that a back
                            // gesture returns to. For example, the stack [A, B, C] seeks toward B.
                            // The stack must hold at least two entries.
                            transition.seekTo(fraction, backStack.value[backStack.value.size - 2])
                            Unit
                        }
                        12 -> {
                            val scope = r as CoroutineScope
                            (x as FlowCollector<Any?>).emitAll((y as ChannelFlow<Any?>).produceImpl(scope))
                            Unit
                        }
                        13 -> {
                            val projectName = x as String
                            val folderName = projectName.lowercase(Locale.ROOT)
                                .replace(" ", "_")
                                .replace(Regex("[^a-z0-9_]"), "")
                            // A name with no letters, digits or spaces, such as "!!!", reduces to
                            // an empty folder name and is rejected.
                            if (folderName.isBlank()) {
                                return@body Result.failure<Any?>(Exception("Project name is invalid"))
                            }
                            // temp file prefixes need at least three characters
                            val tempFile = File.createTempFile(folderName.padEnd(3, '_'), ".csv")
                            csvWriter().open(tempFile, write = CsvWriteBlock(15))
                            val rowCount = (y as ClassFetcher).projectRepository
                                .importProject(tempFile, null, false, projectName, folderName)
                            // There is no catch in this body, so an exception from the import
                            // skips this deletion and propagates to the caller.
                            tempFile.delete()
                            // The value returned by `importProject` is wrapped as the success
                            // result.
                            Result.success(rowCount)
                        }
                        14 -> b()
                        else -> {
                            val projectName = r as String
                            val useCase = x as UriImporter
                            val outcome: Result<Any?> = try {
                                val folderName = projectName.lowercase(Locale.ROOT)
                                    .replace(" ", "_")
                                    .replace(Regex("[^a-z0-9_]"), "")
                                val projectDir = useCase.fileStorage.getProjectDir(folderName)
                                // A stream that cannot be opened ends the import with a failure
                                // before anything is extracted.
                                val input = useCase.context.contentResolver.openInputStream(y as Uri)
                                    ?: return@body Result.failure<Any?>(Exception("Could not open ZIP file."))
                                // These counts decide whether the ZIP holds a single project;
                                // entries in every folder of the archive are counted.
                                var csvCount = 0
                                var xlsxCount = 0
                                // Insertion-ordered set of the files written, so the later lookups
                                // follow archive order. A repeated name adds a single entry.
                                val extracted = mutableSetOf<File>()
                                input.use { stream ->
                                    ZipInputStream(stream).use { zip ->
                                        var entry = zip.nextEntry
                                        while (entry != null) {
                                            if (!entry.isDirectory) {
                                                // entries are flattened into the project folder by file name
                                                val fileName = File(entry.name).name
                                                val lowerName = fileName.lowercase(Locale.ROOT)
                                                if (lowerName.endsWith(".csv")) {
                                                    csvCount++
                                                }
                                                if (lowerName.endsWith(".xlsx")) {
                                                    xlsxCount++
                                                }
                                                // A later entry with the same file name overwrites
                                                // the earlier one in the project folder.
                                                FileOutputStream(File(projectDir, fileName).also { extracted.add(it) }).use { output ->
                                                    zip.copyTo(output)
                                                }
                                            }
                                            // Each entry is closed before the next is read so the
                                            // stream moves past any unread data.
                                            zip.closeEntry()
                                            entry = zip.nextEntry
                                        }
                                    }
                                }
                                // Example: one csv with one xlsx passes; two csv files fail,
                                // whatever else the archive holds.
                                if (csvCount <= 1 && xlsxCount <= 1) {
                                    // Only the files written from this ZIP are considered.
                                    val files = extracted
                                    val csvFile = files.firstOrNull {
                                        it.name.lowercase(Locale.ROOT).endsWith(".csv")
                                    }
                                    val xlsxFile = files.firstOrNull {
                                        it.name.lowercase(Locale.ROOT).endsWith(".xlsx")
                                    }
                                    // the workbook is used unless a CSV of at least 150 bytes exists
                                    val spreadsheet: File?
                                    val isXlsx: Boolean
                                    // Same choice as the folder import: the xlsx wins only when
                                    // there is no csv or the csv is under 150 bytes.
                                    if (xlsxFile != null && (csvFile == null || csvFile.length() < 150L)) {
                                        spreadsheet = xlsxFile
                                        isXlsx = true
                                    } else {
                                        spreadsheet = csvFile
                                        isXlsx = false
                                    }
                                    if (spreadsheet == null) {
                                        return@body Result.failure<Any?>(
                                            Exception("No CSV or XLSX file found in the ZIP.")
                                        )
                                    }
                                    // Its return value becomes the outcome of this body.
                                    useCase.sheetImporter.convertAndImport(spreadsheet, projectName, isXlsx)
                                } else {
                                    // The extracted files are removed before returning the
                                    // failure, and the folder too when nothing else is in it.
                                    extracted.forEach { it.delete() }
                                    projectDir.delete()
                                    return@body Result.failure<Any?>(
                                        Exception("ZIP file contains multiple projects (found multiple spreadsheets). Please import one project at a time.")
                                    )
                                }
                            } catch (e: Exception) {
                                // Read, write and import errors are all returned as a failure
                                // instead of being thrown.
                                Result.failure(e)
                            }
                            outcome
                        }
                    }
                }
                // the body runs with this lambda as its completion, so a suspended body comes back at label 1
                i = 1
                // This returns the body's value directly, or the suspension marker, which passes
                // up to the caller until a later resume.
                return body.startCoroutineUninterceptedOrReturn(this)
            }
            // After a suspension the body's final result arrives here; a value is returned and a
            // failure is rethrown.
            1 -> return result.getOrThrow()
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
