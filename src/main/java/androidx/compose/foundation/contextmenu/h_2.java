/*
 * Captures the arguments of one of thirteen composable calls and replays the chosen one when
 * invoked with a composer and a changed count, returning that call's result. Five constructors fix
 * c to a set kind (2, 3, 5, 6 or 12), and the two generic constructors take the kind from the
 * caller. The fields r, i and Z are reused with different types for each kind, so each branch of
 * invoke casts them back to what its constructor stored. x and y travel as the two int arguments
 * placed just before the composer.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.y_2;

import app.ui.empty.EmptyStateViews;

import h7.f_2;

import t6.x_2;

/**
 * Merged restart lambda; {@code c} selects which composable is called again.
 */
public final class h_2 implements h7.e_2 {
    /**
     * Branch selector for invoke: values 0 to 11 each match a case, and every other value,
     * including 12, falls to the EmptyStateView default.
     */
    public final int c;
    /**
     * The types in r, i and Z depend on the kind; for example, kind 2 keeps a
     * LazyLayoutItemProvider in r, while kind 3 keeps an untyped value in r and the pinned list in
     * i.
     */
    public final Object r;
    public final Object i;
    /**
     * x and y are the trailing ints passed to every forwarded call; in the default branch, x is
     * the changed mask that gets bit 0 set, and y is passed last.
     */
    public final int x;
    public final Object Z;
    public final int y;

    public h_2(Modifier i, int x, h7.c_2 r, DatePickerColors colors, int y) {
        c = 6;
        this.i = i;
        this.x = x;
        this.r = r;
        Z = colors;
        this.y = y;
    }

    /**
     * Generic form that stores modifier in i, value in r and function in Z; the kind passed must
     * name a branch whose casts accept these values, or invoke throws ClassCastException.
     */
    public h_2(Modifier modifier, Object value, t6.b_2 function, int changedFlags, int defaultFlags, int kind) {
        c = kind;
        i = modifier;
        r = value;
        Z = function;
        x = changedFlags;
        y = defaultFlags;
    }

    /**
     * Kind 2 passes i and Z through untyped as the second and fourth arguments, matching the
     * argument order of LazyLayoutItemContentFactoryKt.a.
     */
    public h_2(LazyLayoutItemProvider r, Object i, int x, Object value, int y) {
        c = 2;
        this.r = r;
        this.i = i;
        this.x = x;
        Z = value;
        this.y = y;
    }

    public h_2(f_2 slot, Modifier i, f_2 r, int x, int y) {
        c = 5;
        Z = slot;
        this.i = i;
        this.r = r;
        this.x = x;
        this.y = y;
    }

    /**
     * Kind 3 passes r untyped as the first argument of LazyLayoutPinnableItemKt.b, with x placed
     * between it and the pinned list.
     */
    public h_2(Object r, int x, LazyLayoutPinnedItemList i, h7.e_2 content, int y) {
        c = 3;
        this.r = r;
        this.x = x;
        this.i = i;
        Z = content;
        this.y = y;
    }

    /**
     * Fully untyped generic form that puts first in r, second in i and third in Z; it works only
     * if the kind matches the casts in invoke.
     */
    public h_2(Object first, Object second, Object third, int changedFlags, int defaultFlags, int kind) {
        c = kind;
        r = first;
        i = second;
        Z = third;
        x = changedFlags;
        y = defaultFlags;
    }

