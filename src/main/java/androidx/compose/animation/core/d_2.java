/*
 * Gives several recomposition callbacks one shape: invoke() receives a Composer and a boxed int
 * and forwards them, together with a stored target and a stored int, to one of seven static
 * composable helpers chosen by a selector. Cases 0 to 5 return the helper's result, and the last
 * case returns x_2.a.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import h7.f_2;

import app.settings.SettingsScreenKt;

import t6.x_2;

public final class d_2 implements h7.e_2 {

    // Selects which composable invoke() recomposes and how r is cast.
    public final int c;

    public final Object r;

    public final int i;

    /**
     * The arguments come in the order target, int, selector; the int i is passed along unchanged
     * by cases 0 to 5.
     */
    public d_2(Object target, int i, int kind) {
        this.c = kind;
        this.r = target;
        this.i = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each branch unboxes changed, so a non-Integer second argument throws ClassCastException.
        switch (this.c) {
            case 0:
                return InfiniteTransition.a((InfiniteTransition) this.r, this.i, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return BoxKt.a((Modifier) this.r, this.i, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return LazySaveableStateHolderKt.c((f_2) this.r, this.i, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return PagerLazyLayoutItemProvider.a((PagerLazyLayoutItemProvider) this.r, this.i, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return CoreTextFieldKt.j((TextFieldSelectionManager) this.r, this.i, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return TextLinkScope.m((TextLinkScope) this.r, this.i, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Sets the lowest bit of i before updateChangedFlags; for example, i=4 becomes 5.
                // The helper takes its arguments in a different order, with the composer first and
                // the String last.
                SettingsScreenKt.settingsSectionTitle((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1), (String) this.r);
                return x_2.a;
        }
    }
}
