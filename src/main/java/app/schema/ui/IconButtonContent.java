/*
 * Renders an icon button for one of six screens, chosen by caseIndex: the student and teacher
 * schema editors, the image editor, the student and teacher detail screens and the teacher list.
 * Each branch follows the same pattern: read the change flags, skip when the composer allows it,
 * otherwise open an optional trace section, draw an IconButton that calls onClick, and close the
 * trace. Branches differ only in trace key and label and in which static composable lambda from
 * another holder class fills the button. The onClick callback is the only per-instance state and
 * is passed through unchanged.
 */
package app.schema.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.studentdetail.FieldLambdas;
import app.studentdetail.ImageEditorLambdas;
import app.teacherlist.ScreenLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import teacherdetail.TeacherDetailButtons;

public final class IconButtonContent implements Function2 {
    /**
     * Selects the screen branch; 0 to 4 map to fixed screens, and every other value goes to the
     * teacher list branch.
     */
    public final int caseIndex;
    /**
     * Handed to IconButton as is; this class never calls it directly.
     */
    public final Function0 onClick;

    public IconButtonContent(int caseIndex, Function0 onClick) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) flagsObj;
                // Flags arrive boxed as Integer. With flags 2, 2 & 3 equals 2, so false is passed
                // and shouldExecute may decline; flags 0 or 3 pass true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing happens only while a trace is in progress, and the start and end
                        // calls must pair up within the same branch.
                        ComposerKt.traceEventStart(61954279, intValue, -1, "com.braribex.idstudio.ui.schema.StudentSchemaEditorScreen.<anonymous>.<anonymous> (StudentSchemaEditorScreen.kt:135)");
                    }
                    // The IconButton uses the shared studentLambda6 as its content, so every
                    // instance for this screen shows the same inner composable.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, SchemaEditorLambdas.studentLambda6, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is skipped, skipToGroupEnd moves the composer past this group
                    // so the button drawn last time stays in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = (Integer) flagsObj;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1488087680, intValue2, -1, "com.braribex.idstudio.ui.schema.TeacherSchemaEditorScreen.<anonymous>.<anonymous> (TeacherSchemaEditorScreen.kt:135)");
                    }
                    // Same as case 0, but with the teacher schema editor's trace key and
                    // teacherLambda6.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, TeacherSchemaLambdas.teacherLambda6, composer2, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObj;
                int intValue3 = (Integer) flagsObj;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1737577997, intValue3, -1, "com.braribex.idstudio.ui.studentdetail.ImageEditorScreen.<anonymous>.<anonymous> (ImageEditorScreen.kt:87)");
                    }
                    // Image editor branch; its content comes from ImageEditorLambdas.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, ImageEditorLambdas.lambdaB, composer3, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObj;
                int intValue4 = (Integer) flagsObj;
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1634380091, intValue4, -1, "com.braribex.idstudio.ui.studentdetail.StudentDetailScreen.<anonymous>.<anonymous> (StudentDetailScreen.kt:129)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, FieldLambdas.lambdaA, composer4, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObj;
                int intValue5 = (Integer) flagsObj;
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1338020115, intValue5, -1, "com.braribex.idstudio.ui.teacherdetail.TeacherDetailScreen.<anonymous>.<anonymous> (TeacherDetailScreen.kt:123)");
                    }
                    // Teacher detail branch, with TeacherDetailButtons supplying the content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, TeacherDetailButtons.lambdaA, composer5, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) composerObj;
                int intValue6 = (Integer) flagsObj;
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(916866537, intValue6, -1, "com.braribex.idstudio.ui.teacherlist.TeacherListScreen.<anonymous>.<anonymous> (TeacherListScreen.kt:99)");
                    }
                    // Any caseIndex outside 0 to 4 lands here and draws the teacher list's button.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, ScreenLambdas.lambdaD, composer6, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
