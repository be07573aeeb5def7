/*
 * Abstract base for a call that sends only a callback to the service. doExecute gets the client's
 * service and wraps this call, which must be a g0, in an f0 callback. It writes that callback into
 * a parcel and sends it with transaction code 3. A failure is reported as a j0 that holds the
 * status.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class b0 extends com.google.android.gms.common.api.internal.d_2 {
    @Override // com.google.android.gms.common.api.internal.d_2
    public final com.google.android.gms.common.api.u_2 createFailedResult(Status status) {
        return new j0(status);
    }

    @Override // com.google.android.gms.common.api.internal.d_2
    public final void doExecute(com.google.android.gms.common.api.b_2 apiClient) {
        com.google.android.gms.common.internal.f_2 client = (y_2) apiClient;
        client.getContext();
        a_2 service = (z) client.getService();
        // Only the g0 subclass passes this cast; any other subclass throws ClassCastException.
        g0 operation = (g0) this;
        f0 callback = new f0(operation);
        Parcel parcel = service.zza();
        m0_2.d(parcel, callback);
        service.zzc(3, parcel);
    }

    public b0(com.google.android.gms.common.api.i_2 api, com.google.android.gms.common.api.p_2 googleApiClient) {
        super(api, googleApiClient);
    }
}
