/*
 * Abstract base for an auth proxy call run through a client. doExecute gets the bound service and
 * wraps this call, which must be an e0, in a c0_2 callback of kind 2. It writes the callback and
 * the e0's request into a parcel and sends it with transaction code 1. A failed call is reported
 * as an i0 that wraps the status.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class a0 extends com.google.android.gms.common.api.internal.d_2 {
    @Override // com.google.android.gms.common.api.internal.d_2
    public final com.google.android.gms.common.api.u_2 createFailedResult(Status status) {
        return new i0(status);
    }

    @Override // com.google.android.gms.common.api.internal.d_2
    public final void doExecute(com.google.android.gms.common.api.b_2 apiClient) {
        com.google.android.gms.common.internal.f_2 client = (y_2) apiClient;
        client.getContext();
        a_2 service = (z) client.getService();
        // Only the e0 subclass can run here, because any other subclass fails this cast with
        // ClassCastException.
        e0 operation = (e0) this;
        c0_2 callback = new c0_2(operation, 2);
        Parcel parcel = service.zza();
        // The callback is written before the request, so the parcel holds them in that order.
        m0_2.d(parcel, callback);
        m0_2.c(parcel, operation.a);
        service.zzc(1, parcel);
    }

    public a0(com.google.android.gms.common.api.i_2 api, com.google.android.gms.common.api.p_2 googleApiClient) {
        super(api, googleApiClient);
    }
}
