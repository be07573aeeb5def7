/*
 * Confirms an import choice from a dialog: it closes the dialog and then, when a URI is set,
 * starts a zip import and a folder import according to their two flags. Mode 0 uses the entered
 * name unchanged, and any other mode imports under that name with " Copy" appended.
 */
package app.ui.screens2;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.braribex.idstudio.ui.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Submits a dialog-based import choice. */
public final class ImportSubmitAction implements Function0 {
    public final int mode;
    public final MutableState dialogOpen;
    public final MutableState uriState;
    public final HomeViewModel viewModel;
    public final MutableState zipFlagState;
    public final MutableState nameState;
    public final MutableState folderFlagState;

    public ImportSubmitAction(
            int mode,
            MutableState dialogOpen,
            MutableState uriState,
            MutableState zipFlagState,
            MutableState nameState,
            MutableState folderFlagState,
            HomeViewModel viewModel
    ) {
        this.mode = mode;
        this.dialogOpen = dialogOpen;
        this.uriState = uriState;
        this.viewModel = viewModel;
        this.zipFlagState = zipFlagState;
        this.nameState = nameState;
        this.folderFlagState = folderFlagState;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0: {
                // The dialog closes before the URI check, so it closes even when no URI is set and
                // nothing is imported.
                this.dialogOpen.setValue(Boolean.FALSE);
                Uri uri = (Uri)this.uriState.getValue();
                if(uri != null) {
                    boolean zipFlag = (Boolean)this.zipFlagState.getValue();
                    HomeViewModel vm = this.viewModel;
                    State state = this.nameState;
                    // The two flags are tested independently: with both true the same URI is
                    // imported as a zip and as a folder, and with neither nothing happens.
                    if(zipFlag) {
                        vm.importZip(uri, (String)state.getValue());
                    }
                    if(((Boolean)this.folderFlagState.getValue()).booleanValue()) {
                        vm.importFolder(uri, (String)state.getValue());
                    }
                }
                break;
            }
            default: {
                // Same order as mode 0: close first, then import only if a URI is present.
                this.dialogOpen.setValue(Boolean.FALSE);
                Uri uri = (Uri)this.uriState.getValue();
                if(uri != null) {
                    // The fields hold the same states as in mode 0. "Badge" becomes "Badge Copy".
                    String typeName = ((String)this.nameState.getValue()) + " Copy";
                    HomeViewModel vm = this.viewModel;
                    if(((Boolean)this.zipFlagState.getValue()).booleanValue()) {
                        vm.importZip(uri, typeName);
                    }
                    if(((Boolean)this.folderFlagState.getValue()).booleanValue()) {
                        vm.importFolder(uri, typeName);
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
