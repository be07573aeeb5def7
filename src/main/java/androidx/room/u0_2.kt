/*
 * Packs several suspend lambdas into one callable class that picks its body from an integer
 * selector and reads its inputs from untyped constructor slots. Selector 0 runs a block inside a
 * database transaction and hands the result to a waiting continuation. Selector 1 streams
 * table-change notifications into a collector. Any other value runs one cleanup pass over stray
 * project files. Each case casts only the slots it needs, so callers must fill those slots with
 * matching types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import app.sync.ApiClient
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class u0_2(
    private val switchId: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any? = null,
) : suspend (Any?) -> Unit {

    /**
     * The receiver is the coroutine scope for case 0 and the flow collector for case 1; the
     * cleanup case ignores it.
     */
    override suspend fun invoke(receiver: Any?) {
        when (switchId) {
            0 -> runBlockCase0(receiver)
            1 -> runBlockCase1(receiver)
            else -> runBlockCase5()
        }
    }

    // Runs the transaction block in a transaction of the database and resumes the waiting caller
    // with its result.
    private suspend fun runBlockCase0(receiver: Any?) {
        // A slot of the wrong type throws ClassCastException here, before any transaction is
        // opened.
        val scope = receiver as CoroutineScope
        val db = first as RoomDatabase
        val cont = second as CancellableContinuation<Any?>
        val block = third as suspend CoroutineScope.() -> Any?
        cont.resume(db.withTransaction { scope.block() })
    }

    // Forwards the names of the observed tables each time one of them changes.
    private suspend fun runBlockCase1(receiver: Any?) {
        val tracker = first as InvalidationTracker
        val tableNames = third as Array<String>
        val collector = receiver as FlowCollector<Any?>
        // collect suspends while the tracker's flow keeps emitting, so this returns only when that
        // flow ends or the coroutine is cancelled.
        tracker.createFlow(*tableNames).collect(collector)
    }

    // Deletes files in each project folder that are older than a day and not referenced
    // by the project's export files or student photos.
    private suspend fun runBlockCase5() {
        val dependencies = third as ApiClient
        // Any failure outside a single deletion, such as a DAO call throwing, ends the whole pass
        // for all remaining projects.
        try {
            // Only the first emission of the project list is used; if the flow ends without
            // emitting, the loop sees an empty list.
            val projects = dependencies.projectDao.getAllProjects().firstOrNull()
            for (project in projects.orEmpty()) {
                val projectDir = dependencies.fileStorage.getProjectDir(project.slug)
                if (!projectDir.exists()) continue
                // Students marked deleted are included, so their photos are still kept.
                val students = dependencies.studentDao.getAllStudentsByProjectIdIncludingDeleted(project.id)
                val validFileNames = mutableSetOf<String>()
                // Export names come from the slug: a project with slug demo keeps demo.xlsx and
                // demo.csv.
                validFileNames.add("${project.slug}.xlsx")
                validFileNames.add("${project.slug}.csv")
                for (student in students) {
                    if (!student.photoFileName.isNullOrBlank()) {
                        validFileNames.add(student.photoFileName)
                    }
                }
                // 86,400,000 ms is 24 × 60 × 60 × 1000, one day; the cutoff is recomputed for each
                // project.
                val twentyFourHoursAgo = System.currentTimeMillis() - 86_400_000L
                // listFiles gives null when the folder cannot be listed, which is treated as
                // having no files.
                val listFiles = projectDir.listFiles() ?: emptyArray()
                for (file in listFiles) {
                    // A file is removed only if it passes all three tests: a photo.jpg written two
                    // days ago that no student names is removed, while one written an hour ago
                    // stays.
                    if (file.isFile && !validFileNames.contains(file.name) && file.lastModified() < twentyFourHoursAgo) {
                        // Each deletion has its own try, so one failing file does not stop the
                        // rest.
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
