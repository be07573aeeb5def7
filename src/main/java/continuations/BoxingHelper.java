/*
 * Holds a shared empty CacheEntry, a mutable static cache slot, and helpers that box primitives;
 * each box call allocates a new object.
 */
package continuations;

import misc.CacheEntry;

public abstract class BoxingHelper {
    public static final CacheEntry EMPTY = new CacheEntry(null, null, null);
    public static CacheEntry cache;

    public static final Integer boxInt(int i) {
        return new Integer(i);
    }

    public static final Long boxLong(long j) {
        return new Long(j);
    }
}
