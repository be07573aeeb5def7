/*
 * Draws the schema editor's floating action button, in the student variant for kind 0 and the
 * teacher variant for any other kind. On each run it reads isEditing. While that value is false it
 * shows a FloatingActionButton whose click callback, remembered once per composition position, is
 * a StateSetterAction bound to dialogVisible. While it is true nothing is drawn. Both outcomes sit
 * in replace groups with distinct keys so Compose can tell the two layouts apart between passes.
 */
package app.schema.ui;

import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.project.ui.StateSetterAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SchemaEditorFabContent implements Function2 {
    /**
     * Read on every composition of this content, so the button appears or disappears once this
     * state changes.
     */
    public final State isEditing;
    /**
     * Passed only to the click action; this content never reads it.
     */
    public final MutableState dialogVisible;
    // 0: student schema editor, otherwise teacher schema editor
    public final int kind;

    public SchemaEditorFabContent(State state, MutableState mutableState, int i) {
        this.kind = i;
        this.isEditing = state;
        this.dialogVisible = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        State state = this.isEditing;
        MutableState mutableState = this.dialogVisible;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1919857598, intValue, -1, "com.braribex.idstudio.ui.schema.StudentSchemaEditorScreen.<anonymous> (StudentSchemaEditorScreen.kt:155)");
                    }
                    // Reading the state here subscribes this lambda to it, so a change to
                    // isEditing triggers recomposition of this content.
                    if (!((Boolean) state.getValue()).booleanValue()) {
                        // Each branch opens a replace group with its own key, so the remembered
                        // action slot of the shown branch is kept apart from the empty branch.
                        composer.startReplaceGroup(-1601738202);
                        Object obj3 = composer.rememberedValue();
                        if (obj3 == Composer.Companion.getEmpty()) {
                            // 13 selects the setter behaviour StateSetterAction applies to
                            // dialogVisible; the teacher branch passes 15.
                            obj3 = new StateSetterAction(mutableState, 13);
                            composer.updateRememberedValue(obj3);
                        }
                        FloatingActionButtonKt.FloatingActionButton_X_z6DiA((Function0) obj3, null, null, 0L, 0L, null, null, SchemaEditorLambdas.studentLambda8, composer, 12582918, 126);
                    } else {
                        // An empty group in the hidden case keeps start and end calls paired, so
                        // the endReplaceGroup below is balanced on both paths.
                        composer.startReplaceGroup(-1608347836);
                    }
                    composer.endReplaceGroup();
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
                        ComposerKt.traceEventStart(369815639, intValue, -1, "com.braribex.idstudio.ui.schema.TeacherSchemaEditorScreen.<anonymous> (TeacherSchemaEditorScreen.kt:155)");
                    }
                    if (!((Boolean) state.getValue()).booleanValue()) {
                        composer.startReplaceGroup(586627821);
                        Object obj4 = composer.rememberedValue();
                        if (obj4 == Composer.Companion.getEmpty()) {
                            // Same remember pattern as the student branch, giving one action
                            // instance per position for the teacher editor.
                            obj4 = new StateSetterAction(mutableState, 15);
                            composer.updateRememberedValue(obj4);
                        }
                        FloatingActionButtonKt.FloatingActionButton_X_z6DiA((Function0) obj4, null, null, 0L, 0L, null, null, TeacherSchemaLambdas.teacherLambda8, composer, 12582918, 126);
                    } else {
                        composer.startReplaceGroup(580018187);
                    }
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
}
