/*
 * Holder of a present value: a returns the stored value and b always reports true.
 */
package com.google.android.gms.internal.auth;

public final class d1_2 extends c1_2 {
    public final Object c;

    public d1_2(Object value) {
        this.c = value;
    }

    @Override // com.google.android.gms.internal.auth.c1_2
    public final Object a() {
        return this.c;
    }

    @Override // com.google.android.gms.internal.auth.c1_2
    public final boolean b() {
        return true;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other instanceof d1_2) {
            // The value must be non-null, because equals, hashCode and toString all call methods
            // on it. Equality holds only against another d1_2 with an equal value.
            return this.c.equals(((d1_2) other).c);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed constant is added, so the hash differs from the value's own hash.
        return this.c.hashCode() + 1502476572;
    }

    @Override // java.lang.Object
    public final String toString() {
        return androidx.camera.camera2.internal.c_2.j("Optional.of(", this.c.toString(), ")");
    }
}
