/*
 * Binder callback stub named IBundleCallback. Transaction code 2 reads a Status and a Bundle from
 * the parcel and completes task source d through c_2.c. Any other code returns false. Both switch
 * branches make the same call.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class b_2 extends v {
    public final int c;
    public final z4.i_2 d;

    public b_2(int type, z4.i_2 taskSource) {
        super("com.google.android.gms.auth.account.data.IBundleCallback");
        this.c = type;
        this.d = taskSource;
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 2) {
            // Status is read before the Bundle, so the sender must write them in that order.
            Status status = (Status) m0_2.a(data, Status.CREATOR);
            Bundle bundle = (Bundle) m0_2.a(data, Bundle.CREATOR);
            m0_2.b(data);
            switch (this.c) {
                case 0:
                    c_2.c(status, bundle, this.d);
                    break;
                default:
                    c_2.c(status, bundle, this.d);
                    break;
            }
            return true;
        }
        return false;
    }
}
