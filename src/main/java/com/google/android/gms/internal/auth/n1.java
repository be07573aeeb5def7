/*
 * Read-only iterator that yields the bytes of one of three sources, a q1_2, a b5_2 or a
 * ByteSequence, one boxed Byte at a time. The constructor used fixes the source kind in c and
 * takes the source's length once into r. next then walks index i from 0 to r - 1 through the
 * source's own indexed accessor.
 */
package com.google.android.gms.internal.auth;

import bytes.ByteSequence;

import com.google.android.gms.internal.measurement.b5_2;

import org.apache.poi.xwpf.usermodel.b_2;

import java.util.Iterator;

public final class n1 implements Iterator {
    /**
     * Source kind: 0 for q1_2, 1 for b5_2, 2 for ByteSequence; next casts x according to it.
     */
    public final int c;
    public final Object x;
    public int i;
    /**
     * Length read once at construction and final, so hasNext and next never see a later change in
     * the source's size.
     */
    public final int r;

    public n1(q1_2 source) {
        this.c = 0;
        this.x = source;
        this.i = 0;
        this.r = source.e();
    }

    public n1(b5_2 source) {
        this.c = 1;
        this.x = source;
        this.i = 0;
        this.r = source.h();
    }

    public n1(ByteSequence source) {
        this.c = 2;
        this.x = source;
        this.i = 0;
        this.r = source.size();
    }

    @Override
    public final boolean hasNext() {
        switch (this.c) {
            case 0:
                return this.i < this.r;
            case 1:
                return this.i < this.r;
            default:
                return this.i < this.r;
        }
    }

    @Override
    public final Object next() {
        switch (this.c) {
            case 0: {
                int index = this.i;
                Byte value;
                if (index < this.r) {
                    this.i = index + 1;
                    value = Byte.valueOf(((q1_2) this.x).d(index));
                } else {
                    // Past the end, b_2.a() is called; if it returns, next yields null instead of
                    // a byte.
                    b_2.a();
                    value = null;
                }
                return value;
            }
            case 1: {
                int index = this.i;
                Byte value;
                if (index < this.r) {
                    this.i = index + 1;
                    value = Byte.valueOf(((b5_2) this.x).f(index));
                } else {
                    b_2.a();
                    value = null;
                }
                return value;
            }
            default: {
                int index = this.i;
                Byte value;
                if (index < this.r) {
                    this.i = index + 1;
                    value = Byte.valueOf(((ByteSequence) this.x).byteAt(index));
                } else {
                    b_2.a();
                    value = null;
                }
                return value;
            }
        }
    }

    @Override
    public final void remove() {
        // Every source kind rejects removal.
        switch (this.c) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
