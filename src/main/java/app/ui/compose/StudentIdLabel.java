/*
 * Composable content that draws a student's one-based row number as a small ID label, in the
 * theme's label medium style and on-primary-container color. It is the content ComposableSlot's
 * student branch places inside its rounded surface, remembered there under the same key this class
 * uses for its trace event.
 */
package app.ui.compose;

import com.braribex.idstudio.domain.model.Student;

import base.Unit;

public final class StudentIdLabel implements functions.Function2 {
    public final Student student;

    public StudentIdLabel(Student student) {
        this.student = student;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final Student student = this.student;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Flags with 2 in the low two bits mean no change, letting the composer skip the group.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-686930590, intValue, -1, "com.braribex.idstudio.ui.classlist.ClassListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ClassListScreen.kt:509)");
            }
            // Adds one to the row index, so a student at index 0 is labeled with 1; that number is
            // passed to StringFormatter with the ID: prefix.
            java.lang.String format = strings.StringFormatter.format(student.getRowIndex() + 1, "ID: ");
            androidx.compose.material3.MaterialTheme materialTheme = androidx.compose.material3.MaterialTheme.INSTANCE;
            int stable = androidx.compose.material3.MaterialTheme.$stable;
            androidx.compose.ui.text.TextStyle labelMedium = materialTheme.getTypography(composer, stable).getLabelMedium();
            // Padding is 8 dp and 4 dp around the text.
            androidx.compose.material3.TextKt.Text_Nvy7gAk(format, androidx.compose.foundation.layout.PaddingKt.padding_VpY3zN4(androidx.compose.ui.Modifier.Companion_2, androidx.compose.ui.unit.Dp.constructor_impl(8), androidx.compose.ui.unit.Dp.constructor_impl(4)), materialTheme.getColorScheme(composer, stable).getOnPrimaryContainer_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMedium, composer, 48, 0, 131064);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
