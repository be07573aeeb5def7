/*
 * Turns an optional selection, a project id paired with a class name, into a single stream for the
 * class list. By kind, the stream is the class's students, the project's staff, parent records
 * built from students, or all students. invoke extends FlowCollector so that it can serve as a
 * flow builder body, and emitAll forwards the chosen flow until that flow completes or collection
 * is cancelled.
 */
package app.ui.compose

import com.braribex.idstudio.ui.classlist.ClassListViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** Flow body that maps the selected project/class pair to the active entity stream. */
class LoadStudentsCoroutine(
    private val kind: Int,
    private val viewModel: ClassListViewModel,
) {
    suspend operator fun FlowCollector<Any?>.invoke(sel: Pair<Long, String>?) {
        emitAll(
            when (kind) {
                0 -> if (sel != null) {
                    viewModel.projectRepository.getStudentsByClass(sel.first, sel.second)
                } else flowOf(emptyList<Any>())

                // Without a selection this stream emits null instead of an empty list.
                1 -> if (sel != null) {
                    viewModel.projectRepository.observeProject(sel.first).map { project ->
                        val staff = project?.staffList
                        // A missing project or staff list passes through as null. Otherwise the
                        // list is sorted by name only when Options.IS_ALPHABETICAL is set.
                        if (staff != null && Options.IS_ALPHABETICAL) staff.sortedBy { it.name } else staff
                    }
                } else flowOf(null)

                2 -> if (sel != null) {
                    // Each student that has an OrigParent yields a copy carrying that student's
                    // faceFile and name. mapNotNull drops students without one, and a missing
                    // project gives an empty list.
                    viewModel.projectRepository.observeProject(sel.first).map { project ->
                        val parents = project?.studentList
                            ?.mapNotNull { student ->
                                val parent = student.OrigParent?.copy(
                                    faceFile = student.faceFile,
                                    studentName = student.name
                                )
                                parent
                            } ?: emptyList()
                        if (Options.IS_ALPHABETICAL) parents.sortedBy { it.name } else parents
                    }
                } else flowOf(emptyList<Any>())

                else -> if (sel != null) {
                    viewModel.projectRepository.observeProject(sel.first).map { project ->
                        project?.studentList ?: emptyList()
                    }
                } else flowOf(emptyList<Any>())
            }
        )
    }
}
