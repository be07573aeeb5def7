/*
 * Click handler that flips one student's id in a shared selection set with no other condition.
 * Unlike SelectionToggleAction it also works on an empty set, so it can start a selection. Once
 * the set is non-empty, SelectionToggleAction handlers on the same state switch from calling their
 * callback to toggling. All three kinds run the same code.
 */
package app.ui.compose;

import com.braribex.idstudio.domain.model.Student;

import kotlin.Unit;
import kotlin.collections.SetsKt;

import java.util.Set;

public final class StudentSelectionToggle implements kotlin.jvm.functions.Function0<Unit> {
    public final int kind;
    public final Student student;
    /**
     * Holds a Set of Long ids; a new set is stored on every call rather than the old one being
     * changed.
     */
    public final androidx.compose.runtime.MutableState selection;

    public StudentSelectionToggle(Student student, androidx.compose.runtime.MutableState selection, int kind) {
        this.kind = kind;
        this.student = student;
        this.selection = selection;
    }

    // Adds the student's id to the selection, or removes it if already selected.
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                final androidx.compose.runtime.MutableState selection = this.selection;
                // Example: on an empty set, toggling id 4 stores {4}, and calling again stores an
                // empty set.
                selection.setValue(((Set) selection.getValue()).contains(Long.valueOf(this.student.getId())) ? SetsKt.minus((Set) selection.getValue(), Long.valueOf(this.student.getId())) : SetsKt.plus((Set) selection.getValue(), Long.valueOf(this.student.getId())));
                return Unit.INSTANCE;
            }
            case 1: {
                final androidx.compose.runtime.MutableState selection = this.selection;
                selection.setValue(((Set) selection.getValue()).contains(Long.valueOf(this.student.getId())) ? SetsKt.minus((Set) selection.getValue(), Long.valueOf(this.student.getId())) : SetsKt.plus((Set) selection.getValue(), Long.valueOf(this.student.getId())));
                return Unit.INSTANCE;
            }
            default: {
                final androidx.compose.runtime.MutableState selection = this.selection;
                selection.setValue(((Set) selection.getValue()).contains(Long.valueOf(this.student.getId())) ? SetsKt.minus((Set) selection.getValue(), Long.valueOf(this.student.getId())) : SetsKt.plus((Set) selection.getValue(), Long.valueOf(this.student.getId())));
                return Unit.INSTANCE;
            }
        }
    }
}
