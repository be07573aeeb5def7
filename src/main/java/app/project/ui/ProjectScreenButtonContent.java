/*
 * Compose content for two text buttons tied to a ProjectViewModel. Kind 0 draws a button whose
 * click runs ProjectViewModelAction kind 1, which calls cancelExport. Any other kind draws one
 * whose click runs kind 2, which calls cancelCsvImport. On each call the changed flags decide
 * whether to draw or skip. The click handler is remembered in the composition, and a shared lambda
 * from ComposeSingletons is the button content.
 */
package app.project.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.braribex.idstudio.ui.project.ProjectViewModel;

public final class ProjectScreenButtonContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ProjectViewModel viewModel;

    public ProjectScreenButtonContent(ProjectViewModel projectViewModel, int kind) {
        this.kind = kind;
        this.viewModel = projectViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is true unless the low two bits of the changed flags are
                // exactly 2. For example, flags 3 give true and flags 2 give false, and the
                // composer then decides whether the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace start and end are paired and emitted only while a trace is in
                    // progress, so a call with tracing off touches neither.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1519224796, intValue, -1, "com.braribex.idstudio.ui.project.ProjectScreen.<anonymous>.<anonymous>.<anonymous> (ProjectScreen.kt:567)");
                    }
                    boolean changedInstance = composer.changedInstance(this.viewModel);
                    ProjectViewModel projectViewModel = this.viewModel;
                    Object rememberedValue = composer.rememberedValue();
                    // The handler is rebuilt only when the view model instance changes or nothing
                    // is stored yet. Recompositions therefore pass TextButton the same Function0
                    // object.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ProjectViewModelAction(projectViewModel, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // cachedLambda26 supplies the button's content; every slot between onClick and
                    // the content is passed null or false.
                    ButtonKt.TextButton((kotlin.jvm.functions.Function0) rememberedValue, null, false, null, null, null, null, null, null, ComposeSingletons.cachedLambda26, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    // On a skip, nothing is emitted and the group keeps what it drew before.
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Same pattern as kind 0, with its own trace key, for the other button.
                        ComposerKt.traceEventStart(-1854166032, intValue2, -1, "com.braribex.idstudio.ui.project.ProjectScreen.<anonymous> (ProjectScreen.kt:318)");
                    }
                    boolean changedInstance2 = composer2.changedInstance(this.viewModel);
                    ProjectViewModel projectViewModel2 = this.viewModel;
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Remembered under the same conditions as in kind 0, but this handler is
                        // ProjectViewModelAction kind 2.
                        rememberedValue2 = new ProjectViewModelAction(projectViewModel2, 2);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    ButtonKt.TextButton((kotlin.jvm.functions.Function0) rememberedValue2, null, false, null, null, null, null, null, null, ComposeSingletons.cachedLambda12, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
