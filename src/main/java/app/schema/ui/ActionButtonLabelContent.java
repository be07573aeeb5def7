/*
 * Supplies the label inside an action button as a Compose lambda that receives a RowScope, the
 * composer and a change mask. The constructor fixes the editing flag and the screen variant.
 * invoke picks a branch by kind and skips when Compose reports nothing to redraw; otherwise it
 * emits one Text whose wording depends on isEditing. Kinds 0 and 1 show Save or Add, kind 2 shows
 * Downloading... or Download Update in the titleMedium style, and any other value shows
 * Downloading... or Update.
 */
package app.schema.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ActionButtonLabelContent implements Function3 {
    /**
     * Fixed at construction; when true each variant shows its save or in-progress wording, so kind
     * 0 with true shows Save and kind 3 with false shows Update.
     */
    public final boolean isEditing;
    // 0: student schema, 1: teacher schema, 2: forced update, otherwise optional update
    public final int kind;

    public ActionButtonLabelContent(boolean z, int i) {
        this.kind = i;
        this.isEditing = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z = this.isEditing;
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        // Compose change mask for this call; the bits tested below decide whether the body may be
        // skipped.
        int intValue = ((Integer) obj3).intValue();
        switch (this.kind) {
            case 0:
                // Throws NullPointerException on a null scope before anything is emitted; the
                // scope is not otherwise used.
                rowScope.getClass();
                // With a mask of 16, 16 & 17 == 16 and the low bit is clear, so shouldExecute may
                // skip the text; with 17, 17 & 17 == 17 differs from 16, so the text is drawn.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1016508514, intValue, -1, "com.braribex.idstudio.ui.schema.StudentSchemaEditorScreen.<anonymous>.<anonymous> (StudentSchemaEditorScreen.kt:119)");
                    }
                    TextKt.Text_Nvy7gAk(z ? "Save" : "Add", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped pass must still close its group so the composer's slot positions
                    // stay aligned with the previous pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                rowScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-533533445, intValue, -1, "com.braribex.idstudio.ui.schema.TeacherSchemaEditorScreen.<anonymous>.<anonymous> (TeacherSchemaEditorScreen.kt:119)");
                    }
                    TextKt.Text_Nvy7gAk(z ? "Save" : "Add", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                rowScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1110512570, intValue, -1, "com.braribex.idstudio.update.ui.ForceUpdateScreen.<anonymous>.<anonymous>.<anonymous> (UpdateScreens.kt:96)");
                    }
                    // Unlike the other kinds, this label reads the current theme's titleMedium
                    // typography through the composer, so it picks up theme changes on
                    // recomposition.
                    TextKt.Text_Nvy7gAk(z ? "Downloading..." : "Download Update", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium(), composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every kind other than 0, 1 or 2 lands here, so an out-of-range value renders the
            // optional update label.
            default:
                rowScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1956675394, intValue, -1, "com.braribex.idstudio.update.ui.OptionalUpdateDialog.<anonymous>.<anonymous> (UpdateScreens.kt:153)");
                    }
                    TextKt.Text_Nvy7gAk(z ? "Downloading..." : "Update", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
