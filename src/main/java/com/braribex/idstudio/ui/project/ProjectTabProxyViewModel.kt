/*
 * Exposes the last opened project id from the preferences as a flow, passing the repository's flow
 * through unchanged.
 */
package com.braribex.idstudio.ui.project

import androidx.lifecycle.ViewModel
import app.project.repository.PreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class ProjectTabProxyViewModel @Inject constructor(
    settingsRepository: PreferencesRepository
) : ViewModel() {
    val lastOpenedProjectId: Flow<Long?> = settingsRepository.lastProjectIdFlow
}
