/*
 * Builds the save button for the student or teacher schema editor. caseIndex 0 treats viewModel as
 * a StudentSchemaViewModel and any other value as a TeacherSchemaViewModel, so a mismatched
 * pairing fails with ClassCastException. In each branch the click handler is a SchemaSaveAction
 * holding the enabled flag, the view model and all six form states. It is remembered in the
 * composition and rebuilt only when the flag or the view model changes. The button's content comes
 * from a FolderSyncer wrapped in a remembered composable lambda.
 */
package app.schema.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.f1;

import com.braribex.idstudio.ui.schema.StudentSchemaViewModel;
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaveButtonContent implements Function2 {
    public final int caseIndex;
    /**
     * Captured at construction and used for both the click action and the content, so a different
     * value needs a new instance of this class.
     */
    public final boolean enabled;
    public final f1 viewModel;
    /**
     * The six states are not read here; they are forwarded in constructor order to
     * SchemaSaveAction, so swapping two arguments would hand it the wrong fields.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;

    /**
     * Note that caseIndex is the final parameter of this constructor.
     */
    public SaveButtonContent(boolean enabled, f1 viewModel, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.caseIndex) {
            case 0:
                StudentSchemaViewModel studentSchemaViewModel = (StudentSchemaViewModel) this.viewModel;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) flagsObj;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(576885874, intValue, -1, "com.braribex.idstudio.ui.schema.StudentSchemaEditorScreen.<anonymous> (StudentSchemaEditorScreen.kt:105)");
                    }
                    // The non-short-circuit | runs both checks on every pass, so each records its
                    // current value; with ||, a true first check would skip the second.
                    boolean changed = composer.changed(this.enabled) | composer.changedInstance(studentSchemaViewModel);
                    boolean studentEnabled = this.enabled;
                    Object rememberedValue = composer.rememberedValue();
                    // On first composition the slot is empty, so the action is built and stored.
                    // Later passes with the same flag and view model reuse it, while flipping
                    // enabled from true to false builds a new action carrying false.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        SchemaSaveAction schemaSaveAction = new SchemaSaveAction(studentEnabled, studentSchemaViewModel, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, 0);
                        composer.updateRememberedValue(schemaSaveAction);
                        rememberedValue = schemaSaveAction;
                    }
                    // Button receives the remembered action as onClick, and its content lambda is
                    // remembered under a fixed key with a FolderSyncer built from the same enabled
                    // flag and branch index 0.
                    ButtonKt.Button((Function0) rememberedValue, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1016508514, true, new FolderSyncer(studentEnabled, 0), composer, 54), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously drawn button untouched.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                TeacherSchemaViewModel teacherSchemaViewModel = (TeacherSchemaViewModel) this.viewModel;
                Composer composer2 = (Composer) composerObj;
                int intValue2 = (Integer) flagsObj;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-973156085, intValue2, -1, "com.braribex.idstudio.ui.schema.TeacherSchemaEditorScreen.<anonymous> (TeacherSchemaEditorScreen.kt:105)");
                    }
                    boolean changed2 = composer2.changed(this.enabled) | composer2.changedInstance(teacherSchemaViewModel);
                    boolean teacherEnabled = this.enabled;
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // The teacher branch mirrors the student one, passing branch index 1 to
                        // both SchemaSaveAction and FolderSyncer.
                        SchemaSaveAction schemaSaveAction2 = new SchemaSaveAction(teacherEnabled, teacherSchemaViewModel, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, 1);
                        composer2.updateRememberedValue(schemaSaveAction2);
                        rememberedValue2 = schemaSaveAction2;
                    }
                    ButtonKt.Button((Function0) rememberedValue2, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-533533445, true, new FolderSyncer(teacherEnabled, 1), composer2, 54), composer2, 805306368, 510);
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
