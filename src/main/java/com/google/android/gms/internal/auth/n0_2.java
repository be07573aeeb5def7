/*
 * A ContentObserver that reacts to a change only by updating shared static state, chosen by the
 * kind given at construction; selfChange is ignored.
 */
package com.google.android.gms.internal.auth;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.gms.internal.measurement.s4_2;

public final class n0_2 extends ContentObserver {
    public final int a;

    public n0_2(int kind, Handler handler) {
        super(handler);
        this.a = kind;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Any kind other than 0 or 1 falls to the s4_2 counter.
        switch (a) {
            case 0:
                o0_2.d.set(true);
                return;
            case 1:
                x0_2.i.incrementAndGet();
                return;
            default:
                s4_2.i.incrementAndGet();
                return;
        }
    }
}
