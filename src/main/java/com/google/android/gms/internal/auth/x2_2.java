/*
 * Keeps a growable list of tag and value pairs in two parallel arrays, where only the first a
 * slots are live. d marks whether the record may still be appended to, and e is the shared empty
 * record, which is not mutable.
 */
package com.google.android.gms.internal.auth;

import java.util.Arrays;

public final class x2_2 {
    /**
     * Shared read-only empty record; callers compare against it to decide whether to build a new
     * record.
     */
    public static final x2_2 e = new x2_2(0, new int[0], new Object[0], false);
    public int a;
    public boolean d;
    public Object[] c;
    public int[] b;

    public x2_2(int count, int[] tags, Object[] objects, boolean mutable) {
        this.a = count;
        this.b = tags;
        this.c = objects;
        this.d = mutable;
    }

    public static x2_2 a() {
        // Starts mutable, with room for eight pairs.
        return new x2_2(0, new int[8], new Object[8], true);
    }

    /**
     * Appends one pair after making room; a read-only record calls b_2.a instead.
     */
    public final void b(int tag, Object value) {
        if (this.d) {
            c(this.a + 1);
            int[] tags = this.b;
            int count = this.a;
            tags[count] = tag;
            this.c[count] = value;
            this.a = count + 1;
            return;
        }
        androidx.camera.core.internal.b_2.a();
    }

    /**
     * Grows both arrays to the larger of size and one and a half times the count, never below 8.
     * Example: count 8 with capacity 8 needing 9 gives 12; count 2 needing 3 gives 3, which is
     * raised to 8.
     */
    public final void c(int size) {
        int[] tags = this.b;
        if (size > tags.length) {
            int count = this.a;
            int half = count / 2;
            int grown = count + half;
            if (grown >= size) {
                size = grown;
            }
            int capacity = size < 8 ? 8 : size;
            this.b = Arrays.copyOf(tags, capacity);
            this.c = Arrays.copyOf(this.c, capacity);
        }
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o == null || !(o instanceof x2_2)) {
                return false;
            }
            x2_2 other = (x2_2) o;
            int count = this.a;
            if (count != other.a) {
                return false;
            }
            int[] tags = this.b;
            int[] otherTags = other.b;
            // Slots past the count are ignored, so spare capacity does not affect equality.
            for (int k = 0; k < count; k++) {
                if (tags[k] != otherTags[k]) {
                    return false;
                }
            }
            Object[] objects = this.c;
            Object[] otherObjects = other.c;
            int objectCount = this.a;
            for (int k = 0; k < objectCount; k++) {
                // Values are compared with equals, so every live slot must hold a non-null value.
                if (!objects[k].equals(otherObjects[k])) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Uses only the count and the live slots, matching what equals compares.
     */
    public final int hashCode() {
        int count = this.a;
        int base = count + 527;
        int[] tags = this.b;
        int tagHash = 17;
        for (int k = 0; k < count; k++) {
            tagHash = (tagHash * 31) + tags[k];
        }
        int combined = ((base * 31) + tagHash) * 31;
        Object[] objects = this.c;
        int objectCount = this.a;
        int objectHash = 17;
        for (int k = 0; k < objectCount; k++) {
            objectHash = (objectHash * 31) + objects[k].hashCode();
        }
        return combined + objectHash;
    }
}
