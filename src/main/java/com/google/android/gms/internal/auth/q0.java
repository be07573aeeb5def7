/*
 * Value holder pairing a Context with an e1_2; equality, hash and text form all use both.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

import androidx.camera.camera2.internal.c_2;

public final class q0 {
    public final Context a;
    public final e1_2 b;

    public q0(Context context, e1_2 hermeticFileOverrides) {
        this.a = context;
        this.b = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise both fields must be equal by equals.
        if (obj != this) {
            return (obj instanceof q0) && this.a.equals(((q0) obj).a) && this.b.equals(((q0) obj).b);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both hashes feed in, so objects that are equal under equals get equal hashes; the
        // multiply may overflow int and wrap.
        return ((this.a.hashCode() ^ 1000003) * 1000003) ^ this.b.hashCode();
    }

    @Override
    public final String toString() {
        return c_2.k("FlagsContext{context=", this.a.toString(), ", hermeticFileOverrides=", this.b.toString(), "}");
    }
}
