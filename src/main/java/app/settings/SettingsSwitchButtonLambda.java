/*
 * Composable content for two settings rows, chosen by kind. Kind 0 draws a Switch bound to
 * enabledState, and any other kind draws a Button that starts an update check and is disabled
 * while that state is true. Both branches follow one pattern: decide whether to skip, open a trace
 * section if tracing is on, remember a callback tied to the view model, emit the Material control,
 * then close the trace.
 */
package app.settings;

import androidx.compose.foundation.contextmenu.e_2;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.braribex.idstudio.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsSwitchButtonLambda implements Function2 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final State enabledState;

    public SettingsSwitchButtonLambda(SettingsViewModel settingsViewModel, State state, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
        this.enabledState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The second argument carries change flags. When their low two bits equal 2, the
                // first argument is false and a skipping composer jumps to skipToGroupEnd; for
                // example, flags 2 can skip, while flags 0 always run the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace start and end are each guarded by the same isTraceInProgress check,
                    // which keeps them paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(907192808, intValue, -1, "com.braribex.idstudio.ui.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:404)");
                    }
                    boolean booleanValue = ((Boolean) this.enabledState.getValue()).booleanValue();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    boolean changedInstance = composer.changedInstance(settingsViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is rebuilt only when the view model instance changes or the
                    // slot is still empty. Recompositions therefore reuse the same object, and
                    // Switch does not receive a new listener each time.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new e_2(settingsViewModel, 17);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Checked follows enabledState's current value, read during composition so a
                    // change to that state triggers recomposition.
                    SwitchKt.Switch(booleanValue, (Function1) rememberedValue, null, null, false, null, null, composer, 0, 124);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1911261221, intValue2, -1, "com.braribex.idstudio.ui.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:423)");
                    }
                    SettingsViewModel settingsViewModel2 = this.viewModel;
                    boolean changedInstance2 = composer2.changedInstance(settingsViewModel2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Kind 3 makes SettingsActionLambda call checkForUpdates when the button
                        // is clicked.
                        rememberedValue2 = new SettingsActionLambda(settingsViewModel2, 3);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 action = (Function0) rememberedValue2;
                    State enabled = this.enabledState;
                    // The button label is a remembered composable built from ScreenContentLambda
                    // with the same enabledState, so the label and the button's enabled flag come
                    // from one source.
                    ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-1823145013, true, new ScreenContentLambda(enabled, 1), composer2, 54);
                    // Enabled is the negation of the state: while it is true the button is
                    // disabled, and once it turns false the button becomes clickable again.
                    ButtonKt.Button(action, null, !((Boolean) enabled.getValue()).booleanValue(), null, null, null, null, null, null, (Function3) composableLambdaRememberComposableLambda, composer2, 805306368, 506);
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
        // Every path, whether skipped or drawn, returns Unit as the Function2 result.
        return Unit.INSTANCE;
    }
}
