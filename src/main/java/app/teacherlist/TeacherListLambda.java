/*
 * Provides two composable bodies chosen by kind. Kind 0 shows text asking to confirm deleting as
 * many teachers as the selected set holds. Any other kind shows an IconButton whose click action
 * is a remembered StateSetterAction on the same state, with iconButtonContent as its icon.
 */
package app.teacherlist;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.project.ui.StateSetterAction;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TeacherListLambda implements Function2 {
    /**
     * 0 selects the confirmation text; every other value, not just 1, selects the icon button.
     */
    public final int kind;
    public final MutableState selectedIdsState;

    public TeacherListLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.selectedIdsState = mutableState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                int flags = ((Integer) p1).intValue();
                // The first argument is false only when the low two bits read 2, that is, nothing
                // changed and bit 1 is clear.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-188667211, flags, -1, "com.braribex.idstudio.ui.teacherlist.TeacherListScreen.<anonymous> (TeacherListScreen.kt:275)");
                    }
                    // The count is read from the state on each run: 3 selected ids give "Are you
                    // sure you want to delete 3 teacher(s)?".
                    TextKt.Text_Nvy7gAk("Are you sure you want to delete " + ((Set) this.selectedIdsState.getValue()).size() + " teacher(s)?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                int flags2 = ((Integer) p1).intValue();
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(276692000, flags2, -1, "com.braribex.idstudio.ui.teacherlist.TeacherListScreen.<anonymous>.<anonymous> (TeacherListScreen.kt:80)");
                    }
                    // The action is created on first composition only and then reused, with no
                    // change check, since its input selectedIdsState is final for this instance.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == Composer.Companion_2.getEmpty()) {
                        remembered = new StateSetterAction(this.selectedIdsState, 24);
                        composer2.updateRememberedValue(remembered);
                    }
                    IconButtonKt.IconButton((Function0) remembered, null, false, null, null, null, ScreenLambdas.iconButtonContent, composer2, 1572870, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
