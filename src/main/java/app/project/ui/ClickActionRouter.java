/*
 * Routes a no-argument click callback to one of five actions chosen by variant, with receiver as
 * the target and argument as the data. Variants 0 and 1 pass a class's name to a one-argument
 * callback or store it in a Compose state. Variants 2 and 3 remove a named field from the student
 * or teacher schema view model, and the default applies an accent color preset in settings.
 */
package app.project.ui;

import androidx.compose.runtime.MutableState;

import app.project.repository.AccentColor;

import com.braribex.idstudio.domain.model.ClassInfo;
import com.braribex.idstudio.domain.model.TeacherField;
import com.braribex.idstudio.ui.schema.StudentSchemaViewModel;
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel;
import com.braribex.idstudio.ui.settings.SettingsViewModel;

public final class ClickActionRouter implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    /**
     * Must match the runtime types of receiver and argument, or the casts in invoke throw
     * ClassCastException.
     */
    public final int variant;

    public final Object receiver;

    public final Object argument;

    public ClickActionRouter(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Shortcut for variant 1: clicking stores this class's name as the state's value.
     */
    public ClickActionRouter(ClassInfo classInfo, MutableState selectedClass) {
        this.variant = 1;
        this.argument = classInfo;
        this.receiver = selectedClass;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.variant) {
            case 0:
                ((kotlin.jvm.functions.Function1) this.receiver).invoke(((ClassInfo) this.argument).getClassName());
                return kotlin.Unit.INSTANCE;
            case 1:
                ((MutableState) this.receiver).setValue(((ClassInfo) this.argument).getClassName());
                return kotlin.Unit.INSTANCE;
            case 2:
                ((StudentSchemaViewModel) this.receiver).removeField(((TeacherField) this.argument).getName());
                return kotlin.Unit.INSTANCE;
            case 3:
                ((TeacherSchemaViewModel) this.receiver).removeField(((TeacherField) this.argument).getName());
                return kotlin.Unit.INSTANCE;
            // Every variant above 3 lands here.
            default:
                ((SettingsViewModel) this.receiver).setThemePreset((AccentColor) this.argument);
                return kotlin.Unit.INSTANCE;
        }
    }
}
