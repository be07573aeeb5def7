/*
 * Click handler for a list item that behaves in two modes depending on a shared selection set of
 * ids. With no item selected, a tap passes the item's id to onItemClick. Once at least one id is
 * selected, a tap adds or removes this item's id instead. Kinds 0 to 2 treat item as a Student and
 * run identical code, while any other kind treats it as a Project.
 */
package app.ui.compose;

import com.braribex.idstudio.domain.model.Project;
import com.braribex.idstudio.domain.model.Student;

import kotlin.Unit;
import kotlin.collections.SetsKt;

import java.util.Set;

public final class SelectionToggleAction implements kotlin.jvm.functions.Function0<Unit> {
    public final int kind;
    /**
     * Receives the clicked item's id as a Long.
     */
    public final kotlin.jvm.functions.Function1 onItemClick;
    /**
     * Holds a Set of Long ids; ids are boxed as Long before lookup, so a set holding Integer
     * values would never match.
     */
    public final androidx.compose.runtime.MutableState selection;
    public final Object item;

    public SelectionToggleAction(Object item, kotlin.jvm.functions.Function1 onItemClick, androidx.compose.runtime.MutableState selection, int kind) {
        this.kind = kind;
        this.item = item;
        this.onItemClick = onItemClick;
        this.selection = selection;
    }

    // While a selection is active a tap toggles the item, otherwise it is handed to the click callback.
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                final Student student = (Student) this.item;
                kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
                final androidx.compose.runtime.MutableState selection = this.selection;
                // An empty set means no selection mode, so this handler never starts a selection
                // by itself.
                if (!((Set) selection.getValue()).isEmpty()) {
                    // Example: with {3, 7}, tapping id 7 stores {3} and tapping id 5 stores {3, 5,
                    // 7}; plus and minus return new sets, so the stored set is replaced, not
                    // changed in place.
                    selection.setValue(((Set) selection.getValue()).contains(Long.valueOf(student.getId())) ? SetsKt.minus((Set) selection.getValue(), Long.valueOf(student.getId())) : SetsKt.plus((Set) selection.getValue(), Long.valueOf(student.getId())));
                } else {
                    // Removing the last selected id empties the set, so the next tap lands here
                    // again.
                    onItemClick.invoke(Long.valueOf(student.getId()));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Student student = (Student) this.item;
                kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
                final androidx.compose.runtime.MutableState selection = this.selection;
                if (!((Set) selection.getValue()).isEmpty()) {
                    selection.setValue(((Set) selection.getValue()).contains(Long.valueOf(student.getId())) ? SetsKt.minus((Set) selection.getValue(), Long.valueOf(student.getId())) : SetsKt.plus((Set) selection.getValue(), Long.valueOf(student.getId())));
                } else {
                    onItemClick.invoke(Long.valueOf(student.getId()));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Student student = (Student) this.item;
                kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
                final androidx.compose.runtime.MutableState selection = this.selection;
                if (!((Set) selection.getValue()).isEmpty()) {
                    selection.setValue(((Set) selection.getValue()).contains(Long.valueOf(student.getId())) ? SetsKt.minus((Set) selection.getValue(), Long.valueOf(student.getId())) : SetsKt.plus((Set) selection.getValue(), Long.valueOf(student.getId())));
                } else {
                    onItemClick.invoke(Long.valueOf(student.getId()));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same logic, keyed by the project's id.
                final Project project = (Project) this.item;
                kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
                final androidx.compose.runtime.MutableState selection = this.selection;
                if (!((Set) selection.getValue()).isEmpty()) {
                    selection.setValue(((Set) selection.getValue()).contains(Long.valueOf(project.getId())) ? SetsKt.minus((Set) selection.getValue(), Long.valueOf(project.getId())) : SetsKt.plus((Set) selection.getValue(), Long.valueOf(project.getId())));
                } else {
                    onItemClick.invoke(Long.valueOf(project.getId()));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
