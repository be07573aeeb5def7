/*
 * Stores a ContextMenuState, an action, a Modifier, a block and two int flag values. When invoked,
 * it replays ContextMenuAreaKt.d for kind 0 or ContextMenuAreaKt.b for any other kind, passing the
 * values in that order followed by the composer and the unboxed changed count.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Merged restart lambda for the context menu area; {@code c} selects the composable.
 */
public final class d_2 implements h7.e_2 {
    public final int c;
    public final ContextMenuState i;
    public final h7.a_2 r;
    public final Modifier x;
    public final h7.c_2 y;
    public final int Z;
    public final int i0;

    public d_2(ContextMenuState state, h7.a_2 action, Modifier modifier, h7.c_2 block, int changedFlags, int defaultFlags,
            int kind) {
        // The caller supplies the kind and only 0 is singled out, so every nonzero value selects
        // ContextMenuAreaKt.b.
        c = kind;
        i = state;
        r = action;
        x = modifier;
        y = block;
        Z = changedFlags;
        i0 = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (c) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ContextMenuAreaKt.d(i, r, x, y, Z, i0, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ContextMenuAreaKt.b(i, r, x, y, Z, i0, composer, changed);
                }
        }
    }
}
