/*
 * Zero-argument handler with two behaviours, picked by kind, which each constructor fixes. Kind 0
 * checks a typed class name. If the name is not blank, it stores the trimmed name on the
 * ProjectViewModel and starts an ActivityResultLauncher. Kind 1 either stages a class name in a
 * state holder or deletes that class at once, depending on a Boolean state. The two kinds use the
 * same fields for different values, so the casts in invoke only hold for the constructor that set
 * kind.
 */
package app.project.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.activity.result.ActivityResultLauncher;

import com.braribex.idstudio.ui.project.ProjectViewModel;

public final class ImportDialogAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Object $$this$var_pendingDeleteClassNames;
    public final ProjectViewModel $bottomSheetState;
    public final State $context;
    public final MutableState $existingClassToMergeInto$delegate;
    public final MutableState $isConfirmingDeleteClass;
    /**
     * Always 0 or 1, set only by the constructors; 1 reaches the default branch of invoke.
     */
    public final int kind;

    public ImportDialogAction(ProjectViewModel projectViewModel, ActivityResultLauncher detailCallbacks, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        this.$bottomSheetState = projectViewModel;
        this.$$this$var_pendingDeleteClassNames = detailCallbacks;
        this.$isConfirmingDeleteClass = mutableState;
        this.$existingClassToMergeInto$delegate = mutableState2;
        this.$context = mutableState3;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0:
                ActivityResultLauncher detailCallbacks = (ActivityResultLauncher) this.$$this$var_pendingDeleteClassNames;
                MutableState<Boolean> mutableState = (MutableState<Boolean>) this.$context;
                State<String> state = this.$isConfirmingDeleteClass;
                // isBlank is true for an empty or whitespace-only name. For example, "  " is
                // rejected and only sets the Boolean in $existingClassToMergeInto$delegate to
                // true.
                boolean invalid = kotlin.text.StringsKt.isBlank(state.getValue());
                MutableState<Boolean> mutableState2 = this.$existingClassToMergeInto$delegate;
                if (invalid) {
                    mutableState2.setValue(Boolean.TRUE);
                } else {
                    // Both Boolean states are reset before the launcher starts, so an earlier
                    // rejection does not linger.
                    mutableState2.setValue(Boolean.FALSE);
                    mutableState.setValue(Boolean.FALSE);
                    // The name is trimmed, so " 7A " is stored as "7A". It is set before launch,
                    // so it is already in place when the launcher's result arrives.
                    this.$bottomSheetState.setPendingClassName(kotlin.text.StringsKt.trim((CharSequence) state.getValue()).toString());
                    detailCallbacks.launch("*/*");
                }
                return kotlin.Unit.INSTANCE;
            default:
                String str = (String) this.$$this$var_pendingDeleteClassNames;
                // If the Boolean in $context is true, the name is only staged in
                // $isConfirmingDeleteClass; otherwise the class is deleted at once as a
                // one-element set.
                if (((Boolean) this.$context.getValue()).booleanValue()) {
                    MutableState<String> mutableState3 = this.$isConfirmingDeleteClass;
                    mutableState3.setValue(str);
                } else {
                    this.$bottomSheetState.deleteClasses(kotlin.collections.SetsKt.setOf(str));
                }
                // Runs on both paths and resets this state to null afterwards.
                this.$existingClassToMergeInto$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ImportDialogAction(String str, ProjectViewModel projectViewModel, State state, MutableState mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.$$this$var_pendingDeleteClassNames = str;
        this.$bottomSheetState = projectViewModel;
        this.$context = state;
        this.$isConfirmingDeleteClass = mutableState;
        this.$existingClassToMergeInto$delegate = mutableState2;
    }
}
