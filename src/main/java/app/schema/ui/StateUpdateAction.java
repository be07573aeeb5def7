package app.schema.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Resets an editor form's six state holders. Cases 0 and 1 serve the student editor, and any other
 * value the teacher editor. Callers must pass the states in the order the reset function
 * expects.
 */
public final class StateUpdateAction implements Function0<Unit> {
    public final int caseIndex;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;

    public StateUpdateAction(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int caseIndex = this.caseIndex;
        MutableState fifth = this.fifthState;
        MutableState sixth = this.sixthState;
        switch (caseIndex) {
            case 0:
                // The states are passed through in their constructor order. Reordering them would
                // reset the wrong fields. Both editors share the teacher file's reset.
                TeacherSchemaEditorScreenKt.resetEditState(this.firstState, this.secondState, this.thirdState, this.fourthState, fifth, sixth);
                return Unit.INSTANCE;
            case 1:
                TeacherSchemaEditorScreenKt.resetEditState(this.firstState, this.secondState, this.thirdState, this.fourthState, fifth, sixth);
                return Unit.INSTANCE;
            case 2:
                TeacherSchemaEditorScreenKt.resetEditState(this.firstState, this.secondState, this.thirdState, this.fourthState, fifth, sixth);
                return Unit.INSTANCE;
            default:
                TeacherSchemaEditorScreenKt.resetEditState(this.firstState, this.secondState, this.thirdState, this.fourthState, fifth, sixth);
                return Unit.INSTANCE;
        }
    }
}
