/*
 * Holds the arguments of one of three composable calls (ContextMenuAreaKt.e, SliderKt.c or
 * PullToRefreshKt.a) and replays that call with the stored values when invoked with a composer and
 * a changed count. Each constructor fixes c to 0, 1 or 2 and fills the shared fields in its own
 * order. The fields are final and set once, so invoke casts each field back to the type its
 * constructor stored. The result of the replayed call is returned unchanged.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import h7.f_2;

/**
 * Merged restart lambda; {@code c} selects which composable is called again.
 */
public final class c_2 implements h7.e_2 {
    /**
     * Selects the branch in invoke: 0 for the ContextMenuState constructor, 1 for the SliderState
     * one and 2 for the PullToRefreshState one, which the default branch serves.
     */
    public final int c;
    /**
     * Z holds the state object and i the Modifier for every kind, but i0, j0, k0 and l0 hold
     * different types per constructor, so they are only valid inside the branch that matches c.
     */
    public final Object Z;
    public final Object i0;
    public final t6.b_2 k0;
    public final Modifier i;
    public final boolean r;
    public final Object j0;
    public final t6.b_2 l0;
    /**
     * x and y are passed unchanged as the two int arguments that come just before the composer and
     * the changed count in the replayed call.
     */
    public final int x;
    public final int y;

    public c_2(SliderState state, Modifier i, boolean r, SliderColors colors, MutableInteractionSource interactionSource,
            f_2 firstSlot, f_2 secondSlot, int x, int y) {
        c = 1;
        Z = state;
        this.i = i;
        this.r = r;
        this.i0 = colors;
        this.j0 = interactionSource;
        this.k0 = firstSlot;
        this.l0 = secondSlot;
        this.x = x;
        this.y = y;
    }

    /**
     * Kind 2 takes the boolean first, because PullToRefreshKt.a expects r ahead of the action and
     * the state.
     */
    public c_2(boolean r, h7.a_2 action, Modifier i, PullToRefreshState state, Alignment alignment, f_2 firstSlot,
            f_2 secondSlot, int x, int y) {
        c = 2;
        this.r = r;
        this.i0 = action;
        this.i = i;
        Z = state;
        this.j0 = alignment;
        this.k0 = firstSlot;
        this.l0 = secondSlot;
        this.x = x;
        this.y = y;
    }

    public c_2(ContextMenuState state, h7.a_2 action, h7.c_2 block, Modifier i, boolean r, h7.a_2 secondAction,
            h7.e_2 content, int x, int y) {
        c = 0;
        Z = state;
        this.i0 = action;
        this.k0 = block;
        this.i = i;
        this.r = r;
        this.j0 = secondAction;
        this.l0 = content;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch unboxes changedArg, so a null value throws NullPointerException and a
        // non-Integer value throws ClassCastException before the forwarded call runs.
        switch (c) {
            case 0:
                {
                    ContextMenuState state = (ContextMenuState) Z;
                    h7.a_2 action = (h7.a_2) this.i0;
                    h7.c_2 block = (h7.c_2) this.k0;
                    h7.a_2 secondAction = (h7.a_2) this.j0;
                    h7.e_2 content = (h7.e_2) this.l0;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ContextMenuAreaKt.e(state, action, block, i, r, secondAction, content, x, y, composer, changed);
                }
            case 1:
                {
                    SliderState state = (SliderState) Z;
                    SliderColors colors = (SliderColors) this.i0;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.j0;
                    f_2 firstSlot = (f_2) this.k0;
                    f_2 secondSlot = (f_2) this.l0;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SliderKt.c(state, i, r, colors, interactionSource, firstSlot, secondSlot, x, y, composer, changed);
                }
            // Only c == 2 reaches here; the argument order follows PullToRefreshKt.a, with r first
            // and the state in fourth place.
            default:
                {
                    h7.a_2 action = (h7.a_2) this.i0;
                    PullToRefreshState state = (PullToRefreshState) Z;
                    Alignment alignment = (Alignment) this.j0;
                    f_2 firstSlot = (f_2) this.k0;
                    f_2 secondSlot = (f_2) this.l0;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return PullToRefreshKt.a(r, action, i, state, alignment, firstSlot, secondSlot, x, y, composer, changed);
                }
        }
    }
}
