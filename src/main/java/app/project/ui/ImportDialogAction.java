package app.project.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.base.DetailCallbacks;

import com.braribex.idstudio.ui.project.ProjectViewModel;

/**
 * Dialog confirm action. Kind 0 validates a class name before starting a file import; kind 1
 * handles deleting or merging a class. Field names do not match their roles, so read the
 * constructors to see what each holds.
 */
public final class ImportDialogAction implements h7.a_2 {
    public final Object $$this$var_pendingDeleteClassNames;
    public final ProjectViewModel $bottomSheetState;
    public final State $context;
    public final MutableState $existingClassToMergeInto$delegate;
    public final MutableState $isConfirmingDeleteClass;
    public final int kind;

    public ImportDialogAction(ProjectViewModel projectViewModel, DetailCallbacks detailCallbacks, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        this.$bottomSheetState = projectViewModel;
        this.$$this$var_pendingDeleteClassNames = detailCallbacks;
        this.$isConfirmingDeleteClass = mutableState;
        this.$existingClassToMergeInto$delegate = mutableState2;
        this.$context = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DetailCallbacks detailCallbacks = (DetailCallbacks) this.$$this$var_pendingDeleteClassNames;
                MutableState<Boolean> mutableState = (MutableState<Boolean>) this.$context;
                State<String> state = this.$isConfirmingDeleteClass;
                // A blank name only flags the error state and leaves the dialog open.
                boolean invalid = q7.m_2.i0(state.getValue());
                MutableState<Boolean> mutableState2 = this.$existingClassToMergeInto$delegate;
                if (invalid) {
                    mutableState2.setValue(Boolean.TRUE);
                } else {
                    // Error flag and dialog are cleared before the picker opens, so the dialog
                    // does not reappear if picking is cancelled.
                    mutableState2.setValue(Boolean.FALSE);
                    mutableState.setValue(Boolean.FALSE);
                    // The trimmed name is stored before picking so the import can attach to it
                    // when the file arrives.
                    this.$bottomSheetState.setPendingClassName(q7.m_2.z0(state.getValue()).toString());
                    // Any MIME type is accepted; the format is decided later from the chosen file.
                    detailCallbacks.pickFile("*/*");
                }
                return t6.x_2.a;
            default:
                String str = (String) this.$$this$var_pendingDeleteClassNames;
                // When the flag is set the name is only staged for confirmation; otherwise the
                // class is deleted at once.
                if (((Boolean) this.$context.getValue()).booleanValue()) {
                    MutableState<String> mutableState3 = this.$isConfirmingDeleteClass;
                    mutableState3.setValue(str);
                } else {
                    this.$bottomSheetState.deleteClasses(j7.a_2.S(str));
                }
                // Cleared in both branches so the pending state never outlives the action.
                this.$existingClassToMergeInto$delegate.setValue(null);
                return t6.x_2.a;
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
