/*
 * Fills an open dropdown menu with one item per CSV column option for a single field. For each
 * option string it builds a remembered text slot and a remembered CsvMappingAction. Picking an
 * item then writes that field-to-column mapping to the project view model and collapses the menu
 * through the shared expanded state. The composer's remembered slots are read in the same order on
 * every pass, one per option, so each option gets back its own action on recomposition.
 */
package app.project.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSlot;

import com.braribex.idstudio.ui.project.ProjectViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DropdownItemsContent implements h7.f_2 {

    public final ProjectViewModel viewModel;

    public final String fieldName;

    public final MutableState expanded;

    public final ArrayList options;

    public DropdownItemsContent(ArrayList arrayList, ProjectViewModel projectViewModel, String str, MutableState mutableState) {
        this.options = arrayList;
        this.viewModel = projectViewModel;
        this.fieldName = str;
        this.expanded = mutableState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Throws NullPointerException if a null scope is passed in.
        columnScope.getClass();
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(661468567, intValue, -1, "com.braribex.idstudio.ui.project.ProjectScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProjectScreen.kt:284)");
            }
            // The options list goes through two helper calls before iteration. An empty list draws
            // no items.
            Iterator it = ((List<String>) u6.r_2.a1(u6.r_2.d1(this.options))).iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // The item text comes from a ComposableSlot built with the option string and the
                // number 2.
                ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1316199447, true, new ComposableSlot(str, 2), composer, 54);
                boolean changedInstance = composer.changedInstance(this.viewModel) | composer.changed(this.fieldName) | composer.changed(str);
                Object rememberedValue = composer.rememberedValue();
                // A new action is created only when the view model, field or option has changed,
                // or when this slot holds no remembered value yet, as on first composition.
                if (changedInstance || rememberedValue == Composer.Companion_2.getEmpty()) {
                    rememberedValue = new CsvMappingAction(this.viewModel, this.fieldName, str, this.expanded);
                    composer.updateRememberedValue(rememberedValue);
                }
                AndroidMenu_androidKt.DropdownMenuItem(rememberComposableLambda, (h7.a_2) rememberedValue, null, null, null, false, null, null, null, composer, 6, 508);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return t6.x_2.a;
    }
}
