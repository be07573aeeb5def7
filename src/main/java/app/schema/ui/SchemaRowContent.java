/*
 * Fills a row with either a spinner or a save text button for the student or teacher schema
 * editor. caseIndex 0 casts viewModel to StudentSchemaViewModel, and any other value casts it to
 * TeacherSchemaViewModel. On each run the Boolean in savingState picks the branch. True shows a 24
 * dp progress indicator with 16 dp padding. False shows a TextButton whose click handler, a
 * SaveSchemaAction for schemaId and onSave, is remembered and rebuilt only when the view model,
 * the id or the callback changes.
 */
package app.schema.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.f1;

import com.braribex.idstudio.ui.schema.StudentSchemaViewModel;
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SchemaRowContent implements Function3 {
    public final int caseIndex;
    public final f1 viewModel;
    public final long schemaId;
    public final Function0 onSave;
    /**
     * Read on every composition; it must hold a non-null Boolean, since a null would throw when
     * unboxed.
     */
    public final State savingState;

    /**
     * Parameter order differs from field order: caseIndex, schemaId, savingState, viewModel,
     * onSave.
     */
    public SchemaRowContent(int caseIndex, long schemaId, State savingState, f1 viewModel, Function0 onSave) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.schemaId = schemaId;
        this.onSave = onSave;
        this.savingState = savingState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object flagsObj) {
        switch (this.caseIndex) {
            case 0:
                StudentSchemaViewModel studentSchemaViewModel = (StudentSchemaViewModel) this.viewModel;
                RowScope rowScope = (RowScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) flagsObj;
                // With flags 16, 16 & 17 equals 16 and false is passed, so shouldExecute may
                // decline; flags 0 or 17 pass true.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1707284944, intValue, -1, "com.braribex.idstudio.ui.schema.StudentSchemaEditorScreen.<anonymous>.<anonymous> (StudentSchemaEditorScreen.kt:140)");
                    }
                    if (((Boolean) this.savingState.getValue()).booleanValue()) {
                        // Each branch sits in its own replace group with a distinct key, so
                        // switching between spinner and button swaps the group's contents instead
                        // of matching one branch's slots against the other's.
                        composer.startReplaceGroup(723086937);
                        // Padding comes before size in the chain, so the 24 dp indicator sits
                        // inside a 16 dp margin.
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16)), Dp.constructor_impl(24)), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(723218470);
                        // The non-short-circuit | makes all three checks run and record their
                        // values; changed(schemaId) compares the long directly.
                        boolean changedInstance = composer.changedInstance(studentSchemaViewModel) | composer.changed(this.schemaId) | composer.changed(this.onSave);
                        Object rememberedValue = composer.rememberedValue();
                        // An empty slot on first composition builds the action. An unchanged view
                        // model, id and callback reuse it, while a new schemaId, say 7 after 5,
                        // builds a fresh one.
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new SaveSchemaAction(studentSchemaViewModel, this.schemaId, this.onSave, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The button's content is the shared studentLambda7.
                        ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, SchemaEditorLambdas.studentLambda7, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipped passes leave the previous spinner or button in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                TeacherSchemaViewModel teacherSchemaViewModel = (TeacherSchemaViewModel) this.viewModel;
                RowScope rowScope2 = (RowScope) scopeObj;
                Composer composer2 = (Composer) composerObj;
                int intValue2 = (Integer) flagsObj;
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(157242985, intValue2, -1, "com.braribex.idstudio.ui.schema.TeacherSchemaEditorScreen.<anonymous>.<anonymous> (TeacherSchemaEditorScreen.kt:140)");
                    }
                    if (((Boolean) this.savingState.getValue()).booleanValue()) {
                        // The teacher branch repeats the same layout with its own group keys,
                        // teacherLambda7 and SaveSchemaAction index 1.
                        composer2.startReplaceGroup(-1383514336);
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16)), Dp.constructor_impl(24)), 0L, 0.0f, 0L, 0, 0.0f, composer2, 6, 62);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1383382803);
                        boolean changedInstance2 = composer2.changedInstance(teacherSchemaViewModel) | composer2.changed(this.schemaId) | composer2.changed(this.onSave);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = new SaveSchemaAction(teacherSchemaViewModel, this.schemaId, this.onSave, 1);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, TeacherSchemaLambdas.teacherLambda7, composer2, 805306368, 510);
                        composer2.endReplaceGroup();
                    }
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
