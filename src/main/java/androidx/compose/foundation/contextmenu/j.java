/*
 * Captures the arguments of one of six composable calls (ContextMenuUiKt.b, LazyLayoutKt.c or d,
 * SelectionContainerKt.i, IconKt.f or MaterialThemeKt.d) and replays the chosen call with the
 * stored values, the composer and the unboxed changed count. Kinds 3 and 4 have fixed
 * constructors, and the two generic constructors take the kind from the caller. Each constructor
 * writes Z, i, r and i0 in its own order, so every branch casts them back according to the kind.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.window.PopupPositionProvider;

/**
 * Merged restart lambda; {@code c} selects which composable is called again.
 */
public final class j implements h7.e_2 {
    /**
     * Branch selector: 0 to 4 each select a case, and every other value falls to the theme
     * default, which casts Z to ColorScheme.
     */
    public final int c;
    /**
     * r, Z, i0 and i change meaning with the kind; for example, r is a Modifier for kinds 0 to 4
     * but a Typography in the default branch.
     */
    public final Object r;
    public final Object Z;
    public final Object i0;
    public final Object i;
    public final int x;
    public final int y;

    /**
     * Kind 4 puts the painter in Z and the text in i0, and its branch reads them back in the order
     * painter, color producer, text, Modifier.
     */
    public j(Painter painter, ColorProducer i, String text, Modifier r, int x, int y) {
        c = 4;
        Z = painter;
        this.i = i;
        this.i0 = text;
        this.r = r;
        this.x = x;
        this.y = y;
    }

    /**
     * Fits the layout read by kinds 1 and 2, which both take a supplier from i, a Modifier from r
     * and the prefetch state from Z; only i0 differs, holding content for kind 1 and a measure
     * policy for kind 2.
     */
    public j(h7.a_2 supplier, Modifier modifier, LazyLayoutPrefetchState state, Object value, int changedFlags,
            int defaultFlags, int kind) {
        c = kind;
        i = supplier;
        r = modifier;
        Z = state;
        i0 = value;
        x = changedFlags;
        y = defaultFlags;
    }

    /**
     * Untyped generic form that puts first in Z, second in i, third in r and the fourth argument
     * in i0; kind 0 and the default branch read this layout.
     */
    public j(Object first, Object second, Object third, t6.b_2 function, int changedFlags, int defaultFlags, int kind) {
        c = kind;
        Z = first;
        i = second;
        r = third;
        i0 = function;
        x = changedFlags;
        y = defaultFlags;
    }

    /**
     * Kind 3 keeps the content in i and the block in i0, and its branch reads them from those same
     * fields.
     */
    public j(Modifier r, Selection selection, h7.c_2 block, h7.e_2 i, int x, int y) {
        c = 3;
        this.r = r;
        Z = selection;
        this.i0 = block;
        this.i = i;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch unboxes changedArg, so a null value throws NullPointerException and a
        // non-Integer value throws ClassCastException before any call is made.
        switch (c) {
            case 0:
                {
                    PopupPositionProvider provider = (PopupPositionProvider) Z;
                    h7.a_2 action = (h7.a_2) this.i;
                    Modifier modifier = (Modifier) this.r;
                    h7.c_2 block = (h7.c_2) this.i0;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ContextMenuUiKt.b(provider, action, modifier, block, x, y, composer, changed);
                }
            case 1:
                {
                    h7.a_2 supplier = (h7.a_2) this.i;
                    Modifier modifier = (Modifier) this.r;
                    LazyLayoutPrefetchState state = (LazyLayoutPrefetchState) Z;
                    h7.e_2 content = (h7.e_2) this.i0;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return LazyLayoutKt.c(supplier, modifier, state, content, x, y, composer, changed);
                }
            case 2:
                {
                    h7.a_2 supplier = (h7.a_2) this.i;
                    Modifier modifier = (Modifier) this.r;
                    LazyLayoutPrefetchState state = (LazyLayoutPrefetchState) Z;
                    LazyLayoutMeasurePolicy measurePolicy = (LazyLayoutMeasurePolicy) this.i0;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return LazyLayoutKt.d(supplier, modifier, state, measurePolicy, x, y, composer, changed);
                }
            case 3:
                {
                    Modifier modifier = (Modifier) this.r;
                    Selection selection = (Selection) Z;
                    h7.c_2 block = (h7.c_2) this.i0;
                    h7.e_2 content = (h7.e_2) this.i;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SelectionContainerKt.i(modifier, selection, block, content, x, y, composer, changed);
                }
            case 4:
                {
                    Painter painter = (Painter) Z;
                    ColorProducer colorProducer = (ColorProducer) this.i;
                    String text = (String) this.i0;
                    Modifier modifier = (Modifier) this.r;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return IconKt.f(painter, colorProducer, text, modifier, x, y, composer, changed);
                }
            // Reached by any kind other than 0 to 4; it forwards the scheme, shapes, typography
            // and content to MaterialThemeKt.d in that order.
            default:
                {
                    ColorScheme scheme = (ColorScheme) Z;
                    Shapes shapes = (Shapes) this.i;
                    Typography typography = (Typography) this.r;
                    h7.e_2 content = (h7.e_2) this.i0;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return MaterialThemeKt.d(scheme, shapes, typography, content, x, y, composer, changed);
                }
        }
    }
}
