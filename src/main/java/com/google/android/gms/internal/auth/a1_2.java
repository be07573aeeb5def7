/*
 * Holds the shared static map a; a() clears that map when it has no values.
 */
package com.google.android.gms.internal.auth;

import java.util.Iterator;

public abstract class a1_2 {
    public static final t.e_2 a = new t.e_2(0);

    /**
     * The method is static synchronized, so every call locks on the a1_2 class.
     */
    public static synchronized void a() {
        t.e_2 cache = a1_2.a;
        Iterator iterator = ((t.d_2) cache.values()).iterator();
        if (!iterator.hasNext()) {
            cache.clear();
            return;
        }
        if (iterator.next() == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
