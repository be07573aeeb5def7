/*
 * Runs the lock-and-save step for either schema view model as a suspend function value that takes
 * a CoroutineScope, so it can be passed where such a block is expected. The secondary constructors
 * set the variant code, 1 for teacher and 0 for student, and invoke branches on it and casts the
 * stored view model to match. Each branch marks saving, stores the lock flag through the
 * repository, copies it into the view model's state and then saves the schema.
 */
package app.schema.ui

import androidx.lifecycle.ViewModel
import com.braribex.idstudio.ui.schema.StudentSchemaViewModel
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * variant selects the branch in invoke: 0 means student, any other value means teacher.
 */
class SaveSchemaSuspend(
    private val viewModel: ViewModel,
    private val projectId: Long,
    private val locked: Boolean,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(teacherSchemaViewModel: TeacherSchemaViewModel, projectId: Long, locked: Boolean) :
        this(teacherSchemaViewModel, projectId, locked, 1)

    constructor(studentSchemaViewModel: StudentSchemaViewModel, projectId: Long, locked: Boolean) :
        this(studentSchemaViewModel, projectId, locked, 0)

    // Stores the lock state, then saves the schema; the saving flag is cleared even on failure
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (variant) {
            0 -> {
                val studentSchemaViewModel = viewModel as StudentSchemaViewModel
                studentSchemaViewModel._isSaving.value = true
                try {
                    // The lock state seen by the UI changes only after the repository call
                    // returns, so if that call throws, the old value stays shown.
                    studentSchemaViewModel.projectRepository.setSchemaLocked(projectId, locked)
                    studentSchemaViewModel._isSchemaLocked.value = locked
                    studentSchemaViewModel.saveSchema(projectId)
                } finally {
                    studentSchemaViewModel._isSaving.value = false
                }
            }
            else -> {
                val teacherSchemaViewModel = viewModel as TeacherSchemaViewModel
                teacherSchemaViewModel._isSaving.value = true
                try {
                    teacherSchemaViewModel.projectRepository.setSchemaLocked(projectId, locked)
                    teacherSchemaViewModel._isSchemaLocked.value = locked
                    teacherSchemaViewModel.saveSchema(projectId)
                } finally {
                    teacherSchemaViewModel._isSaving.value = false
                }
            }
        }
    }
}
