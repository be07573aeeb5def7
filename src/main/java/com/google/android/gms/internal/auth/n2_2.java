/*
 * Implementation of u2_2 built from a y2 schema and a j1_2 message. Hash and equality for a v1_2
 * look only at its zzc value, and f hands both objects, with the schema, to v2_2.a.
 */
package com.google.android.gms.internal.auth;

public final class n2_2 implements u2_2 {
    public final y2 b;
    public final j1_2 a;

    /**
     * The s1_2 argument is accepted but not kept.
     */
    public n2_2(y2 schema, s1_2 unused, j1_2 message) {
        this.b = schema;
        this.a = message;
    }

    @Override
    public final v1_2 a() {
        j1_2 message = this.a;
        if (message instanceof v1_2) {
            return ((v1_2) message).b();
        }
        return ((i3_2) ((v1_2) message).h(5)).a();
    }

    @Override
    public final void b(Object obj) {
        this.b.getClass();
        x2_2 unknownFieldData = ((v1_2) obj).zzc;
        if (unknownFieldData.d) {
            unknownFieldData.d = false;
        }
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int c(v1_2 message) {
        // getClass() on the schema throws NullPointerException when it is null; its result is
        // unused.
        this.b.getClass();
        return message.zzc.hashCode();
    }

    @Override
    public final boolean d(v1_2 message, v1_2 other) {
        this.b.getClass();
        // Two messages compare equal whenever their zzc values are equal, whatever their other
        // state.
        if (!message.zzc.equals(other.zzc)) {
            return false;
        }
        return true;
    }

    @Override
    public final void e(Object obj, byte[] bytes, int offset, int limit, m1_2 state) {
        v1_2 message = (v1_2) obj;
        if (message.zzc == x2_2.e) {
            message.zzc = x2_2.a();
        }
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void f(Object obj, Object obj2) {
        v2_2.a(this.b, obj, obj2);
    }

    @Override
    public final boolean g(Object obj) {
        obj.getClass();
        throw new ClassCastException();
    }
}
