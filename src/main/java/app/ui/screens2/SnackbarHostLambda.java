/*
 * Composable content that shows a SnackbarHost bound to the given SnackbarHostState. The kind
 * field picks a branch: 0, 1 and any other value make the same host call. They differ only in the
 * trace key and label, which name the home, student detail and teacher detail screens, so the
 * snackbar behaves the same in each. Compose calls invoke with a Composer and an Integer holding
 * change flags.
 */
package app.ui.screens2;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostLambda implements Function2 {

    /**
     * Any value other than 0 or 1 takes the default branch.
     */
    public final int kind;
    public final SnackbarHostState snackbarHostState;

    public SnackbarHostLambda(SnackbarHostState snackbarHostState, int i) {
        this.kind = i;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The host is composed unless the low two bits of the flags are 2. For example,
                // flags 2 skip to the group end, while 0 or 1 compose the host.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-20044875, intValue, -1, "com.example.idstudio.ui.home.HomeScreen.<anonymous> (HomeScreen.kt:166)");
                    }
                    // The two null arguments leave the host's modifier and snackbar content
                    // unspecified.
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously composed host in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Same steps as case 0 under a different trace key and label.
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1684386893, intValue2, -1, "com.example.idstudio.ui.studentdetail.StudentDetailScreen.<anonymous> (StudentDetailScreen.kt:123)");
                    }
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer2, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Same steps as case 0 under a third trace key and label.
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1711415669, intValue3, -1, "com.example.idstudio.ui.teacherdetail.TeacherDetailScreen.<anonymous> (TeacherDetailScreen.kt:117)");
                    }
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer3, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
