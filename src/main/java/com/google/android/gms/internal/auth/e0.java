/*
 * Concrete a0 call bound to AuthProxy.API. It carries the ProxyRequest a, which a0.doExecute
 * writes into the outgoing parcel.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class e0 extends a0 {
    public final ProxyRequest a;

    public e0(com.google.android.gms.common.api.p_2 googleApiClient, ProxyRequest proxyRequest) {
        super(AuthProxy.API, googleApiClient);
        this.a = proxyRequest;
    }
}
