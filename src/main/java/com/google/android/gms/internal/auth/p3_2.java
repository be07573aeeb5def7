/*
 * Subclass of a_2 whose constructor only forwards its binder and string to a_2.
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;

public final class p3_2 extends a_2 {

    public p3_2(IBinder binder, String s) {
        super(binder, s);
    }
}
