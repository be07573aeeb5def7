/*
 * Builds a lookup array indexed by AccentColor ordinal that yields a switch case number, filled
 * once at class load.
 */
package app.settings;

import app.project.repository.AccentColor;

/**
 * Translates AccentColor ordinals into fixed case numbers for a switch.
 */
public abstract class SettingsEnumMappings {
    // Maps enum ordinals to the branch indices of a switch over AccentColor.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the enum's value count, so every entry not assigned below keeps
        // the default 0.
        int[] mapping = new int[AccentColor.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 1 to 9 map to themselves, while ordinal 0 maps to case 10. For example,
            // ordinal 3 yields case 3 and ordinal 0 yields case 10.
            mapping[0] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
