/*
 * Supplies the title of the add-or-edit field dialog as a Compose lambda. kind picks student
 * wording (0) or teacher wording (any other value), and the isEditing flag captured at
 * construction chooses between the Edit and Add forms. The body is skipped when the change mask
 * shows nothing needs redrawing.
 */
package app.schema.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SchemaFieldTitleContent implements Function2 {
    /**
     * Fixed per instance, so moving from add to edit needs a new instance before the title
     * changes.
     */
    public final boolean isEditing;
    // 0: student schema editor, otherwise teacher schema editor
    public final int kind;

    public SchemaFieldTitleContent(boolean z, int i) {
        this.kind = i;
        this.isEditing = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.isEditing;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // With kind 0, isEditing true and a mask of 3, 3 & 3 == 3 differs from 2, so the
                // body runs and shows Edit Student Field; a mask of 2 may skip it.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(757006454, intValue, -1, "com.braribex.idstudio.ui.schema.StudentSchemaEditorScreen.<anonymous> (StudentSchemaEditorScreen.kt:53)");
                    }
                    TextKt.Text_Nvy7gAk(z ? "Edit Student Field" : "Add Student Field", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped pass leaves the previously emitted title in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-793035505, intValue, -1, "com.braribex.idstudio.ui.schema.TeacherSchemaEditorScreen.<anonymous> (TeacherSchemaEditorScreen.kt:53)");
                    }
                    TextKt.Text_Nvy7gAk(z ? "Edit Teacher Field" : "Add Teacher Field", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
