/*
 * Copies one TeacherField into four shared MutableState holders when invoked. It fills the name,
 * type and options inputs and records the field as the selected one. Both kind branches perform
 * the same four writes in the same order.
 */
package app.schema.ui;

import androidx.compose.runtime.MutableState;

import com.braribex.idstudio.domain.model.TeacherField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TeacherFieldStateFiller implements Function0<Unit> {
    public final MutableState nameState;
    public final MutableState typeState;
    public final MutableState optionsState;
    public final MutableState selectedFieldState;
    public final TeacherField field;
    /**
     * invoke's two branches are identical, so every value gives the same result.
     */
    public final int kind;

    public TeacherFieldStateFiller(TeacherField teacherField, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.field = teacherField;
        this.nameState = mutableState;
        this.typeState = mutableState2;
        this.optionsState = mutableState3;
        this.selectedFieldState = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        TeacherField teacherField = this.field;
        MutableState mutableState = this.nameState;
        MutableState mutableState2 = this.typeState;
        MutableState mutableState3 = this.optionsState;
        MutableState mutableState4 = this.selectedFieldState;
        switch (this.kind) {
            case 0:
                mutableState.setValue(teacherField.getName());
                mutableState2.setValue(teacherField.getType());
                // options joined with ", " for the text input
                mutableState3.setValue(String.join(", ", teacherField.getOptions()));
                // The field object itself is stored, after the three inputs have been filled.
                mutableState4.setValue(teacherField);
                return Unit.INSTANCE;
            default:
                mutableState.setValue(teacherField.getName());
                mutableState2.setValue(teacherField.getType());
                mutableState3.setValue(String.join(", ", teacherField.getOptions()));
                mutableState4.setValue(teacherField);
                return Unit.INSTANCE;
        }
    }
}
