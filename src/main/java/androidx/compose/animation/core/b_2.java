/*
 * Turns one of eighteen deferred actions into a single no-argument object, so a caller can store
 * it and run it later through invoke(). The constructor fixes the action through a selector and
 * two untyped operands, and invoke() casts the operands to whatever the chosen branch needs.
 * Branches 0 to 9 return what a static helper returns. Every later branch returns x_2.a after
 * running its side effects, which range from setting fields to settings, clipboard and save
 * actions.
 */
package androidx.compose.animation.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NextFrameEndCallbackQueue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.retain.RetainKt;
import androidx.compose.runtime.retain.RetainedValueHolder;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;

import auth.AccessInfo;

import com.braribex.idstudio.auth.ui.KeyEntryViewModel;
import com.braribex.idstudio.ui.settings.SettingsViewModel;
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel;
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel;

import studentdetail.StudentDetailUiState;

import t.u0_2;

import t6.x_2;

import teacherdetail.TeacherDetailUiState;

import app.project.repository.ThemeMode;

import v7.i_2;

public final class b_2 implements h7.a_2 {

    // Selects which action invoke() performs and how i and r are cast.
    public final int c;

    public final Object i;

    public final Object r;

    /**
     * The operands must already match the selector, because a mismatch surfaces as a
     * ClassCastException only when invoke() runs.
     */
    public b_2(int i, Object first, Object second) {
        this.c = i;
        this.i = first;
        this.r = second;
    }

    @Override
    public final Object invoke() {
        // The default branch covers 17 and any other value, so an out-of-range selector performs a
        // key-entry logout instead of failing.
        switch (this.c) {
            case 0:
                return AnimateAsStateKt.a((i_2) this.i, this.r);
            case 1:
                return LazyStaggeredGridItemProviderKt.a((State) this.i, (LazyStaggeredGridState) this.r);
            case 2:
                return TextFieldSelectionState.f((TextFieldSelectionState) this.i, (Handle) this.r);
            case 3:
                return SelectionManager_androidKt.f((SelectionManager) this.i, (MutableState) this.r);
            case 4:
                return TextFieldSelectionManager_androidKt.k((TextFieldSelectionManager) this.i, (MutableState) this.r);
            case 5:
                return ComposerImpl.f((ComposerImpl) this.i, (MovableContentStateReference) this.r);
            case 6:
                return NextFrameEndCallbackQueue.a((NextFrameEndCallbackQueue) this.i, (h7.a_2) this.r);
            case 7:
                return Recomposer.e((u0_2) this.i, (ControlledComposition) this.r);
            case 8:
                return RetainKt.a((RetainedValueHolder) this.i, (RetainedValuesStore) this.r);
            case 9:
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl) this.i, this.r);
            // Cases 10 and 11 only store r into a field of the target, c for a c.g_2 and d for a
            // c.j, and run nothing themselves.
            case 10:
                ((c.g_2) this.i).c = (h7.a_2) this.r;
                return x_2.a;
            case 11:
                ((c.j) this.i).d = (h7.e_2) this.r;
                return x_2.a;
            case 12: {
                // Logs out through the view model before invoking the stored callback, so the
                // callback runs after logout() returns.
                SettingsViewModel viewModel = (SettingsViewModel) this.i;
                h7.a_2 onLogout = (h7.a_2) this.r;
                viewModel.logout();
                onLogout.invoke();
                return x_2.a;
            }
            case 13: {
                Context context = (Context) this.i;
                AccessInfo accessInfo = (AccessInfo) this.r;
                // Copies the access key as plain text under the label "Access Key", then shows a
                // short toast confirming the copy.
                Object systemService = context.getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Access Key", accessInfo.key));
                Toast.makeText(context, "Key copied to clipboard", Toast.LENGTH_SHORT).show();
                return x_2.a;
            }
            // Passes the ThemeMode straight to the view model.
            case 14:
                ((SettingsViewModel) this.i).setThemePreference((ThemeMode) this.r);
                return x_2.a;
            case 15: {
                StudentDetailViewModel viewModel = (StudentDetailViewModel) this.i;
                // Reads the current UI state at invoke time and calls saveChanges only while
                // isSaving is false, so a second tap during a save is ignored.
                if (!((StudentDetailUiState) ((State) this.r).getValue()).isSaving) {
                    viewModel.saveChanges();
                }
                return x_2.a;
            }
            case 16: {
                TeacherDetailViewModel viewModel = (TeacherDetailViewModel) this.i;
                // Applies the same isSaving guard as case 15 to the teacher screen.
                if (!((TeacherDetailUiState) ((State) this.r).getValue()).isSaving) {
                    viewModel.saveChanges();
                }
                return x_2.a;
            }
            default: {
                KeyEntryViewModel viewModel = (KeyEntryViewModel) this.i;
                h7.a_2 onLogout = (h7.a_2) this.r;
                viewModel.logout();
                onLogout.invoke();
                return x_2.a;
            }
        }
    }
}
