/*
 * Call that passes flag a to the service's zzf and then sets the result i_2(Status.y, 0). A failed
 * call instead yields an i_2 that holds the failure status and kind 0.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.account.zze;
import com.google.android.gms.common.api.Status;

public final class d_2 extends com.google.android.gms.common.api.internal.d_2 {
    public final boolean a;

    public d_2(com.google.android.gms.common.api.i_2 api, com.google.android.gms.common.api.p_2 googleApiClient, boolean enabled) {
        super(api, googleApiClient);
        this.a = enabled;
    }

    @Override // com.google.android.gms.common.api.internal.d_2
    public final com.google.android.gms.common.api.u_2 createFailedResult(Status status) {
        return new i_2(status, 0);
    }

    @Override // com.google.android.gms.common.api.internal.d_2
    public final void doExecute(com.google.android.gms.common.api.b_2 apiClient) {
        ((zze) ((k_2) apiClient).getService()).zzf(this.a);
        // The result is set as soon as zzf returns, with no callback involved.
        setResult(new i_2(Status.y, 0));
    }
}
