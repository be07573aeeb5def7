/*
 * Two suspend functions save an edited schema (student or teacher) from a view model and then push
 * both schemas to a remote metadata endpoint. Each one sets the saving flag and writes the edited
 * field list locally. It passes any deleted fields to the cleanup use case, then reads one
 * snapshot of the project and the session. It sends the edited list together with the other side's
 * stored schema through putMetadata, and pushes entries if anything was deleted. The finally block
 * always clears the flag and calls onComplete, even when an earlier step throws.
 */
package app.schema.ui

import com.braribex.idstudio.auth.data.remote.SyncMetadataRequest
import com.braribex.idstudio.ui.schema.StudentSchemaViewModel
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject

suspend fun syncStudentSchema(viewModel: StudentSchemaViewModel, projectId: Long, onComplete: () -> Unit) {
    // The flag is set before the first suspension, so observers see saving for the whole sync, and
    // only the finally block resets it.
    viewModel.`_isSaving`.value = true
    try {
        // Save student_schema locally and WAIT for it
        viewModel.projectRepository.updateStudentSchema(projectId, viewModel.`_schemaFields`.value)
        // Remembered before clearing so entries are pushed afterwards
        val hadDeletions = viewModel.deletedFields.isNotEmpty()
        if (hadDeletions) {
            // Cleanup student side only
            viewModel.cleanupSchemaFieldsUseCase.updateStudentTimestamps(projectId, viewModel.deletedFields.toList(), isTeachers = false)
            // The set is cleared only after the cleanup call returns; if that call throws, the
            // deletions stay pending and the exception skips the rest, apart from the finally
            // block.
            viewModel.deletedFields.clear()
        }
        
        // first() takes a single emission instead of collecting the flow, so execution continues
        // past this line.
        val localProject = viewModel.projectRepository.observeProject(projectId).first()
        val session = viewModel.sessionManager.sessionState.first()
        
        // If the project or session is null, the remote push is skipped without notice, but the
        // entry push below still runs when there were deletions.
        if (localProject != null && session != null) {
            try {
                // Teacher schema remains from local object
                // Student schema is current state
                val sFieldsJson = JSONArray().apply {
                    // Each field becomes one object. For example, name grade, type select and
                    // options A, B give {"name":"grade","type":"select","options":["A","B"]}, and
                    // a field with no options gets an empty array.
                    viewModel.`_schemaFields`.value.forEach { f -> 
                        put(JSONObject().apply { put("name", f.name); put("type", f.type); put("options", JSONArray().apply { f.options.forEach { put(it) } }) })
                    }
                }.toString()
                
                val teacherFieldsJson = JSONArray().apply {
                    localProject.teacherSchema.forEach { f ->
                        put(JSONObject().apply { put("name", f.name); put("type", f.type); put("options", JSONArray().apply { f.options.forEach { put(it) } }) })
                    }
                }.toString()
                
                // The request carries both schemas in full plus the project's lock flag and
                // display name, and the token goes in a Bearer header.
                viewModel.api.putMetadata(
                    "Bearer ${session.token}",
                    SyncMetadataRequest(
                        schoolName = localProject.displayName,
                        teacherSchemaJson = teacherFieldsJson,
                        studentSchemaJson = sFieldsJson,
                        isSchemaLocked = localProject.isSchemaLocked
                    )
                )
            } catch (e: Exception) { 
                // Serialization or network errors are only printed here, so the code still reaches
                // the entry push and onComplete.
                e.printStackTrace()
            }
        }
        // This runs whether or not the metadata push succeeded.
        if (hadDeletions) viewModel.pushEntriesUseCase.syncAll()
    } finally {
        viewModel.`_isSaving`.value = false
        // onComplete runs after the flag is reset, and it also runs when an uncaught exception is
        // propagating from the local save or cleanup.
        onComplete()
    }
}

/**
 * Same sequence as the student version with the roles swapped: the view model holds the teacher
 * schema and the student schema comes from the stored project.
 */
suspend fun syncTeacherSchema(viewModel: TeacherSchemaViewModel, projectId: Long, onComplete: () -> Unit) {
    viewModel.`_isSaving`.value = true
    try {
        // Save teacher_schema locally and WAIT for it
        viewModel.projectRepository.updateTeacherSchema(projectId, viewModel.`_schemaFields`.value)
        // Remembered before clearing so entries are pushed afterwards
        val hadDeletions = viewModel.deletedFields.isNotEmpty()
        if (hadDeletions) {
            // Cleanup teacher side only
            viewModel.cleanupSchemaFieldsUseCase.updateStudentTimestamps(projectId, viewModel.deletedFields.toList(), isTeachers = true)
            viewModel.deletedFields.clear()
        }
        
        val localProject = viewModel.projectRepository.observeProject(projectId).first()
        val session = viewModel.sessionManager.sessionState.first()
        
        if (localProject != null && session != null) {
            try {
                // Teacher schema is current state
                val tFieldsJson = JSONArray().apply {
                    viewModel.`_schemaFields`.value.forEach { f -> 
                        put(JSONObject().apply { put("name", f.name); put("type", f.type); put("options", JSONArray().apply { f.options.forEach { put(it) } }) })
                    }
                }.toString()
                
                // The student side is serialized from the stored project, not from the view model.
                val studentFieldsJson = JSONArray().apply {
                    localProject.studentSchema.forEach { f ->
                        put(JSONObject().apply { put("name", f.name); put("type", f.type); put("options", JSONArray().apply { f.options.forEach { put(it) } }) })
                    }
                }.toString()
                
                viewModel.api.putMetadata(
                    "Bearer ${session.token}",
                    SyncMetadataRequest(
                        schoolName = localProject.displayName,
                        teacherSchemaJson = tFieldsJson,
                        studentSchemaJson = studentFieldsJson,
                        isSchemaLocked = localProject.isSchemaLocked
                    )
                )
            } catch (e: Exception) { 
                e.printStackTrace()
            }
        }
        if (hadDeletions) viewModel.pushEntriesUseCase.syncAll()
    } finally {
        viewModel.`_isSaving`.value = false
        // As in the student path, the callback fires on success and on failure alike.
        onComplete()
    }
}
