/*
 * Applies one sort-menu choice to the home view model, picked by the action code fixed at
 * construction, and closes the menu through the shared menuOpen state.
 */
package app.ui.screens2;

import androidx.compose.runtime.MutableState;

import com.braribex.idstudio.ui.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sort menu actions. */
public final class SortMenuAction implements Function0 {
    public final int action;
    public final HomeViewModel viewModel;
    public final MutableState menuOpen;

    public SortMenuAction(HomeViewModel viewModel, MutableState menuOpen, int action) {
        this.action = action;
        this.viewModel = viewModel;
        this.menuOpen = menuOpen;
    }

    @Override
    public Object invoke() {
        // Action 0 clears the search query; 1, 2, 4 and 3-or-more pick date-descending,
        // name-ascending, date-ascending and name-descending sorting. Every path closes the menu.
        switch (this.action) {
            case 0: {
                // Only this branch closes the menu before acting on the view model; the sort
                // branches set the option first.
                this.menuOpen.setValue(Boolean.FALSE);
                this.viewModel.setSearchQuery("");
                break;
            }
            case 1: {
                // Each sort branch passes a ProjectSortOrder constant, and the view model decides
                // how it is applied.
                this.viewModel.setSortOption(ProjectSortOrder.DATE_DESC);
                this.menuOpen.setValue(Boolean.FALSE);
                break;
            }
            case 2: {
                this.viewModel.setSortOption(ProjectSortOrder.ALPHA_ASC);
                this.menuOpen.setValue(Boolean.FALSE);
                break;
            }
            case 4: {
                this.viewModel.setSortOption(ProjectSortOrder.DATE_ASC);
                this.menuOpen.setValue(Boolean.FALSE);
                break;
            }
            // Also taken for any other code, including negatives and values of 5 or more, so an
            // unknown code sorts by name descending.
            default: {
                this.viewModel.setSortOption(ProjectSortOrder.ALPHA_DESC);
                this.menuOpen.setValue(Boolean.FALSE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
