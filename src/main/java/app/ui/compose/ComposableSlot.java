/*
 * Serves as the content lambda for four different Compose slots, with kind deciding how the stored
 * value is cast and what is drawn: a student number badge, a dropdown arrow, a plain text, or an
 * accent color's name. Every branch follows the same pattern: ask the composer whether the group
 * must run, wrap the drawing in optional trace events, and otherwise skip to the group's end. The
 * composer and the change flags arrive as the two invoke arguments, and each branch returns Unit.
 */
package app.ui.compose;

import base.Unit;

public final class ComposableSlot implements functions.Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 2 each have their own branch, and any other value
     * falls through to the accent color branch, so value must match the type that branch casts to
     * or a ClassCastException follows.
     */
    public final int kind;
    public final Object value;

    public ComposableSlot(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                final com.braribex.idstudio.domain.model.Student student = (com.braribex.idstudio.domain.model.Student) this.value;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((java.lang.Number) obj2).intValue();
                // When the low two bits of the flags equal 2, nothing is reported changed, so the
                // composer may skip; bit 0 is passed on as the second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1129631971, intValue, -1, "com.braribex.idstudio.ui.classlist.ClassListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ClassListScreen.kt:505)");
                    }
                    // Draws a surface with 16 dp rounded corners in the theme's primary container
                    // color; its content is a StudentIdLabel remembered under key -686930590, the
                    // same key that label uses for its trace event.
                    androidx.compose.material3.SurfaceKt.Surface_T9BRK9s(null, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape_0680j_4(androidx.compose.ui.unit.Dp.constructor_impl(16)), androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.$stable).getPrimaryContainer_0d7_KjU(), 0L, 0.0f, 0.0f, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-686930590, true, new StudentIdLabel(student), composer, 54), composer, 12582912, 121);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps what the group drew last time.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.value;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((java.lang.Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-2013504624, intValue, -1, "com.braribex.idstudio.ui.project.ProjectScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProjectScreen.kt:276)");
                    }
                    // Reading the state here ties this group to it, so the arrow redraws when the
                    // menu's open flag changes.
                    androidx.compose.material3.ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(((java.lang.Boolean) mutableState.getValue()).booleanValue(), null, composer, androidx.compose.material3.ExposedDropdownMenuDefaults.$stable << 6, 2);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Here value must be a String, shown as it is.
                java.lang.String str = (java.lang.String) this.value;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((java.lang.Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1316199447, intValue, -1, "com.braribex.idstudio.ui.project.ProjectScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProjectScreen.kt:286)");
                    }
                    androidx.compose.material3.TextKt.Text_Nvy7gAk(str, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Cast here as an accent color enum; the label comes from its constant name, not
                // from a display string.
                final app.project.repository.AccentColor accentColor = (app.project.repository.AccentColor) this.value;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((java.lang.Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1001444876, intValue, -1, "com.braribex.idstudio.ui.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:383)");
                    }
                    // Locale.ROOT keeps the case mapping the same on every device locale; a
                    // constant named RED, for example, becomes red here and Red after the next
                    // step, while any underscores stay in place.
                    java.lang.String title = accentColor.name().toLowerCase(java.util.Locale.ROOT);
                    // Capitalize the first letter of the lower-cased enum name.
                    if (title.length() > 0) {
                        java.lang.String first = java.lang.String.valueOf(title.charAt(0));
                        java.lang.String upperCase = first.toUpperCase(java.util.Locale.ROOT);
                        // substring(1) is empty for a one-letter name, giving just the upper-cased
                        // letter.
                        java.lang.String substring = title.substring(1);
                        title = upperCase + substring;
                    }
                    androidx.compose.material3.TextKt.Text_Nvy7gAk(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
