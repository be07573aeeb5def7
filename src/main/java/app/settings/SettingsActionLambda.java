/*
 * A no-argument callback that runs one SettingsViewModel action picked by kind and returns Unit.
 */
package app.settings;

import com.braribex.idstudio.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsActionLambda implements Function0 {
    public final int kind;
    public final SettingsViewModel viewModel;

    public SettingsActionLambda(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 2 both call changeKey, and 0 clears the update state. Any other value, such
        // as the 3 used for the update button, checks for updates.
        switch (this.kind) {
            case 0:
                this.viewModel.clearUpdateState();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.changeKey();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.changeKey();
                return Unit.INSTANCE;
            default:
                this.viewModel.checkForUpdates();
                return Unit.INSTANCE;
        }
    }
}
