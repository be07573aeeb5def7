/*
 * Runs one of many coroutine bodies from a single suspend-lambda class, chosen by caseId, with two
 * untyped inputs held in capture and payload. create copies those inputs into a fresh instance
 * tied to a new completion, and invoke builds that copy and runs it. invokeSuspend must first be
 * entered with label 0, which starts runCase as a nested coroutine; runCase's result then resumes
 * the copy with label 1, and a resume before that throws. The bodies range from view-model work
 * (creating and deleting projects, writing settings, saving a teacher row, Google sign-in, sync)
 * to flow plumbing that sends, collects or emits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
@file:OptIn(InternalCoroutinesApi::class)

package androidx.room

import androidx.compose.runtime.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.braribex.idstudio.auth.data.remote.GoogleAuthRequest
import com.braribex.idstudio.auth.ui.SignInViewModel
import com.braribex.idstudio.data.db.ClassEntity
import com.braribex.idstudio.data.db.StudentEntity
import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.ui.home.HomeViewModel
import com.braribex.idstudio.ui.project.ProjectViewModel
import com.braribex.idstudio.ui.settings.SettingsViewModel
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel
import com.braribex.idstudio.ui.teacherlist.TeacherListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.project.repository.AccentColor
import app.project.repository.AccentSettingWriter
import app.project.repository.ThemeMode
import app.project.repository.ThemeSettingWriter
import app.project.repository.dataStore
import app.auth.ui.KeyEntryUiState
import app.sync.StudentBatchSync
import app.sync.SyncRepository
import model.AuthSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class w0_2(
    capture: Any?,
    completion: Continuation<*>?,
    caseId: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Moves from 0 to 1 when runCase is started, so invokeSuspend can tell the first entry from
     * the resumption that carries runCase's result.
     */
    @JvmField
    var label = 0

    /**
     * Selects both the body in runCase and how create copies the inputs; create turns any value it
     * does not list into 26, which runs the sync body in runCase's else branch.
     */
    @JvmField
    val caseId: Int = caseId

    /**
     * Holds the second input, whose type depends on the case, for example the project name String
     * in case 5 or the SyncRepository in the default case.
     */
    @JvmField
    val capture: Any? = capture

    /**
     * Stays null unless the four-argument constructor sets it, or create sets it for the cases
     * that take their receiver from the call.
     */
    @JvmField
    var payload: Any? = null

    constructor(payload: Any?, capture: Any?, completion: Continuation<*>?, caseId: Int) :
        this(capture, completion, caseId) {
        // Runs after the primary constructor, so payload is the only field this overload adds.
        this.payload = payload
    }

    /**
     * Used for case 18: the state becomes payload and the callback becomes capture, which is the
     * layout runCase reads back.
     */
    constructor(onResult: (Any?) -> Unit, state: State<*>, completion: Continuation<*>?) :
        this(state, onResult, completion, 18)

    /**
     * Sends Unit into the channel held in capture; a send that throws, such as one on a closed
     * channel, becomes ChannelResult.closed carrying the cause, and any other outcome becomes a
     * success.
     */
    private suspend fun wrapSuspendResult(): Any? {
        val channel = capture as SendChannel<Unit>
        val sent = runCatching { channel.send(Unit) }
        return if (sent.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed<Unit>(sent.exceptionOrNull())
    }

    /**
     * Collects the SharedFlow in capture through a q_2 built from a fresh BooleanRef and the
     * collector in payload; collecting a SharedFlow does not end on its own, hence the Nothing
     * return.
     */
    private suspend fun collectFlow(): Nothing {
        val collector = payload as FlowCollector<Any?>
        val box = Ref.BooleanRef()
        (capture as SharedFlow<Any?>).collect(q_2(box, collector, 8))
    }

    /**
     * Feeds the ChannelFlow in capture into the producer scope held in payload and returns Unit
     * once that finishes.
     */
    private suspend fun runInvoke(): Any? {
        (capture as ChannelFlow<Any?>).collectTo(payload as ProducerScope<Any?>)
        return Unit
    }

    /**
     * Hands the collector in payload to the operator's flowCollect, which runs the operator's own
     * collection logic into it.
     */
    private suspend fun runSuspendCall(): Any? {
        val collector = payload as FlowCollector<Any?>
        (capture as ChannelFlowOperator<Any?, Any?>).flowCollect(collector)
        return Unit
    }

    /**
     * The roles are the reverse of emitValue: here payload is the Flow and capture is the
     * collector.
     */
    private suspend fun collectInto(): Any? {
        (payload as Flow<Any?>).collect(capture as FlowCollector<Any?>)
        return Unit
    }

    /**
     * Sends exactly one value, the payload, to the collector held in capture.
     */
    private suspend fun emitValue(): Any? {
        (capture as FlowCollector<Any?>).emit(payload)
        return Unit
    }

    /**
     * Cases that take their receiver from the call (20 to 23 and 25) store the new value as
     * payload; every other case copies its existing inputs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val self = when (caseId) {
            4 -> w0_2(payload, capture, completion, 4)
            5 -> w0_2(payload, capture, completion, 5)
            6 -> w0_2(payload, capture, completion, 6)
            7 -> w0_2(payload, capture, completion, 7)
            8 -> w0_2(payload, capture, completion, 8)
            9 -> w0_2(payload, capture, completion, 9)
            10 -> w0_2(payload, capture, completion, 10)
            11 -> w0_2(payload, capture, completion, 11)
            12 -> w0_2(payload, capture, completion, 12)
            14 -> w0_2(payload, capture, completion, 14)
            15 -> w0_2(payload, capture, completion, 15)
            // Case 16 reads only capture, so its copy leaves payload null.
            16 -> w0_2(capture, completion, 16)
            17 -> w0_2(payload, capture, completion, 17)
            // Case 18 is rebuilt through the callback constructor, which puts the state back into
            // payload and the callback back into capture.
            18 -> w0_2(capture as (Any?) -> Unit, payload as State<*>, completion)
            19 -> w0_2(payload, capture, completion, 19)
            20 -> w0_2(capture, completion, 20).also { it.payload = value }
            21 -> w0_2(capture, completion, 21).also { it.payload = value }
            22 -> w0_2(capture, completion, 22).also { it.payload = value }
            23 -> w0_2(capture, completion, 23).also { it.payload = value }
            24 -> w0_2(payload, capture, completion, 24)
            25 -> w0_2(capture, completion, 25).also { it.payload = value }
            else -> w0_2(capture, completion, 26)
        }
        return self as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A fresh copy is created on each call, so the same instance can be invoked many times; p1
        // becomes the payload only for the cases that store the call's value.
        val result = (create(p1, p2 as Continuation<*>) as w0_2).invokeSuspend(Result.success(Unit))
        // These bodies never complete normally, so the caller always sees a suspension
        return when (caseId) {
            10, 21 -> COROUTINE_SUSPENDED
            else -> result
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // label is set before starting the body, so a later resumption takes branch 1 and
                // does not start runCase a second time.
                label = 1
                // The body runs as a nested coroutine that resumes this one with its result
                return (::runCase).startCoroutineUninterceptedOrReturn(this)
            }
            // A failed Result from runCase is rethrown here, and a successful one becomes the
            // lambda's value.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private suspend fun runCase(): Any? {
        // The library's lambdas of this class (Room's transactions and invalidation tracker, the
        // predictive back handler, ad attribution) are taken out: their libraries expose nothing
        // of the kind.
        when (caseId) {
            // Clears the highlighted student only when a highlight id is present: after 5000 ms
            // the key is removed from the SavedStateHandle, or nothing happens if no handle was
            // given.
            4 -> {
                val state = capture as State<Long?>
                if (state.value == null) return Unit
                delay(5000L)
                val handle = payload as SavedStateHandle? ?: return Unit
                handle.remove<Long>("highlight_student_id")
                return Unit
            }
            5 -> {
                val vm = payload as HomeViewModel
                val name = capture as String
                vm._uiState.update { it.copy(isLoading = true, error = null) }
                // The use case returns a Result, and the loading flag is cleared on both paths; on
                // failure the error is the exception's message, which may be null.
                vm.createEmptyProjectUseCase.invoke(name)
                    .onSuccess { vm._uiState.update { it.copy(isLoading = false) } }
                    .onFailure { e -> vm._uiState.update { it.copy(isLoading = false, error = e.message) } }
                return Unit
            }
            6 -> {
                val vm = payload as HomeViewModel
                vm._uiState.update { it.copy(isLoading = true, error = null) }
                try {
                    vm.deleteProjectsUseCase.deleteProjects((capture as Set<Long>).toList())
                    vm._uiState.update { it.copy(isLoading = false) }
                } catch (e: Exception) {
                    // Falls back to a fixed message when the exception carries none.
                    vm._uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to delete projects") }
                }
                return Unit
            }
            7, 9 -> {
                // Both cases apply the suspend function in payload to capture, and its result
                // becomes this lambda's result.
                val fn = payload as suspend (Any?) -> Any?
                return fn(capture)
            }
            // Reads the ObjectRef's element when the body runs, not when the lambda was built, so
            // a later write to the ref is seen.
            8 -> {
                val fn = payload as suspend (Any?) -> Any?
                return fn((capture as Ref.ObjectRef<Any?>).element)
            }
            10 -> {
                val vm = payload as ProjectViewModel
                val handler = capture as () -> Unit
                // Calls the handler once per event and ignores the event's value.
                vm.revokeEvent.collect { handler() }
            }
            11 -> {
                val repo = (payload as SettingsViewModel).settingsRepository
                val theme = capture as ThemeMode
                // DataStore's edit applies the theme writer as one read-modify-write of the
                // preferences file.
                repo.context.dataStore.edit(
                    ThemeSettingWriter(repo, theme, null) as suspend (MutablePreferences) -> Unit
                )
                return Unit
            }
            12 -> {
                val repo = (payload as SettingsViewModel).settingsRepository
                val accent = capture as AccentColor
                // Same pattern as case 11, writing the accent colour instead of the theme.
                repo.context.dataStore.edit(
                    AccentSettingWriter(repo, accent, null) as suspend (MutablePreferences) -> Unit
                )
                return Unit
            }
            14 -> {
                val vm = payload as StudentDetailViewModel
                // Returns the project flow's first emission, or null when the flow ends without
                // emitting.
                return vm.projectDao.getProjectById((capture as StudentEntity).projectId).firstOrNull()
            }
            15 -> {
                val vm = payload as StudentDetailViewModel
                return vm.studentDao.getStudentById((capture as Student).id)
            }
            16 -> {
                val model = capture as TeacherDetailViewModel
                try {
                    // With no student in the UI state nothing is saved and isSaving is left as it
                    // was.
                    val current = model._uiState.value.student ?: return Unit
                    // An id of 0 marks a row that has not been stored yet, so there is no stored
                    // entity to merge with.
                    val entity = if (current.id != 0L) model.studentDao.getStudentById(current.id) else null
                    // The stored raw JSON is the base, so keys that the edit does not touch
                    // survive.
                    val base = JSONObject(entity?.rawRowJson ?: "{}")
                    val edited = JSONObject(current.rawRowMap)
                    if (current.rawRowMap.containsKey("_timestamps")) {
                        try {
                            edited.put("_timestamps", JSONObject(current.rawRowMap["_timestamps"] ?: "{}"))
                        } catch (e: Exception) {
                            // keeps the plain string value when it is not valid JSON
                        }
                    }
                    // Edited keys overwrite base keys: base {"A":1,"B":2} merged with edited
                    // {"B":3} gives {"A":1,"B":3}.
                    val keys = edited.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        base.put(key, edited.get(key))
                    }
                    // The CLASS key is forced to Teachers whatever either side held.
                    base.put("CLASS", "Teachers")
                    // This guarantees "_timestamps" is present as an object, empty when neither
                    // side had one as an object.
                    base.put(
                        "_timestamps",
                        base.optJSONObject("_timestamps") ?: JSONObject()
                    )
                    // An UPLOADED row goes back to DIRTY, a new row (no entity) starts as DIRTY,
                    // and any other stored state, such as DIRTY, is kept.
                    val uploadState =
                        if (entity?.uploadState == "UPLOADED") "DIRTY" else entity?.uploadState ?: "DIRTY"
                    val updated = StudentEntity(
                        current.id, current.projectId, current.syncId, current.rowIndex, "Teachers",
                        current.studentName, current.fatherName, current.mobileNumber, current.address,
                        current.photoFileName, base.toString(), current.updatedAt, true,
                        entity?.lastUploadedAt ?: 0L, uploadState
                    )
                    var savedId = current.id
                    if (current.id != 0L) {
                        model.studentDao.updateStudent(updated)
                    } else {
                        // The id returned by the insert is kept so the row can be read back after
                        // the push.
                        savedId = model.studentDao.insertStudent(updated)
                        // A new teacher bumps the Teachers class count, for example from 4 to 5,
                        // or creates that class with a count of 1; updating an existing row leaves
                        // the counts unchanged.
                        val classes = model.classDao.getClassesByProjectId(current.projectId).firstOrNull()
                        val teachersClass = classes?.firstOrNull { it.className == "Teachers" }
                        if (teachersClass != null) {
                            model.classDao.insertClasses(
                                listOf(teachersClass.copy(studentCount = teachersClass.studentCount + 1))
                            )
                        } else {
                            model.classDao.insertClasses(
                                listOf(ClassEntity(projectId = current.projectId, className = "Teachers", studentCount = 1))
                            )
                        }
                    }
                    // The CSV is rewritten from the stored rows before the push is tried.
                    model.rewriteCsvUseCase.exportStudents(current.projectId)
                    // A failed push is only logged, so a row saved locally still reports success;
                    // a row still unsent after the push is reported as saved locally.
                    try {
                        model.pushEntriesUseCase.syncAll()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A row that is missing or still flagged dirty counts as unpushed, because the
                    // test is != false.
                    val unpushed = model.studentDao.getStudentById(savedId)?.isDirty != false
                    model._uiState.update {
                        it.copy(
                            isSaving = false,
                            isSaved = true,
                            hasUnpushedChanges = unpushed,
                            statusMessage = if (unpushed) "Saved locally ✓ (Not Pushed)" else null
                        )
                    }
                } catch (e: Exception) {
                    // Any failure before this point, local or remote, clears isSaving and records
                    // the message without setting isSaved.
                    model._uiState.update { it.copy(isSaving = false, saveError = e.message) }
                }
                return Unit
            }
            17 -> {
                val vm = payload as TeacherListViewModel
                val ids = capture as Set<Long>
                // The project id comes from the first listed teacher whose id is in the set; if
                // the set is empty or none of its ids is listed, nothing is deleted.
                val first = vm._teachers.value.firstOrNull { ids.contains(it.id) }
                val projectId = first?.projectId
                if (projectId != null) {
                    vm.deleteStudentsUseCase.removeStudents(projectId, ids)
                }
                return Unit
            }
            18 -> {
                val state = payload as State<KeyEntryUiState>
                // Only a key for the same school moves on by itself, 600 ms later, and the flag
                // passed on is the one current at that moment, not the one seen before the delay.
                if (!state.value.isSameSchool) return Unit
                delay(600L)
                (capture as (Any?) -> Unit)(state.value.isSameSchool)
                return Unit
            }
            19 -> {
                val vm = payload as SignInViewModel
                val token = capture as String
                // Loading starts and any earlier error is cleared before the network call.
                vm._uiState.value = vm._uiState.value.copy(isLoading = true, error = null)
                try {
                    val response = vm.api.authenticateWithGoogle(GoogleAuthRequest(token))
                    val session = AuthSession(
                        true, response.token, response.email, response.name, response.email, response.photo_url
                    )
                    vm.sessionManager.signIn(session)
                    vm._uiState.value = vm._uiState.value.copy(isLoading = false, isSignedIn = true)
                } catch (e: Exception) {
                    // A null exception message still produces text, since string concatenation
                    // renders it as "null".
                    vm._uiState.value = vm._uiState.value.copy(isLoading = false, error = "Server Error: " + e.message)
                }
                return Unit
            }
            20 -> return wrapSuspendResult()
            // collectFlow never returns, so this branch needs no return.
            21 -> collectFlow()
            22 -> return runInvoke()
            23 -> return runSuspendCall()
            24 -> return collectInto()
            25 -> return emitValue()
            else -> {
                val useCase = capture as SyncRepository
                try {
                    // The Crashlytics key marks the push while it runs, and the finally block
                    // resets it to idle on success, failure or cancellation.
                    FirebaseCrashlytics.getInstance().setCustomKey("sync_state", "pushing")
                    // The prepare step runs on the IO dispatcher and finishes before the dirty
                    // students are loaded.
                    withContext(
                        Dispatchers.IO,
                        u0_2(5, null, null, useCase.prepareUseCase) as suspend CoroutineScope.() -> Any?
                    )
                    val entries = useCase.projectRepository.loadDirtyStudents()
                    // With no session emitted the token passed on is null.
                    val user = useCase.sessionStore.sessionState.firstOrNull()
                    // coroutineScope waits for all of the batch work, including its child
                    // coroutines, before the finally block runs.
                    coroutineScope(
                        StudentBatchSync(entries, user?.token, useCase) as suspend CoroutineScope.() -> Any?
                    )
                } finally {
                    FirebaseCrashlytics.getInstance().setCustomKey("sync_state", "idle")
                }
                return Unit
            }
        }
    }
}
