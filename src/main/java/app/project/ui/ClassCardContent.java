/*
 * Draws the count badge on a class card as one composable function object whose variant field
 * picks the body. Variants 0 and 1 each draw a Surface with 16 dp rounded corners in the theme's
 * tertiary container color. Each hands that Surface a new instance of this class as its remembered
 * content lambda, with variant 2 or 3 respectively. Variants 2 and 3 then draw the student count
 * as a medium label with a suffix word, padded 8 dp sideways and 4 dp vertically. The class info
 * passes unchanged from the outer instance to the inner one.
 */
package app.project.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.braribex.idstudio.domain.model.ClassInfo;

public final class ClassCardContent implements h7.e_2 {

    /**
     * Selects the body in invoke. Any value other than 0, 1 or 2 takes the default branch, so
     * variant 3 shares that branch with every unknown value.
     */
    public final int variant;

    /**
     * Can be null only in variants 0 and 2, because variant 2 checks for null. Variant 1 hands it
     * to the default branch, which calls getStudentCount on it directly.
     */
    public final ClassInfo classInfo;

    public ClassCardContent(ClassInfo classInfo, int variant) {
        this.variant = variant;
        this.classInfo = classInfo;
    }

    // Variants 0 and 1 wrap the count badge in a Surface, variants 2 and 3 draw its text.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        ClassInfo classInfo = this.classInfo;
        // These are Compose change flags. When the low two bits equal 2, as with changed = 2, the
        // inputs are reported unchanged, so shouldExecute may return false and the branch skips to
        // the group end instead of redrawing.
        int changed = ((Number) changedArg).intValue();
        switch (variant) {
            case 0:
                Composer composer2 = (Composer) composerArg;
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace events are emitted only while a composition trace is running, and
                        // each start is paired with the end call after the body.
                        ComposerKt.traceEventStart(-11296871, changed, -1, "com.braribex.idstudio.ui.project.ProjectScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProjectScreen.kt:496)");
                    }
                    // The content lambda key equals the trace key used by variant 2, so this
                    // Surface's content is the variant 2 text body for the same class.
                    SurfaceKt.Surface_T9BRK9s(null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16)), MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable).getTertiaryContainer_0d7_KjU(), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1701983390, true, new ClassCardContent(classInfo, 2), composer2, 54), composer2, 12582912, 121);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return t6.x_2.a;
            case 1:
                Composer composer3 = (Composer) composerArg;
                if (composer3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(191517649, changed, -1, "com.braribex.idstudio.ui.project.ClassCard.<anonymous> (ProjectScreen.kt:758)");
                    }
                    // Same Surface as in variant 0, but its content is variant 3, whose key equals
                    // the default branch's trace key.
                    SurfaceKt.Surface_T9BRK9s(null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16)), MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable).getTertiaryContainer_0d7_KjU(), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(2127156268, true, new ClassCardContent(classInfo, 3), composer3, 54), composer3, 12582912, 121);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return t6.x_2.a;
            case 2:
                Composer composer4 = (Composer) composerArg;
                if (composer4.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1701983390, changed, -1, "com.braribex.idstudio.ui.project.ProjectScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProjectScreen.kt:500)");
                    }
                    // A null class counts as 0, so the label then reads 0 Teachers.
                    TextKt.Text_Nvy7gAk((classInfo != null ? classInfo.getStudentCount() : 0) + " Teachers", PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(8), Dp.constructor_impl(4)), MaterialTheme.INSTANCE.getColorScheme(composer4, MaterialTheme.$stable).getOnTertiaryContainer_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer4, MaterialTheme.$stable).getLabelMedium(), composer4, 48, 0, 131064);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return t6.x_2.a;
            // Reached for variant 3 and for any other value not handled above.
            default:
                Composer composer5 = (Composer) composerArg;
                if (composer5.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2127156268, changed, -1, "com.braribex.idstudio.ui.project.ClassCard.<anonymous>.<anonymous> (ProjectScreen.kt:762)");
                    }
                    // With a student count of 25 the label reads 25 Students. Unlike variant 2, a
                    // null class here throws NullPointerException.
                    TextKt.Text_Nvy7gAk(classInfo.getStudentCount() + " Students", PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(8), Dp.constructor_impl(4)), MaterialTheme.INSTANCE.getColorScheme(composer5, MaterialTheme.$stable).getOnTertiaryContainer_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer5, MaterialTheme.$stable).getLabelMedium(), composer5, 48, 0, 131064);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return t6.x_2.a;
        }
    }
}
