package app.project.ui

import com.braribex.idstudio.ui.project.ProjectViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import com.braribex.idstudio.domain.model.ClassInfo

/**
 * Forwards a flow chosen by [projectId] to the collector.
 * - variant 0: the project with that id, or a single null when there is no id
 * - variant 1: the classes of that project, or a single empty list when there is no id
 */
internal class LoadProjectClassesLambda(
    private val variant: Int,
    private val viewModel: ProjectViewModel
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        projectId: Any?
    ) {
        // Any variant other than 0 is treated as variant 1. The id arrives untyped; a non-null
        // value that is not a Long fails at the cast.
        val flow: Flow<Any?> = when (variant) {
            0 -> if (projectId != null) {
                viewModel.projectRepository.observeProject(projectId as Long)
            } else {
                // A missing id still emits exactly one value, so the collector gets a null rather
                // than waiting.
                flowOf(null)
            }
            else -> if (projectId != null) {
                viewModel.projectRepository.classDao.getClassesByProjectId(projectId as Long)
                    .map { list -> list.map { ClassInfo(it.id, it.projectId, it.className, it.studentCount) } }
            } else {
                flowOf(emptyList<Any?>())
            }
        }
        // This suspends until the chosen flow completes, forwarding every emission in order.
        collector.emitAll(flow)
    }
}
