package androidx.compose.foundation.contextmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument lambda; {@code c} selects the action to run.
 */
public final class k_2 implements Function0<Unit> {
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
    public final Unit invoke() {
        // The library's lambdas of this class (kinds 0 to 3 and the default) are taken out: their
        // libraries expose nothing of the kind. Kind 4 is the app theme's.
        switch (this.c) {
            case 4:
                {
                    // Draws edge to edge with transparent system bars and sets their appearance.
                    Context context = ((View) this.r).getContext();
                    Window window = ((Activity) context).getWindow();
                    window.setStatusBarColor(Color.TRANSPARENT);
                    window.setNavigationBarColor(Color.TRANSPARENT);
                    // Lets content draw behind the system bars, which is why the bar colors are
                    // made transparent first.
                    WindowCompat.setDecorFitsSystemWindows(window, false);
                    // The insets controller picks its implementation by platform level.
                    WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
                    // Light bar appearance is set when i is false, giving dark icons on light
                    // content.
                    boolean inverted = !this.i;
                    controller.setAppearanceLightStatusBars(inverted);
                    controller.setAppearanceLightNavigationBars(inverted);
                    return Unit.INSTANCE;
                }
            default:
                return Unit.INSTANCE;
        }
    }
}
