/*
 * Renders one row of a lazy student list. It reads the student at the given index and checks its
 * id against the selected set. It builds a secondary line from the teacher field names and the
 * student's raw row map, and picks a container color by selection. It then draws the row through
 * SpecterListItem with an avatar lambda and two remembered actions, rebuilt only when their inputs
 * change.
 */
package app.teacherlist;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.SelectionToggleAction;
import app.ui.compose.StudentSelectionToggle;
import app.ui.empty.SpecterListItems;
import app.util.TimeConstants;

import com.braribex.idstudio.domain.model.Student;
import com.braribex.idstudio.domain.model.TeacherField;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class StudentItemContent implements Function4 {
    public final Function1 onToggle;
    public final MutableState selectedIds;
    public final List students;
    public final State teacherFields;
    public final State pendingDeleteState;

    public StudentItemContent(List list, Function1 function1, MutableState mutableState, State state, State state2) {
        this.students = list;
        this.onToggle = function1;
        this.selectedIds = mutableState;
        this.teacherFields = state;
        this.pendingDeleteState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int flags = ((Number) obj4).intValue();
        // When the caller left these change bits at 0, they are filled in from the composer: 4 if
        // the scope changed, 2 if not. The next check does the same for index with 32 and 16.
        if ((flags & 6) == 0) {
            flags |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // The first argument is false only when scope and index were unchanged (bits 2 and 16),
        // bit 128 is set and bit 1 is clear. Flags 146 gives false, while 162, with index changed,
        // gives true.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            Student student = (Student) this.students.get(index);
            composer.startReplaceGroup(590773911);
            // The same selectedIds state also goes into both remembered actions below.
            boolean selected = ((Set) this.selectedIds.getValue()).contains(student.getId());
            String studentName = student.getStudentName();
            // Field names keep the order of teacherFields, and the list is presized to their
            // count, or 10 if they are not a Collection. A blank formatRow result is replaced by
            // null.
            Iterable fields = (Iterable) (List) this.teacherFields.getValue();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(fields, 10));
            for (TeacherField field : (Iterable<TeacherField>) fields) {
                arrayList.add(field.getName());
            }
            String rowFromMap = TimeConstants.formatRow(arrayList, student.getRawRowMap());
            if (StringsKt.isBlank(rowFromMap)) {
                rowFromMap = null;
            }
            long secondaryContainer;
            // Each branch opens a replace group with its own key, so the two color reads stay
            // apart in the slot table. The single endReplaceGroup closes whichever one ran.
            if (selected) {
                composer.startReplaceGroup(1265997908);
                secondaryContainer = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSecondaryContainer_0d7_KjU();
            } else {
                composer.startReplaceGroup(1265999504);
                secondaryContainer = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurfaceVariant_0d7_KjU();
            }
            composer.endReplaceGroup();
            ComposableLambda avatarContent = ComposableLambdaKt.rememberComposableLambda(743091197, true, new TeacherAvatarContent(student, this.pendingDeleteState), composer, 54);
            boolean studentChanged = composer.changedInstance(student);
            Function1 function1 = this.onToggle;
            boolean changed = studentChanged | composer.changed(function1);
            // rememberedValue yields the stored object, or the Empty marker on first composition.
            // The action is rebuilt when the student instance or onToggle changed, and is
            // otherwise reused; these remembered reads must keep their order.
            Object toggleAction = composer.rememberedValue();
            if (changed || toggleAction == Composer.Companion_2.getEmpty()) {
                toggleAction = new SelectionToggleAction(student, function1, this.selectedIds, 2);
                composer.updateRememberedValue(toggleAction);
            }
            Function0 function0 = (Function0) toggleAction;
            // This slot depends only on the student, so a new onToggle does not rebuild it.
            boolean studentChanged2 = composer.changedInstance(student);
            Object selectionToggle = composer.rememberedValue();
            if (studentChanged2 || selectionToggle == Composer.Companion_2.getEmpty()) {
                selectionToggle = new StudentSelectionToggle(student, this.selectedIds, 2);
                composer.updateRememberedValue(selectionToggle);
            }
            SpecterListItems.SpecterListItem(null, studentName, rowFromMap, null, 0L, 0L, secondaryContainer, avatarContent, null, function0, (Function0) selectionToggle, composer, 12585984, 0, 305);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
