/*
 * Turns an IBinder into an x1_2 for the service descriptor named below.
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;

public abstract class p1_2 extends v implements x1_2 {

    public static x1_2 b(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder in the same process returns its local x1_2 directly; otherwise calls go through
        // a z0 proxy. A null binder gives null.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.auth.IAuthManagerService");
        if (queryLocalInterface instanceof x1_2) {
            return (x1_2) queryLocalInterface;
        }
        return new z0(binder, "com.google.android.auth.IAuthManagerService");
    }

    protected p1_2() {
        super(null);
    }
}