    /**
     * Kind 12 has no case of its own and is served by the default branch.
     */
    public h_2(ImageVector r, String text, Modifier i, int x, int y) {
        c = 12;
        this.r = r;
        Z = text;
        this.i = i;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every numbered branch unboxes changedArg, so a null or non-Integer value throws before
        // the call; the default branch never reads changedArg.
        switch (this.c) {
            case 0:
                {
                    ContextMenuColors colors = (ContextMenuColors) this.r;
                    Modifier modifier = (Modifier) this.i;
                    f_2 slot = (f_2) Z;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ContextMenuUiKt.f(colors, modifier, slot, x, y, composer, changed);
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.i;
                    ContextMenuColors colors = (ContextMenuColors) this.r;
                    h7.c_2 block = (h7.c_2) Z;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ContextMenuUiKt.c(modifier, colors, block, x, y, composer, changed);
                }
            // i and Z are passed on as Object, so no type is checked on them here.
            case 2:
                {
                    LazyLayoutItemProvider provider = (LazyLayoutItemProvider) this.r;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return LazyLayoutItemContentFactoryKt.a(provider, this.i, x, Z, y, composer, changed);
                }
            case 3:
                {
                    LazyLayoutPinnedItemList pinnedItems = (LazyLayoutPinnedItemList) this.i;
                    h7.e_2 content = (h7.e_2) Z;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return LazyLayoutPinnableItemKt.b(this.r, x, pinnedItems, content, y, composer, changed);
                }
            case 4:
                {
                    Modifier modifier = (Modifier) this.i;
                    h7.c_2 block = (h7.c_2) this.r;
                    h7.e_2 content = (h7.e_2) Z;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return AndroidTextContextMenuToolbarProvider_androidKt.b(modifier, block, content, x, y, composer, changed);
                }
            case 5:
                {
                    f_2 slot = (f_2) Z;
                    Modifier modifier = (Modifier) this.i;
                    f_2 content = (f_2) this.r;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return BadgeKt.b(slot, modifier, content, x, y, composer, changed);
                }
            // Unlike the other branches, x goes second, between the Modifier and the block,
            // matching the kind 6 constructor.
            case 6:
                {
                    Modifier modifier = (Modifier) this.i;
                    h7.c_2 block = (h7.c_2) this.r;
                    DatePickerColors colors = (DatePickerColors) Z;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return DatePickerKt.i(modifier, x, block, colors, y, composer, changed);
                }
            case 7:
                {
                    h7.e_2 firstContent = (h7.e_2) this.r;
                    Modifier modifier = (Modifier) this.i;
                    h7.e_2 content = (h7.e_2) Z;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return NavigationDrawerKt.A(firstContent, modifier, content, x, y, composer, changed);
                }
            case 8:
                {
                    SnackbarHostState hostState = (SnackbarHostState) this.r;
                    Modifier modifier = (Modifier) this.i;
                    f_2 slot = (f_2) Z;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SnackbarHostKt.c(hostState, modifier, slot, x, y, composer, changed);
                }
            case 9:
                {
                    SnackbarData data = (SnackbarData) this.r;
                    Modifier modifier = (Modifier) this.i;
                    f_2 slot = (f_2) Z;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SnackbarHostKt.a(data, modifier, slot, x, y, composer, changed);
                }
            case 10:
                {
                    TimePickerState state = (TimePickerState) this.r;
                    Modifier modifier = (Modifier) this.i;
                    TimePickerColors colors = (TimePickerColors) Z;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return TimePickerKt.r(state, modifier, colors, x, y, composer, changed);
                }
            // Here i holds the block and Z the action, while r holds the y_2 value; whoever builds
            // this kind through a generic constructor must fill the slots in that order.
            case 11:
                {
                    y_2 lifecycle = (y_2) this.r;
                    h7.c_2 block = (h7.c_2) this.i;
                    h7.a_2 action = (h7.a_2) Z;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return AccessibilityServiceStateProvider_androidKt.a(lifecycle, block, action, x, y, composer, changed);
                }
            // Reached for kind 12 and any unmatched kind; it calls EmptyStateView directly rather
            // than through a forwarding helper, so the flag adjustment happens here.
            default:
                {
                    ImageVector image = (ImageVector) this.r;
                    String text = (String) Z;
                    Modifier modifier = (Modifier) this.i;
                    Composer composer = (Composer) composerArg;
                    // x | 1 sets bit 0 of the stored mask before updateChangedFlags adjusts it;
                    // for x = 6, the value passed in is 7, and y goes through unchanged as the
                    // last argument.
                    EmptyStateViews.EmptyStateView(image, text, modifier, composer,
                            RecomposeScopeImplKt.updateChangedFlags(x | 1), y);
                    // The result of EmptyStateView is not used, and this branch returns x_2.a
                    // instead of a forwarded value.
                    return x_2.a;
                }
        }
    }
}
