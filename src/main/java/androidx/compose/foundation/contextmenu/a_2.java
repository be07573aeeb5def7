/*
 * Casts each of its eight Object arguments to the matching parameter type of
 * ComposableSingletons$ContextMenuUiKt.b, in the same order, and returns that call's result; an
 * argument of the wrong type fails the cast with ClassCastException.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import h7.f_2;

/**
 * Eight-argument lambda that forwards its arguments to the composable singleton body.
 */
public final class a_2 implements h7.k_2 {
    @Override
    public final Object invoke(Object modifier, Object label, Object isDark, Object colors, Object header, Object content,
            Object composer, Object changed) {
        return ComposableSingletons$ContextMenuUiKt.b((Modifier) modifier, (String) label, (Boolean) isDark,
                (ContextMenuColors) colors, (f_2) header, (h7.a_2) content, (Composer) composer, (Integer) changed);
    }
}
