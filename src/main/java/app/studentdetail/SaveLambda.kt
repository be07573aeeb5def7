/*
 * Runs one of two suspend save jobs, chosen by which constructor built the object. The holder and
 * uri fields carry different types per kind: bitmap and visibility states for kind 0, the view
 * model and photo Uri for kind 1. Kind 0 writes the filtered bitmap on the IO dispatcher, then
 * hides the editor and fires the callback. Kind 1 marks the teacher detail state as saving and
 * inserts a row when the teacher has no id. It then stores the photo, reloads and syncs, and
 * finally clears the saving flag or records the error.
 */
package app.studentdetail

import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.braribex.idstudio.data.db.StudentEntity
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Kind 0 writes the filtered bitmap and closes the editor; kind 1 uploads a teacher photo.
class SaveLambda private constructor(
    private val kind: Int,
    private val payload: Context?,
    private val matrix: ColorMatrix?,
    private val text: String?,
    private val callback: (() -> Unit)?,
    private val holder: Any?,
    private val uri: Any?
) {
    constructor(
        context: Context,
        matrix: ColorMatrix,
        text: String,
        callback: () -> Unit,
        bitmapState: MutableState<Bitmap?>,
        visibleState: MutableState<Boolean>
    ) : this(0, context, matrix, text, callback, bitmapState, visibleState)

    constructor(model: TeacherDetailViewModel, uri: Uri) : this(
        1,
        null,
        null,
        null,
        null,
        model,
        uri
    )

    suspend operator fun invoke() {
        if (kind == 0) saveSnapshot() else saveTeacher()
    }

    private suspend fun saveSnapshot() {
        val state = holder as MutableState<Bitmap?>
        val visible = uri as MutableState<Boolean>
        // Throws if no bitmap is held; the value is read before switching threads.
        val b = state.value!!
        // The writer's result is discarded, so the editor closes and the callback runs even when
        // nothing was written.
        withContext(Dispatchers.IO) {
            BitmapWriteLambda(b, matrix!!, text!!, payload!!)()
        }
        // Runs back on the caller's context once withContext returns.
        visible.value = false
        callback!!.invoke()
    }

    private suspend fun saveTeacher() {
        val model = holder as TeacherDetailViewModel
        val photoUri = uri as Uri
        model._uiState.update { it.copy(isSaving = true) }
        // Returns early when no teacher is loaded; nothing further is written.
        val r = model._uiState.value.student ?: return
        var sid = r.id
        // A teacher without a stored row is inserted first so the photo has an id to attach to.
        if (sid == 0L) {
            val synced = StudentEntity(
                0L,
                projectId = r.projectId,
                syncId = r.syncId,
                rowIndex = -1,
                className = "Teachers",
                r.studentName,
                r.fatherName,
                r.mobileNumber,
                r.address,
                "",
                rawRowJson = JSONObject(r.rawRowMap).apply { put("CLASS", "Teachers") }
                    .toString(),
                updatedAt = r.updatedAt,
                isDirty = true,
                uploadState = "DIRTY"
            )
            // The generated id replaces 0 both locally and in the ui state, so a later save of the
            // same teacher skips this insert.
            sid = model.studentDao.insertStudent(synced)
            model._uiState.update { curr ->
                curr.copy(
                    student = r.copy(id = sid)
                )
            }
        }
        val projectId = r.projectId
        // exceptionOrNull is null exactly when the photo update succeeded.
        val outcome = model.savePhotoUseCase.updatePhoto(sid, photoUri, projectId).exceptionOrNull()
        if (outcome == null) {
            model.loadTeacher(projectId, sid)
            // A sync failure is only printed: saving still ends without a saveError.
            try {
                model.pushEntriesUseCase.syncAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            model._uiState.update {
                it.copy(isSaving = false)
            }
        } else {
            model._uiState.update {
                // saveError takes the exception's message, which may itself be null.
                it.copy(isSaving = false, saveError = outcome.message)
            }
        }
    }
}
