@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import app.sync.CleanupDependencies
import database.getCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.internal.NO_VALUE
import kotlinx.coroutines.withContext
import transition.SeekAnimationBlock

/**
 * One type covers several suspend blocks. switchId picks the block and decides how first to fourth
 * are cast, so a mismatched pairing fails with ClassCastException at call time.
 */
class u0_2(
    private val switchId: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any? = null,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (switchId) {
            0 -> runBlockCase0(receiver)
            1 -> runBlockCase1(receiver)
            2 -> runBlockCase2(receiver)
            3 -> runBlockCase3()
            4 -> runBlockCase4(receiver)
            else -> runBlockCase5()
        }
    }

    // Runs the transaction block in a transaction context bound to the current dispatcher
    // and resumes the waiting caller with its result.
    private suspend fun runBlockCase0(receiver: Any?) {
        val scope = receiver as CoroutineScope
        val db = first as t0_2
        val cont = second as CancellableContinuation<Any?>
        val block = third as suspend CoroutineScope.() -> Any?
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!! as CoroutineDispatcher
        val transactionContext = dispatcher + l1_2(dispatcher)
        val context = transactionContext + db.suspendingTransactionContext.asContextElement(transactionContext)
        // cont is resumed only if block returns normally. An exception from block propagates out
        // of invoke instead.
        cont.resume(withContext(context, block))
    }

    // Syncs the triggers when the tables become observed, then forwards version changes;
    // the tables are released again when collection ends.
    private suspend fun runBlockCase1(receiver: Any?) {
        val self = first as z1_2
        val tableIds = second as IntArray
        val tableNames = third as Array<String>
        val collector = receiver as FlowCollector<Any?>
        // The sync runs only when onObserverAdded returns true, and it finishes before collection
        // starts.
        if (self.h.onObserverAdded(tableIds)) {
            withContext(getCoroutineContext(self.a, false), q1_2(self, null, 0))
        }
        try {
            self.i.collect(s1_2(kotlin.jvm.internal.h0(), collector, tableNames, tableIds))
        } finally {
            self.h.onObserverRemoved(tableIds)
        }
    }

    // Applies a single sharing command to the shared flow.
    private suspend fun runBlockCase2(receiver: Any?) {
        val collector = second as MutableSharedFlow<Any?>
        when (receiver as SharingCommand) {
            SharingCommand.START -> {
                val flow = first as Flow<Any?>
                flow.collect(collector)
            }
            // Nothing is needed here because collectLatest cancels the running START collection
            // when a newer command arrives.
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // NO_VALUE means there is no value to emit, so the replay cache is cleared
                // instead.
                if (third === NO_VALUE) {
                    collector.resetReplayCache()
                } else {
                    collector.tryEmit(third)
                }
            }
        }
    }

    // Starts sharing the upstream flow according to the sharing strategy.
    private suspend fun runBlockCase3() {
        val started = first as SharingStarted
        val flow = second as Flow<Any?>
        val collector = third as MutableSharedFlow<Any?>
        // Lazily waits for the first subscriber and then never stops. Other strategies turn
        // subscriber counts into commands, and distinctUntilChanged keeps a repeated START from
        // restarting the upstream.
        when {
            started === SharingStarted.Eagerly -> flow.collect(collector)
            started === SharingStarted.Lazily -> {
                collector.subscriptionCount.first { it > 0 }
                flow.collect(collector)
            }
            else -> started.command(collector.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest(u0_2(2, flow, collector, fourth))
        }
    }

    // Animates to a new entry, or settles the seek fraction back to zero for the current one.
    private suspend fun runBlockCase4(receiver: Any?) {
        val navEntry = second as NavBackStackEntry
        val transitionState = first as SeekableTransitionState<NavBackStackEntry>
        val scope = receiver as CoroutineScope
        if (transitionState.currentState != navEntry) {
            transitionState.animateTo(navEntry)
        } else {
            // Converts nanoseconds to milliseconds, for example 300_000_000 ns to 300 ms.
            val totalDuration = (third as Transition<*>).totalDurationNanos / 1000000
            val fraction = transitionState.fraction
            // The duration scales with the remaining fraction. A fraction of 0.4 with 300 ms gives
            // a 120 ms tween back to 0.
            val spec = tween<Float>((transitionState.fraction * totalDuration).toInt())
            animate(fraction, 0.0f, animationSpec = spec, block = SeekAnimationBlock(scope, transitionState, navEntry))
        }
    }

    // Deletes files in each project folder that are older than a day and not referenced
    // by the project's export files or student photos.
    private suspend fun runBlockCase5() {
        val dependencies = third as CleanupDependencies
        try {
            // Only the first emission is read. An empty flow gives null, which is treated as no
            // projects.
            val projects = dependencies.projectDao.getAllProjects().firstOrNull()
            for (project in projects.orEmpty()) {
                val projectDir = dependencies.fileStorage.getProjectDir(project.slug)
                if (!projectDir.exists()) continue
                // Deleted students are included, so their photos still count as referenced.
                val students = dependencies.studentDao.getAllStudentsByProjectIdIncludingDeleted(project.id)
                val validFileNames = mutableSetOf<String>()
                validFileNames.add("${project.slug}.xlsx")
                validFileNames.add("${project.slug}.csv")
                for (student in students) {
                    if (!student.photoFileName.isNullOrBlank()) {
                        validFileNames.add(student.photoFileName)
                    }
                }
                // 86_400_000 ms is 24 hours. Unreferenced files modified within the last day are
                // kept.
                val twentyFourHoursAgo = System.currentTimeMillis() - 86_400_000L
                // listFiles returns null on an I/O error or a non-directory, which is treated as
                // empty.
                val listFiles = projectDir.listFiles() ?: emptyArray()
                for (file in listFiles) {
                    if (file.isFile && !validFileNames.contains(file.name) && file.lastModified() < twentyFourHoursAgo) {
                        // The per-file catch lets the remaining files proceed. The outer catch
                        // ends the whole run.
                        try {
                            android.util.Log.i(
                                "Telemetry",
                                "{\"event\":\"orphan_cleanup_deleted\", \"file\":\"${file.name}\", \"project_slug\":\"${project.slug}\"}",
                            )
                            file.delete()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
