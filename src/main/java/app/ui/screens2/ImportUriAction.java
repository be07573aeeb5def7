/*
 * Runs when a zip or CSV import is confirmed. It closes the importing flag and, if a URI is set,
 * branches on zipEnabled. If the zip's sanitised name matches an existing project folder, it fills
 * the conflict states and stops; otherwise the view model imports the zip. A CSV is first copied
 * into a temporary file in the cache directory and then passed to importProject with the
 * keepStructure flag. Any Exception in either branch is caught and ends the call without changing
 * further state.
 */
package app.ui.screens2;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.braribex.idstudio.ui.home.HomeViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

/** Imports a zip or CSV from a URI. */
public final class ImportUriAction implements Function0 {
    public final MutableState importing;
    public final MutableState uri;
    public final Context context;
    public final HomeViewModel viewModel;
    public final MutableState zipEnabled;
    public final MutableState nameState;
    public final MutableState importedName;
    public final MutableState importedUri;
    public final MutableState dialogShown;
    public final MutableState dialogDismissed;
    public final MutableState foundExisting;
    public final MutableState keepStructure;

    public ImportUriAction(
            Context context,
            MutableState importing,
            MutableState uri,
            MutableState zipEnabled,
            MutableState nameState,
            MutableState importedName,
            MutableState importedUri,
            MutableState dialogShown,
            MutableState dialogDismissed,
            MutableState foundExisting,
            MutableState keepStructure,
            HomeViewModel viewModel
    ) {
        this.importing = importing;
        this.uri = uri;
        this.context = context;
        this.viewModel = viewModel;
        this.zipEnabled = zipEnabled;
        this.nameState = nameState;
        this.importedName = importedName;
        this.importedUri = importedUri;
        this.dialogShown = dialogShown;
        this.dialogDismissed = dialogDismissed;
        this.foundExisting = foundExisting;
        this.keepStructure = keepStructure;
    }

    @Override
    public Object invoke() {
        State state = this.zipEnabled;
        MutableState mutableState = this.importedName;
        MutableState mutableState2 = this.importedUri;
        MutableState mutableState3 = this.dialogShown;
        MutableState mutableState4 = this.dialogDismissed;
        MutableState mutableState5 = this.foundExisting;
        State state2 = this.keepStructure;
        Boolean bool = Boolean.FALSE;
        // The flag drops before the URI is read, so it is cleared even when nothing is imported.
        this.importing.setValue(bool);
        Uri uri = (Uri)this.uri.getValue();
        if(uri != null) {
            try {
                boolean zip = (Boolean)state.getValue();
                Context context = this.context;
                HomeViewModel vm = this.viewModel;
                final State state3 = this.nameState;
                if(zip) {
                    // Same sanitising as the folder import: lowercase with the root locale, spaces
                    // to underscores, then every character outside a-z, 0-9 and underscore
                    // removed.
                    String s = ((String)state3.getValue()).toLowerCase(Locale.ROOT);
                    s = s.replace(" ", "_");
                    Pattern pattern_1 = Pattern.compile("[^a-z0-9_]");
                    String s_2 = pattern_1.matcher(s).replaceAll("");
                    if(new File(context.getFilesDir(), "ID Studio/" + s_2).exists()) {
                        // Stores the chosen name and URI for a later decision, sets dialogShown
                        // and foundExisting, and resets dialogDismissed to false; no import starts
                        // on this path.
                        mutableState.setValue(state3.getValue());
                        mutableState2.setValue(uri);
                        mutableState3.setValue(Boolean.TRUE);
                        mutableState4.setValue(bool);
                        mutableState5.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }
                    String s2 = (String)state3.getValue();
                    vm.importZip(uri, s2);
                    return Unit.INSTANCE;
                }
                // Each call gets a fresh file named with the prefix "import" and the suffix
                // ".csv", so repeated imports do not overwrite each other's copies.
                File file = File.createTempFile("import", ".csv", context.getCacheDir());
                InputStream is = context.getContentResolver().openInputStream(uri);
                // Without a stream the empty temp file is imported as is
                if(is != null) {
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            // Copies in 8192-byte chunks until the input ends.
                            ByteStreamsKt.copyTo(is, fos, 8192);
                        }
                        catch(Throwable th) {
                            // closeFinally closes the output while keeping the copy failure as the
                            // exception that propagates.
                            CloseableKt.closeFinally(fos, th);
                            throw th;
                        }
                        // The output is closed before the input, and both are closed before
                        // importProject reads the file, so the copy is complete when it is read.
                        fos.close();
                    }
                    catch(Throwable th) {
                        CloseableKt.closeFinally(is, th);
                        throw th;
                    }
                    is.close();
                }
                String name = (String)state3.getValue();
                // The temp file, not the URI, is what gets imported, and keepStructure's Boolean
                // is passed straight through.
                vm.importProject(file, name, (Boolean)state2.getValue());
            }
            catch(Exception unused) {
                // Import failed
            }
        }
        return Unit.INSTANCE;
    }
}
