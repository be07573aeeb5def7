/*
 * Runs the confirm action of a project dialog: action 0 creates a project and any other value
 * deletes projects, so the two states hold different types depending on the action.
 */
package app.ui.screens2;

import androidx.compose.runtime.MutableState;

import com.braribex.idstudio.ui.home.HomeViewModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/** Creates or deletes projects from the dialog. */
public final class ProjectDialogAction implements Function0 {
    public final int action;
    public final HomeViewModel viewModel;
    public final MutableState nameState;
    public final MutableState flagState;

    public ProjectDialogAction(
            HomeViewModel viewModel,
            MutableState nameState,
            MutableState flagState,
            int action
    ) {
        this.action = action;
        this.viewModel = viewModel;
        this.nameState = nameState;
        this.flagState = flagState;
    }

    @Override
    public Object invoke() {
        switch (this.action) {
            case 0: {
                // Here nameState is the dialog's open flag and flagState is the typed name, which
                // is emptied after createProject so the next dialog starts blank.
                this.nameState.setValue(Boolean.FALSE);
                String value = (String)this.flagState.getValue();
                this.viewModel.createProject(value);
                this.flagState.setValue("");
                break;
            }
            default: {
                // Here nameState holds the selected set, which is read before being replaced by an
                // empty set.
                Set stateValue = (Set)this.nameState.getValue();
                this.viewModel.deleteProjects(stateValue);
                this.nameState.setValue(SetsKt.emptySet());
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
