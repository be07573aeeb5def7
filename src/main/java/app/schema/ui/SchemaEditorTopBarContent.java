/*
 * Builds the schema editor's top app bar for students (kind 0) or teachers (any other kind).
 * invoke skips when Compose reports nothing to redraw. Otherwise it places a prebuilt title, a
 * navigation slot built from onBack, and an actions slot built from the view model, container
 * color, state and onBack. Both slots are created through rememberComposableLambda, so the same
 * lambda instance survives recomposition while its captured values are refreshed.
 */
package app.schema.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModel;

import com.braribex.idstudio.ui.schema.StudentSchemaViewModel;
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SchemaEditorTopBarContent implements Function2 {
    public final Function0 onBack;
    /**
     * Declared as the base ViewModel but cast by kind, so pairing kind 0 with a teacher view model
     * throws ClassCastException when composed.
     */
    public final ViewModel viewModel;
    /**
     * Packed Compose color value, passed unchanged to the actions row.
     */
    public final long containerColor;
    public final State state;
    // 0: student schema editor, otherwise teacher schema editor
    public final int kind;

    public SchemaEditorTopBarContent(int i, long j, State state, ViewModel viewModel, Function0 function0) {
        this.kind = i;
        this.onBack = function0;
        this.viewModel = viewModel;
        this.containerColor = j;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.onBack;
        long j = this.containerColor;
        State state = this.state;
        switch (this.kind) {
            case 0: {
                // The cast runs before any drawing, so a wrong view model type fails before the
                // bar is emitted.
                StudentSchemaViewModel studentViewModel = (StudentSchemaViewModel) this.viewModel;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1699058271, intValue, -1, "com.braribex.idstudio.ui.schema.StudentSchemaEditorScreen.<anonymous> (StudentSchemaEditorScreen.kt:132)");
                    }
                    // The two remembered lambdas fill the navigation and actions slots; 0 is
                    // forwarded to both so each draws its student variant.
                    AppBarKt.TopAppBar_GHTll3U(SchemaEditorLambdas.studentLambda5, null, ComposableLambdaKt.rememberComposableLambda(61954279, true, new IconButtonContent(0, this.onBack), composer, 54), ComposableLambdaKt.rememberComposableLambda(1707284944, true, new SchemaRowContent(0, j, state, studentViewModel, function0), composer, 54), 0.0f, null, null, null, composer, 3462, 242);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                TeacherSchemaViewModel teacherViewModel = (TeacherSchemaViewModel) this.viewModel;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1045867066, intValue, -1, "com.braribex.idstudio.ui.schema.TeacherSchemaEditorScreen.<anonymous> (TeacherSchemaEditorScreen.kt:132)");
                    }
                    // Forwards 1 to IconButtonContent and SchemaRowContent for whatever non-zero
                    // kind selected this branch.
                    AppBarKt.TopAppBar_GHTll3U(TeacherSchemaLambdas.teacherLambda5, null, ComposableLambdaKt.rememberComposableLambda(-1488087680, true, new IconButtonContent(1, this.onBack), composer, 54), ComposableLambdaKt.rememberComposableLambda(157242985, true, new SchemaRowContent(1, j, state, teacherViewModel, function0), composer, 54), 0.0f, null, null, null, composer, 3462, 242);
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
}
