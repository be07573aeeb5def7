/*
 * Single-argument callback that routes a value to the ProjectViewModel by kind. Kind 0 treats it
 * as a search query string and kind 1 as the chosen export destination Uri. Any other kind treats
 * it as a CSV file Uri whose headers are then analysed.
 */
package app.project.ui;

import android.net.Uri;

import com.braribex.idstudio.ui.project.ProjectViewModel;

public final class UriCallback implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final ProjectViewModel viewModel;

    public UriCallback(ProjectViewModel projectViewModel, int kind) {
        this.kind = kind;
        this.viewModel = projectViewModel;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                this.viewModel.setSearchQuery(str);
                return kotlin.Unit.INSTANCE;
            case 1:
                Uri uri = (Uri) obj;
                // A null Uri cancels the pending export instead of finalizing it.
                if (uri != null) {
                    this.viewModel.finalizeExport(uri);
                } else {
                    this.viewModel.cancelExport();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Uri uri2 = (Uri) obj;
                // Likewise, a null Uri cancels the CSV import instead of reading headers.
                if (uri2 != null) {
                    this.viewModel.analyzeCsvHeaders(uri2);
                } else {
                    this.viewModel.cancelCsvImport();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
