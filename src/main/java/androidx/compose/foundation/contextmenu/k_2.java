package androidx.compose.foundation.contextmenu;

import android.app.Activity;
import android.content.Context;
import android.database.SQLException;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.core.view.l2_2;
import androidx.core.view.m2_2;
import androidx.core.view.n2_2;
import androidx.room.x0_2;

import com.google.android.gms.internal.auth.p0_2;

import t6.x_2;

import w7.n0_2;

/**
 * Merged no-argument lambda; {@code c} selects the action to run.
 */
public final class k_2 implements h7.a_2 {
    /**
     * Tag selecting the action; r and i change meaning per kind, while both constructors differ
     * only in argument order.
     */
    public final int c;
    public final Object r;
    public final boolean i;

    public k_2(boolean flag, Object target, int kind) {
        c = kind;
        i = flag;
        r = target;
    }

    public k_2(Object target, boolean flag, int kind) {
        c = kind;
        r = target;
        i = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.c) {
            case 0:
                {
                    h7.a_2 action = (h7.a_2) this.r;
                    return ContextMenuUiKt.d(this.i, action);
                }
            case 1:
                {
                    n0_2 flow = (n0_2) this.r;
                    return BasicTextFieldKt.j(this.i, flow);
                }
            case 2:
                {
                    LegacyPlatformTextInputServiceAdapter adapter = (LegacyPlatformTextInputServiceAdapter) this.r;
                    return CoreTextFieldKt.c(this.i, adapter);
                }
            case 3:
                {
                    FocusRequester focusRequester = (FocusRequester) this.r;
                    return ExposedDropdownMenuKt.b(this.i, focusRequester);
                }
            case 4:
                {
                    // Draws edge to edge with transparent system bars and sets their appearance.
                    Context context = ((View) this.r).getContext();
                    Window window = ((Activity) context).getWindow();
                    Color.Companion companion = Color.Companion;
                    window.setStatusBarColor(ColorKt.toArgb_8_81llA(companion.getTransparent_0d7_KjU()));
                    window.setNavigationBarColor(ColorKt.toArgb_8_81llA(companion.getTransparent_0d7_KjU()));
                    // Lets content draw behind the system bars, which is why the bar colors are
                    // made transparent first.
                    x0_2.A(window, false);
                    int sdk = Build.VERSION.SDK_INT;
                    // Picks the insets controller for the platform level: 35 and above, 30 to 34,
                    // or older.
                    p0_2 controller = sdk >= 35 ? new n2_2(window) : sdk >= 30 ? new m2_2(window) : new l2_2(window);
                    // Light bar appearance is set when i is false, giving dark icons on light
                    // content.
                    boolean inverted = !this.i;
                    controller.z(inverted);
                    int sdkInt = Build.VERSION.SDK_INT;
                    (sdkInt >= 35 ? new n2_2(window) : sdkInt >= 30 ? new m2_2(window) : new l2_2(window)).y(inverted);
                    return x_2.a;
                }
            default:
                {
                    g2.e_2 pool = (g2.e_2) this.r;
                    // i true means a reader connection timed out, false a writer one; the message
                    // lists both pools either way.
                    String connectionType = this.i ? "reader" : "writer";
                    StringBuilder builder = new StringBuilder();
                    builder.append("Timed out attempting to acquire a " + connectionType + " connection.");
                    builder.append("\n\nWriter pool:\n");
                    pool.i.d(builder);
                    builder.append("Reader pool:");
                    builder.append('\n');
                    pool.c.d(builder);
                    String message = builder.toString();
                    try {
                        p0_2.A(5, message);
                        throw null;
                    } catch (SQLException e) {
                        // Mode 1 rethrows the timeout, mode 2 prints it and still returns, and any
                        // other mode ignores it.
                        int mode = pool.i0;
                        if (mode == 1) {
                            throw e;
                        }
                        if (mode == 2) {
                            e.printStackTrace();
                        }
                        return x_2.a;
                    }
                }
        }
    }
}
