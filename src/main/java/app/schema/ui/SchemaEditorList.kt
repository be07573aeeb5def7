/*
 * Builds a padded LazyColumn screen body for the student or teacher schema and hands its rows to
 * SchemaLazyListContent, together with the caller's states and a variant code of 0 or 1. The
 * generic ViewModel is cast to the concrete schema view model inside the returned lambda, so a
 * mismatch fails only when the body is first composed. Row content is cached with remember, so the
 * states it received are reused until one of the keys changes.
 */
package app.schema.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.ui.schema.StudentSchemaViewModel
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel

// Screen body listing the schema fields; variant 0 is the student screen, any other value the teacher one.
fun SchemaEditorList(
    fieldsState: State<Boolean>,
    viewModel: ViewModel,
    scopeKey: Long,
    typeState: State<List<TeacherField>>,
    nameState: MutableState<String>,
    editingState: MutableState<String>,
    expandedState: MutableState<String>,
    pendingState: MutableState<TeacherField?>,
    variant: Int,
): @Composable (PaddingValues) -> Unit = when (variant) {
    // The cast inside each builder throws ClassCastException at composition if viewModel is not
    // the type the variant expects, for example a TeacherSchemaViewModel with variant 0.
    0 -> studentList(fieldsState, viewModel, scopeKey, typeState, nameState, editingState, expandedState, pendingState)
    else -> teacherList(fieldsState, viewModel, scopeKey, typeState, nameState, editingState, expandedState, pendingState)
}

private fun studentList(
    fieldsState: State<Boolean>,
    viewModel: ViewModel,
    scopeKey: Long,
    typeState: State<List<TeacherField>>,
    nameState: MutableState<String>,
    editingState: MutableState<String>,
    expandedState: MutableState<String>,
    pendingState: MutableState<TeacherField?>,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    val vm = viewModel as StudentSchemaViewModel
    val contentPadding = PaddingValues(16.dp)
    LazyColumn(
        modifier = Modifier
            .fillMaxSize().padding(innerPadding),
        contentPadding = contentPadding,
        // The list content is only rebuilt when the fields, the view model, the key or the type state change.
        content = remember(fieldsState, vm, scopeKey, typeState) {
            // nameState, editingState, expandedState and pendingState are not remember keys, so
            // the cached content keeps the instances passed on first composition even if the
            // caller later passes new ones.
            SchemaLazyListContent(
                fieldsState,
                vm,
                scopeKey,
                typeState,
                nameState,
                editingState,
                expandedState,
                pendingState,
                0,
            )
        },
    )
}

private fun teacherList(
    fieldsState: State<Boolean>,
    viewModel: ViewModel,
    scopeKey: Long,
    typeState: State<List<TeacherField>>,
    nameState: MutableState<String>,
    editingState: MutableState<String>,
    expandedState: MutableState<String>,
    pendingState: MutableState<TeacherField?>,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    val vm = viewModel as TeacherSchemaViewModel
    val contentPadding = PaddingValues(16.dp)
    LazyColumn(
        modifier = Modifier
            .fillMaxSize().padding(innerPadding),
        contentPadding = contentPadding,
        // The list content is only rebuilt when the fields, the view model, the key or the type state change.
        content = remember(fieldsState, vm, scopeKey, typeState) {
            // This passes 1, while SchemaEditorList treats every non-zero variant as teacher, so
            // the variant that reaches SchemaLazyListContent is always 0 or 1.
            SchemaLazyListContent(
                fieldsState,
                vm,
                scopeKey,
                typeState,
                nameState,
                editingState,
                expandedState,
                pendingState,
                1,
            )
        },
    )
}
