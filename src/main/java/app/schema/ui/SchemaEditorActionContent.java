/*
 * Draws the text button that acts inside the schema editor, in the student variant for kind 0 and
 * the teacher variant for any other kind. invoke receives the composer and change mask and skips
 * when nothing needs redrawing. Otherwise it fetches a click callback stored in the composition,
 * creating it on first run from the six shared MutableState holders. The button's label is a
 * prebuilt composable taken from the matching lambda holder class.
 */
package app.schema.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SchemaEditorActionContent implements Function2 {
    /**
     * The six holders are the editor's form state; the callback built below captures these same
     * objects, so it sees whatever values the form holds when clicked.
     */
    public final MutableState nameState;
    public final MutableState typeState;
    public final MutableState optionsState;
    public final MutableState selectedFieldState;
    public final MutableState editingState;
    public final MutableState saveState;
    // 0: student schema editor, otherwise teacher schema editor
    public final int kind;

    public SchemaEditorActionContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, int i) {
        this.kind = i;
        this.nameState = mutableState;
        this.typeState = mutableState2;
        this.optionsState = mutableState3;
        this.selectedFieldState = mutableState4;
        this.editingState = mutableState5;
        this.saveState = mutableState6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MutableState mutableState = this.nameState;
        MutableState mutableState2 = this.typeState;
        MutableState mutableState3 = this.optionsState;
        MutableState mutableState4 = this.selectedFieldState;
        MutableState mutableState5 = this.editingState;
        MutableState mutableState6 = this.saveState;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // With a mask of 2, 2 & 3 == 2 and the low bit is clear, so the button may be
                // skipped; a mask of 3 gives 3, which differs from 2, so the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(666946164, intValue, -1, "com.braribex.idstudio.ui.schema.StudentSchemaEditorScreen.<anonymous> (StudentSchemaEditorScreen.kt:123)");
                    }
                    // Remembering keeps one callback per composition position; without it every
                    // recomposition would allocate a new lambda and hand the button a changed
                    // onClick.
                    Object obj3 = composer.rememberedValue();
                    if (obj3 == Composer.Companion.getEmpty()) {
                        // The trailing 1 selects which action StateUpdateAction performs for the
                        // student editor; the teacher branch passes 3.
                        obj3 = new StateUpdateAction(mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, 1);
                        composer.updateRememberedValue(obj3);
                    }
                    // The label slot is a shared composable constant rather than a fresh lambda,
                    // so its identity never changes between passes.
                    ButtonKt.TextButton((Function0) obj3, null, false, null, null, null, null, null, null, SchemaEditorLambdas.studentLambda1, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-883095795, intValue, -1, "com.braribex.idstudio.ui.schema.TeacherSchemaEditorScreen.<anonymous> (TeacherSchemaEditorScreen.kt:123)");
                    }
                    Object obj4 = composer.rememberedValue();
                    if (obj4 == Composer.Companion.getEmpty()) {
                        // Mirrors the student branch with its own remembered slot and selector
                        // value 3.
                        obj4 = new StateUpdateAction(mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, 3);
                        composer.updateRememberedValue(obj4);
                    }
                    ButtonKt.TextButton((Function0) obj4, null, false, null, null, null, null, null, null, TeacherSchemaLambdas.teacherLambda1, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
