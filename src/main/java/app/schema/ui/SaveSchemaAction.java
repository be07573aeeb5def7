/*
 * Click action that asks a schema view model to save the schema with the given id, passing onSaved
 * wrapped in a CallbackAction as the completion callback.
 */
package app.schema.ui;

import androidx.lifecycle.ViewModel;

import com.braribex.idstudio.ui.schema.StudentSchemaViewModel;
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveSchemaAction implements Function0<Unit> {
    public final int caseIndex;
    public final ViewModel viewModel;
    public final long schemaId;
    public final Function0 onSaved;

    public SaveSchemaAction(ViewModel viewModel, long schemaId, Function0 onSaved, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.schemaId = schemaId;
        this.onSaved = onSaved;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // caseIndex 0 expects a StudentSchemaViewModel and any other value a
        // TeacherSchemaViewModel; whether and when onSaved runs is up to saveSchema.
        switch (this.caseIndex) {
            case 0:
                ((StudentSchemaViewModel) this.viewModel).saveSchema(this.schemaId, new CallbackAction(0, this.onSaved));
                return Unit.INSTANCE;
            default:
                ((TeacherSchemaViewModel) this.viewModel).saveSchema(this.schemaId, new CallbackAction(1, this.onSaved));
                return Unit.INSTANCE;
        }
    }
}
