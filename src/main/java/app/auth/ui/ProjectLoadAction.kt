/*
 * Delegates sign-out to the view model's session manager and reads the stored project list once
 * from the repository's DAO flow.
 */
package app.auth.ui

import app.project.repository.TransformingFlow
import com.braribex.idstudio.auth.ui.KeyEntryViewModel
import com.braribex.idstudio.domain.model.Project
import kotlinx.coroutines.flow.firstOrNull

/**
 * Coroutine bodies run for [KeyEntryViewModel]: signing out and loading the stored projects.
 */
class ProjectLoadAction(
    private val model: KeyEntryViewModel
) {
    suspend fun signOutSession() {
        model.sessionManager.signOut()
    }

    suspend fun loadProjects(): List<Project>? {
        val repository = model.projectRepository
        // firstOrNull takes only the first emission and gives null if the flow completes without
        // emitting.
        return TransformingFlow<List<Project>>(repository.projectDao.getAllProjects(), repository, 0).firstOrNull()
    }
}
