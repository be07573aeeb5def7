/*
 * Fills a lazy list for the schema editor as a function object that a lazy column can take as its
 * content. It casts the untyped view model to the concrete type its branch needs. It then adds
 * rows in a fixed order: a header, a lock card, a list header, one row per field, and a
 * placeholder when there are no fields. Every field row gets the same shared edit states and
 * saving state, so any row's actions act on one set of dialog inputs.
 */
package app.schema.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import app.ui.compose.IndexedItemAccessor
import com.braribex.idstudio.domain.model.TeacherField
import com.braribex.idstudio.ui.schema.StudentSchemaViewModel
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel

// Builds the schema editor list; variant 0 serves the student schema, any other value the teacher schema.
class SchemaLazyListContent(
    val showSchema: State<Boolean>,
    val viewModel: ViewModel,
    val schemaId: Long,
    val fields: State<List<TeacherField>>,
    val editName: MutableState<String>,
    val editType: MutableState<String>,
    val editFieldState: MutableState<String>,
    val isSaving: MutableState<TeacherField?>,
    val variant: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // A variant of 0 with a view model that is not a StudentSchemaViewModel fails the cast
        // below with a ClassCastException when the list content is built, and so does any other
        // variant with a view model that is not a TeacherSchemaViewModel.
        when (variant) {
            0 -> {
                val studentViewModel: StudentSchemaViewModel =
                    viewModel as StudentSchemaViewModel
                lazyListScope.item(content = StudentSchemaLambdas.headerItem)
                lazyListScope.item {
                    StudentSchemaLockCard(
                        showSchema,
                        studentViewModel,
                        schemaId
                    )(this)
                }
                lazyListScope.item(content = StudentSchemaLambdas.listHeaderItem)
                // The field list is read once, so the item count and every row's lambda use the
                // same list even if the state changes before the rows are composed.
                val list: List<TeacherField> = fields.value
                // Key is null, so rows are identified by position, and a reorder recomposes rows
                // by index rather than moving them. The accessor fills the content-type slot, and
                // it is built with 4 here and 5 in the teacher branch.
                lazyListScope.items(
                    list.size,
                    null,
                    IndexedItemAccessor(list, 4)
                ) { index: Int ->
                    FieldListItem(
                        list,
                        studentViewModel,
                        showSchema,
                        editName,
                        editType,
                        editFieldState,
                        isSaving,
                        0
                    )(this, index)
                }
                // Zero fields produce zero rows above, so the placeholder sits directly under the
                // list header.
                if (fields.value.isEmpty()) {
                    lazyListScope.item(content = StudentSchemaLambdas.emptyListItem)
                }
            }

            else -> {
                val teacherViewModel: TeacherSchemaViewModel =
                    viewModel as TeacherSchemaViewModel
                lazyListScope.item(content = TeacherSchemaLambdas.headerItem)
                lazyListScope.item {
                    // Unlike the student branch, this lock content is called directly rather than
                    // constructed and then invoked with the item scope.
                    SchemaLockContent(
                        teacherViewModel,
                        schemaId,
                        showSchema
                    )
                }
                lazyListScope.item(content = TeacherSchemaLambdas.listHeaderItem)
                val list: List<TeacherField> = fields.value
                // This branch matches the student one, except that FieldListItem gets 1 instead of
                // 0 and a TeacherSchemaViewModel instead of a StudentSchemaViewModel.
                lazyListScope.items(
                    list.size,
                    null,
                    IndexedItemAccessor(list, 5)
                ) { index: Int ->
                    FieldListItem(
                        list,
                        teacherViewModel,
                        showSchema,
                        editName,
                        editType,
                        editFieldState,
                        isSaving,
                        1
                    )(this, index)
                }
                if (fields.value.isEmpty()) {
                    lazyListScope.item(content = TeacherSchemaLambdas.emptyListItem)
                }
            }
        }
    }
}
