/*
 * q1_2 over the first length bytes of an array; a checks its index against that length, d does
 * not.
 */
package com.google.android.gms.internal.auth;

import androidx.compose.animation.b_2;
import text.StringFormatter;

public final class o1_2 extends q1_2 {
    public final int x;

    public o1_2(byte[] bytes, int length) {
        super(bytes);
        q1_2.f(0, length, bytes.length);
        this.x = length;
    }

    @Override
    public final byte a(int i) {
        int length = this.x;
        // One test covers both ends, because the OR is negative when i < 0 or i >= length; with
        // length 4, i = 4 gives 4 - 5 = -1, so it throws the Index > length error.
        if (((length - (i + 1)) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(StringFormatter.concat(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(b_2.o(i, length, "Index > length: ", ", "));
        }
        return this.i[i];
    }

    @Override
    public final int e() {
        return this.x;
    }

    @Override
    public final byte d(int i) {
        return this.i[i];
    }
}
