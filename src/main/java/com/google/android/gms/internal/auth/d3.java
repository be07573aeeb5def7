/*
 * f3_2 accessor that reads and writes fields at raw offsets through the Unsafe field a. A double
 * is moved as its long bit pattern and a float as its int bit pattern. Booleans go through g3_2
 * helpers, and flag g3_2.f picks which pair of helpers is used.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

public final class d3 extends f3_2 {
    public d3(Unsafe unsafe) {
        super(unsafe);
    }

    @Override // com.google.android.gms.internal.auth.f3_2
    public final double a(long offset, Object target) {
        // Reads the 8 bytes at the offset as a long and reinterprets them as a double. For
        // example, bits 0x3FF0000000000000 give 1.0.
        return Double.longBitsToDouble(this.a.getLong(target, offset));
    }

    @Override // com.google.android.gms.internal.auth.f3_2
    public final float b(long offset, Object target) {
        return Float.intBitsToFloat(this.a.getInt(target, offset));
    }

    @Override // com.google.android.gms.internal.auth.f3_2
    public final void c(Object target, long offset, boolean value) {
        // g3_2.f chooses between the f and g setters; the getter f below uses the matching k or l
        // reader.
        if (g3_2.f) {
            g3_2.f(target, offset, value);
        } else {
            g3_2.g(target, offset, value);
        }
    }

    @Override // com.google.android.gms.internal.auth.f3_2
    public final void d(Object target, long offset, double value) {
        // doubleToLongBits folds every NaN into one canonical pattern, so NaN payloads are not
        // kept.
        this.a.putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override // com.google.android.gms.internal.auth.f3_2
    public final void e(Object target, long offset, float value) {
        this.a.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override // com.google.android.gms.internal.auth.f3_2
    public final boolean f(long offset, Object target) {
        if (g3_2.f) {
            return g3_2.k(offset, target);
        }
        return g3_2.l(offset, target);
    }
}
