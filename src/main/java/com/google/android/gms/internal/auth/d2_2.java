/*
 * Handler for w1_2 list fields at an offset. a clears the stored list's k1_2 flag. b appends
 * other's list to message's list, first replacing message's list with g(size2 + size) when its
 * flag is clear.
 */
package com.google.android.gms.internal.auth;

import java.util.List;

public final class d2_2 extends e2_2 {
    @Override // com.google.android.gms.internal.auth.e2_2
    public final void a(long offset, Object message) {
        ((k1_2) ((w1_2) g3_2.d(offset, message))).c = false;
    }

    @Override // com.google.android.gms.internal.auth.e2_2
    public final void b(Object message, long offset, Object other) {
        w1_2 protoList = (w1_2) g3_2.d(offset, message);
        List protoList2 = (w1_2) g3_2.d(offset, other);
        int size = protoList.size();
        int size2 = protoList2.size();
        // With sizes 2 and 3, the result holds all five elements. When message's list is empty,
        // other's list object is stored as it is.
        if (size > 0 && size2 > 0) {
            if (!((k1_2) protoList).c) {
                protoList = protoList.g(size2 + size);
            }
            protoList.addAll(protoList2);
        }
        g3_2.j(message, offset, size > 0 ? protoList : protoList2);
    }
}
