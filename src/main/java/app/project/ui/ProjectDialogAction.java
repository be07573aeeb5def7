/*
 * Runs one dialog button on the project screen, picked by an action code. Code 0 dismisses the
 * dialog and clears the search query, 1 and 2 choose ascending or descending name sort and then
 * dismiss, and any other code submits the typed class name.
 */
package app.project.ui;

import androidx.compose.runtime.MutableState;

import com.braribex.idstudio.ui.project.ProjectViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ProjectDialogAction implements Function0<Unit> {
    public final int action;
    public final ProjectViewModel viewModel;
    /**
     * Holds a Boolean visibility flag for codes 0 to 2 but the typed String for other codes, so
     * callers must pass the state that matches the code.
     */
    public final MutableState state;

    public ProjectDialogAction(ProjectViewModel projectViewModel, MutableState mutableState, int i) {
        this.action = i;
        this.viewModel = projectViewModel;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        switch (this.action) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.viewModel.setSearchQuery("");
                return Unit.INSTANCE;
            case 1:
                this.viewModel.setSortOption(SortOrder.NAME_ASC);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.setSortOption(SortOrder.NAME_DESC);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                String text = (String) this.state.getValue();
                // Blank or whitespace-only input does nothing. Otherwise the trimmed name is
                // stored first, so it is already set when the merge is confirmed.
                if (!StringsKt.isBlank(text)) {
                    this.viewModel.setPendingClassName(StringsKt.trim((String) this.state.getValue()).toString());
                    this.viewModel.confirmMergeIntoExistingClass();
                }
                return Unit.INSTANCE;
        }
    }
}
