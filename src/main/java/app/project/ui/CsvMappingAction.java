/*
 * Click action for one CSV column choice. It records in the project view model that the given
 * field maps to the given column, then closes the menu by setting the expanded state to false.
 */
package app.project.ui;

import androidx.compose.runtime.MutableState;

import com.braribex.idstudio.ui.project.ProjectViewModel;

public final class CsvMappingAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final ProjectViewModel viewModel;

    public final String fieldName;

    public final String columnName;

    /**
     * Shared with the dropdown that owns it; setting it to false hides the menu.
     */
    public final MutableState expanded;

    public CsvMappingAction(ProjectViewModel projectViewModel, String str, String str2, MutableState mutableState) {
        this.viewModel = projectViewModel;
        this.fieldName = str;
        this.columnName = str2;
        this.expanded = mutableState;
    }

    @Override
    public final kotlin.Unit invoke() {
        String str = this.fieldName;
        String str2 = this.columnName;
        // The mapping is written before the menu closes, so the choice is stored even though the
        // dropdown then disappears.
        this.viewModel.updateCsvMapping(str, str2);
        this.expanded.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
