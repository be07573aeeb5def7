/*
 * Builds, once at class load, three int tables that turn an ordinal index into a small case
 * number. matchTypeMap is sized by OperatorUtils.values(3), and stringOpMap and numericOpMap by
 * OperatorUtils.values(5). Each assignment has its own try, so a NoSuchFieldError skips only that
 * slot, and any slot never assigned keeps Java's default 0.
 */
package app.core;

import app.core.OperatorUtils;

public abstract class ComparisonSwitchMaps {
    public static final int[] matchTypeMap;
    public static final int[] stringOpMap;
    public static final int[] numericOpMap;

    static {
        int[] matchTypes = new int[OperatorUtils.values(3).length];
        try {
            matchTypes[2] = 1;
        }
        catch (NoSuchFieldError value) {
            // ignore
        }
        try {
            // Ordinal 1 maps to 2 and ordinal 2 maps to 1, so this table swaps those two and
            // leaves ordinal 0 at 0.
            matchTypes[1] = 2;
        }
        catch (NoSuchFieldError value) {
            // ignore
        }
        matchTypeMap = matchTypes;
        int[] stringOps = new int[OperatorUtils.values(5).length];
        try {
            stringOps[1] = 1;
        }
        catch (NoSuchFieldError value) {
            // ignore
        }
        try {
            stringOps[2] = 2;
        }
        catch (NoSuchFieldError value) {
            // ignore
        }
        try {
            stringOps[3] = 3;
        }
        catch (NoSuchFieldError value) {
            // ignore
        }
        try {
            stringOps[4] = 4;
        }
        catch (NoSuchFieldError value) {
            // ignore
        }
        stringOpMap = stringOps;
        int[] numericOps = new int[OperatorUtils.values(5).length];
        try {
            numericOps[0] = 1;
        }
        catch (NoSuchFieldError value) {
            // ignore
        }
        try {
            numericOps[1] = 2;
        }
        catch (NoSuchFieldError value) {
            // ignore
        }
        try {
            // Ordinals 3 and 4 are crossed here: 4 gives 3 and 3 gives 4, while ordinal 2 is never
            // set and reads 0.
            numericOps[4] = 3;
        }
        catch (NoSuchFieldError value) {
            // ignore
        }
        try {
            numericOps[3] = 4;
        }
        catch (NoSuchFieldError value) {
            // ignore
        }
        numericOpMap = numericOps;
    }
}
