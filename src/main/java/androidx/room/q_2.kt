// AbortFlowException is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.activity.BackEventCompat
import com.braribex.idstudio.auth.ui.SplashViewModel
import com.braribex.idstudio.domain.model.Project
import com.braribex.idstudio.ui.classlist.ClassListViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import auth.AuthStep
import auth.Complete
import auth.Home
import auth.KeyEntry
import auth.KeyEntryAlt
import auth.OptionalUpdate
import auth.SignIn
import session.ActiveSessionState
import session.ExpiredSessionState
import session.LoadingSessionState
import session.LoggedOutState
import session.NoSessionState
import session.SessionState
import updater.UpdateCheckState
import updater.UpdateStatus
import java.io.Serializable

/**
 * One FlowCollector whose caseId selects one of ten emit behaviours, with collector and payload
 * holding that case's downstream target and shared state; their runtime types must match the case,
 * or the casts in emit throw ClassCastException.
 */
class q_2(
    val caseId: Int,
    val collector: Any?,
    val payload: Any?
) : FlowCollector<Any?> {

    /**
     * The argument order differs from the primary constructor, with caseId passed last.
     */
    constructor(payload: Serializable, collector: FlowCollector<*>, caseId: Int) : this(caseId, collector, payload)

    /**
     * Fixes caseId to 5, so values are forwarded only while the predicate holds.
     */
    constructor(predicate: suspend (Any?) -> Boolean, collector: FlowCollector<*>) : this(5, collector, predicate)

    /**
     * Emits START at most once: the BooleanRef in payload latches to true on the first positive
     * count, so later positive counts emit nothing, and counts of zero or below never emit.
     */
    suspend fun emitStartSignal(typeCounter: Int) {
        if (typeCounter > 0) {
            val signal = payload as Ref.BooleanRef
            if (!signal.element) {
                signal.element = true
                (collector as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                val receivedTables = value as Set<String>
                // Case 0 keeps the payload names that match a received table name ignoring case,
                // in the payload's spelling; for example, payload ["User", "Pet"] with received
                // {"user"} yields {"User"}.
                val relevantTables = buildSet {
                    for (table in payload as Array<String>) {
                        for (element in receivedTables) {
                            if (table.equals(element, ignoreCase = true)) {
                                add(table)
                            }
                        }
                    }
                }
                // A change touching none of the payload names emits nothing downstream.
                if (relevantTables.isNotEmpty()) {
                    (collector as FlowCollector<Set<String>>).emit(relevantTables)
                }
            }

            1 -> {
                // Case 1 maps a Project to the absolute path of its project directory, and any
                // other value, including null, is emitted as null.
                val file = (value as? Project)?.let {
                    (payload as ClassListViewModel).storageRepository.getProjectDir(it.slug).absolutePath
                }
                (collector as FlowCollector<String?>).emit(file)
            }

            2 -> {
                val viewModel = payload as SplashViewModel
                val updateState = collector as UpdateCheckState
                // Case 2 does not emit downstream; it writes the AuthStep mapped from the session
                // state straight into the view model's destination flow.
                val newState = when (value as SessionState) {
                    is LoadingSessionState -> Complete
                    is NoSessionState -> KeyEntry
                    is LoggedOutState -> SignIn
                    is ActiveSessionState -> Home
                    is ExpiredSessionState -> KeyEntryAlt
                }

                val destination = viewModel._destination as MutableStateFlow<AuthStep?>
                // An optional update only wraps a real destination; while the session is still
                // loading, Complete passes through unchanged.
                if (newState != Complete && updateState.status == UpdateStatus.OPTIONAL_UPDATE) {
                    // Missing metadata or a null apkUrl becomes an empty string.
                    val apk = updateState.metadata?.apkUrl ?: ""
                    destination.value = OptionalUpdate(apk, updateState.message, newState)
                } else {
                    destination.value = newState
                }
            }

            3 -> {
                // Case 3 stores any exception thrown downstream in the ObjectRef before rethrowing
                // it, so the caller can tell a downstream failure apart from an upstream one.
                try {
                    (collector as FlowCollector<Any?>).emit(value)
                } catch (thrown: Throwable) {
                    (payload as Ref.ObjectRef<Throwable?>).element = thrown
                    throw thrown
                }
            }

            4 -> {
                // Case 4 drops values while the counter is below 1; starting from 0, the first
                // value only raises it to 1 and every later value is forwarded.
                val limiter = payload as Ref.IntRef
                if (limiter.element >= 1) {
                    (collector as FlowCollector<Any?>).emit(value)
                } else {
                    limiter.element++
                }
            }

            5 -> {
                val condition = payload as suspend (Any?) -> Boolean
                if (condition(value)) {
                    (collector as FlowCollector<Any?>).emit(value)
                } else {
                    // The first value that fails the predicate is not forwarded, and throwing
                    // AbortFlowException with this collector as its owner ends upstream
                    // collection.
                    throw AbortFlowException(this)
                }
            }

            6 -> {
                // Case 6 keeps its predicate in collector, not payload: values that don't match
                // are skipped, and the first match is stored in the ObjectRef before collection is
                // aborted.
                val stopCondition = collector as suspend (Any?) -> Boolean
                if (stopCondition(value)) {
                    (payload as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            7 -> {
                // Case 7 runs the action before forwarding, so downstream gets each value only
                // after its side effect has finished.
                val action = payload as suspend (Any?) -> Any?
                action(value)
                (collector as FlowCollector<Any?>).emit(value)
            }

            8 -> {
                // Case 8 reads the value as a count converted to Int and passes it on to
                // emitStartSignal.
                emitStartSignal((value as Number).toInt())
            }

            else -> { // case 9
                // Every caseId outside 0 to 8 lands here; each back event marks the gesture as
                // active and copies its progress into the float state.
                val event = value as BackEventCompat
                (collector as MutableState<Boolean>).value = true
                (payload as androidx.compose.runtime.MutableFloatState).floatValue = event.progress
            }
        }
    }
}
