/*
 * Holds the home screen's state: projects, loading and refresh flags, error text and revocation.
 */
package app.ui.screens2

import com.braribex.idstudio.domain.model.Project

data class HomeUiState(
    val projects: List<Project> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val isRevoked: Boolean = false
)
