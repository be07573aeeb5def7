/*
 * Runs when a folder import is confirmed: it closes the importing flag and then, if a URI was
 * picked, checks whether a project folder for the chosen name already exists. If that folder
 * exists, it stores the name and URI and raises the three flags for a follow-up prompt instead of
 * importing. Otherwise the view model imports the folder under the raw, unsanitised name.
 */
package app.ui.screens2;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.braribex.idstudio.ui.home.HomeViewModel;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Imports a folder from a URI. */
public final class ImportFolderAction implements Function0 {
    public final MutableState importing;
    public final MutableState uri;
    public final Context context;
    public final HomeViewModel viewModel;
    public final MutableState nameState;
    public final MutableState projectName;
    public final MutableState importFlag;
    public final MutableState pendingFlag;
    public final MutableState readyFlag;
    public final MutableState doneFlag;

    public ImportFolderAction(
            Context context,
            MutableState importing,
            MutableState uri,
            MutableState nameState,
            MutableState projectName,
            MutableState importFlag,
            MutableState pendingFlag,
            MutableState readyFlag,
            MutableState doneFlag,
            HomeViewModel viewModel
    ) {
        this.importing = importing;
        this.uri = uri;
        this.context = context;
        this.viewModel = viewModel;
        this.nameState = nameState;
        this.projectName = projectName;
        this.importFlag = importFlag;
        this.pendingFlag = pendingFlag;
        this.readyFlag = readyFlag;
        this.doneFlag = doneFlag;
    }

    @Override
    public Object invoke() {
        // Cleared first, so the flag drops even when no URI is set.
        this.importing.setValue(Boolean.FALSE);
        Uri uri = (Uri)this.uri.getValue();
        if(uri != null) {
            final State name = this.nameState;
            // The name is sanitised only for the existence check: "My Card #2" lowercases with the
            // root locale to "my card #2", becomes "my_card_#2", then loses "#" to give
            // "my_card_2".
            String s = ((String)name.getValue()).toLowerCase(Locale.ROOT);
            s = s.replace(" ", "_");
            Pattern pattern = Pattern.compile("[^a-z0-9_]");
            String folderName = pattern.matcher(s).replaceAll("");
            // A name with no letters, digits, spaces or underscores sanitises to an empty string,
            // so this tests the base directory itself.
            if(new File(context.getFilesDir(), "ID Studio/" + folderName).exists()) {
                String s2 = (String)name.getValue();
                this.projectName.setValue(s2);
                this.importFlag.setValue(uri);
                this.pendingFlag.setValue(Boolean.FALSE);
                this.readyFlag.setValue(Boolean.TRUE);
                this.doneFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            String name2 = (String)name.getValue();
            this.viewModel.importFolder(uri, name2);
        }
        return Unit.INSTANCE;
    }
}
