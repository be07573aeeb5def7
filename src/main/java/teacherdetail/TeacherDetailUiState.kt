/*
 * Holds what the teacher detail screen draws; the loader and the view model replace it through
 * copy, so the defaults describe the first loading screen.
 */
package teacherdetail

import com.braribex.idstudio.domain.model.Student
import com.braribex.idstudio.domain.model.TeacherField
import java.io.File

/**
 * isLoading starts true until a load finishes, and student stays null while loading or after a
 * failed lookup.
 */
data class TeacherDetailUiState(
    val student: Student? = null,
    val photoFile: File? = null,
    val teacherSchema: List<TeacherField> = emptyList(),
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val saveError: String? = null,
    val isSaved: Boolean = false,
    val hasUnpushedChanges: Boolean = false,
    val statusMessage: String? = null
)
