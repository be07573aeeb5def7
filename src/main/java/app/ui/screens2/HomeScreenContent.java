/*
 * Draws one of two text buttons for the home screen's project dialogs, chosen by mode when Compose
 * invokes this with a Composer and a change mask. Each branch remembers a ProjectDialogAction
 * built from the view model and the two states, passes it as onClick, and uses a shared lambda
 * from ComposableLambdas as the label. Mode 0 creates a project from the typed text, and any other
 * mode deletes the selected projects, so nameState and inputState hold different value types in
 * each mode.
 */
package app.ui.screens2;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.braribex.idstudio.ui.home.HomeViewModel;

import functions.Function0;
import functions.Function2;
import text.TextUtils2;
import lang.Unit;

/** Home screen dialog content composables. */
public final class HomeScreenContent implements Function2 {
    public final int mode;
    public final HomeViewModel viewModel;
    public final MutableState nameState;
    public final MutableState inputState;

    public HomeScreenContent(HomeViewModel viewModel, MutableState nameState, MutableState inputState, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.nameState = nameState;
        this.inputState = inputState;
    }

    @Override
    public Object invoke(Object composerObj, Object revision) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer)composerObj;
                int changed = (Integer)revision;
                // Low bits equal to 2 in changed mean the inputs are unchanged, so the body may be
                // skipped and the group's previous output kept.
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(832719824, changed, -1, "com.braribex.idstudio.ui.home.HomeScreen.<anonymous> (HomeScreen.kt:461)");
                    }
                    HomeViewModel vm = this.viewModel;
                    boolean changedVm = composer.changedInstance(vm);
                    Object next = composer.rememberedValue();
                    // The click action is rebuilt only when the view model instance changes or the
                    // slot is new, so the button gets the same onClick object across
                    // recompositions.
                    if(changedVm || next == Composer.Companion.getEmpty()) {
                        next = new ProjectDialogAction(vm, this.nameState, this.inputState, 0);
                        composer.updateRememberedValue(next);
                    }
                    // Enabled only while inputState's text is non-blank, so an empty or
                    // whitespace-only name cannot be submitted; the mask 506 keeps onClick and
                    // enabled out of the defaults.
                    ButtonKt.TextButton((Function0)next, null, !TextUtils2.isBlank((String)this.inputState.getValue()), null, null, null, null, null, null, ComposableLambdas.lambda19, composer, 805306368, 506);
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer)composerObj;
                int changed = (Integer)revision;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(500076686, changed, -1, "com.braribex.idstudio.ui.home.HomeScreen.<anonymous> (HomeScreen.kt:520)");
                    }
                    HomeViewModel vm = this.viewModel;
                    boolean changedVm = composer.changedInstance(vm);
                    Object next = composer.rememberedValue();
                    if(changedVm || next == Composer.Companion.getEmpty()) {
                        next = new ProjectDialogAction(vm, this.nameState, this.inputState, 1);
                        composer.updateRememberedValue(next);
                    }
                    // The final mask 510 marks enabled as defaulted, so the false argument is
                    // ignored and this button uses TextButton's default of enabled.
                    ButtonKt.TextButton((Function0)next, null, false, null, null, null, null, null, null, ComposableLambdas.lambda26, composer, 805306368, 510);
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
