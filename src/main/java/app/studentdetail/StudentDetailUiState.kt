/*
 * Holds an immutable snapshot of the detail screen. Every field has a default, so a bare instance
 * means nothing is loaded, and changes are made through copy.
 */
package app.studentdetail

import com.braribex.idstudio.domain.model.Student
import java.io.File

data class StudentDetailUiState(
    val student: Student? = null,
    val photoFile: File? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isSaving: Boolean = false,
    val saveError: String? = null,
    val isSaved: Boolean = false,
    val notFound: Boolean = false,
    val isDirty: Boolean = false,
    val hasUnpushedChanges: Boolean = false,
    val statusMessage: String? = null,
)
