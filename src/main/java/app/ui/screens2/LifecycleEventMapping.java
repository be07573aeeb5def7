/*
 * Maps Lifecycle.Event ordinals to switch case numbers: ON_START gives 1, ON_STOP gives 2, and
 * every other event stays 0.
 */
package app.ui.screens2;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each try catches NoSuchFieldError, so a constant absent at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
