/*
 * Turns each value from an upstream project flow into domain projects by calling the repository's
 * toProject, then passes the result to downstream.
 */
package app.project.repository

import com.braribex.idstudio.data.db.ProjectEntity
import com.braribex.idstudio.domain.model.Project
import kotlinx.coroutines.flow.FlowCollector

class ProjectFlowMapper(
    val downstream: FlowCollector<Any?>,
    val mapper: ProjectRepository,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Mode 0 maps a whole list of entities, any other mode a single nullable entity.
        when (mode) {
            0 -> downstream.emit((value as List<ProjectEntity>).map { mapper.toProject(it) })
            else -> {
                val entity = value as ProjectEntity?
                val project: Project? = if (entity != null) mapper.toProject(entity) else null
                downstream.emit(project)
            }
        }
    }
}
