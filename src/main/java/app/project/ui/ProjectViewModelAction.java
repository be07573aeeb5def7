/*
 * Click handler that forwards to one ProjectViewModel method chosen by kind. Kind 0 syncs with the
 * server, 1 cancels an export, and 4 confirms a merge into an existing class. Kinds 2, 3 and 5
 * cancel a CSV import.
 */
package app.project.ui;

import com.braribex.idstudio.ui.project.ProjectViewModel;

public final class ProjectViewModelAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final ProjectViewModel viewModel;

    public ProjectViewModelAction(ProjectViewModel projectViewModel, int kind) {
        this.kind = kind;
        this.viewModel = projectViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.syncWithServer();
                break;
            case 1:
                this.viewModel.cancelExport();
                break;
            case 2:
            case 3:
            case 5:
                this.viewModel.cancelCsvImport();
                break;
            case 4:
                this.viewModel.confirmMergeIntoExistingClass();
                break;
            // Any kind not listed also calls cancelCsvImport, the same as 2, 3 and 5.
            default:
                this.viewModel.cancelCsvImport();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
