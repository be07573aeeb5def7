/*
 * Client for the proxy calls. Each method gets a builder from u_2.builder(), sets the work object
 * and a numeric tag on it, and submits the built call. getSpatulaHeader runs a g1_2 through
 * doRead. performProxyRequest runs a g2_2, which carries this client and the request, through
 * doWrite. Each method returns what that submit call returns.
 */
package com.google.android.gms.internal.auth;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.proxy.ProxyClient;
import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class d0 extends com.google.android.gms.common.api.m_2 implements ProxyClient {
    public d0(Context context, Activity activity, com.google.android.gms.common.api.i_2 api,
            com.google.android.gms.common.api.e_2 options, com.google.android.gms.common.api.l_2 settings) {
        super(context, activity, api, options, settings);
    }

    @Override // com.google.android.gms.auth.api.proxy.ProxyClient
    public z4.h_2 getSpatulaHeader() {
        com.google.android.gms.common.api.internal.t_2 builder = com.google.android.gms.common.api.internal.u_2.builder();
        builder.a = new g1_2();
        builder.d = 1520;
        return doRead(builder.a());
    }

    @Override // com.google.android.gms.auth.api.proxy.ProxyClient
    public z4.h_2 performProxyRequest(ProxyRequest proxyRequest) {
        com.google.android.gms.common.api.internal.t_2 builder = com.google.android.gms.common.api.internal.u_2.builder();
        builder.a = new g2_2(this, proxyRequest, 1);
        builder.d = 1518;
        return doWrite(builder.a());
    }
}
