/*
 * Callback that dispatches on its kind code. Kind 0 completes a task source from a ProxyResponse's
 * status code, kind 2 sets an i0 result on an e0 call, and kind 1 completes a task source from a
 * string. Any other kind and method pairing falls back to the x_2 behaviour.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;

public final class c0_2 extends x_2 {
    public final int c;
    public final Object d;

    public c0_2(Object target, int kind) {
        super();
        this.c = kind;
        this.d = target;
    }

    @Override
    public void b(ProxyResponse proxyResponse) {
        switch (this.c) {
            case 0:
                e4.f_2.E(new Status(proxyResponse.googlePlayServicesStatusCode, null, null, null), proxyResponse, (z4.i_2) this.d);
                return;
            case 2:
                ((e0) this.d).setResult(new i0(proxyResponse));
                return;
            default:
                super.b(proxyResponse);
                return;
        }
    }

    @Override
    public void c(String str) {
        switch (this.c) {
            case 1:
                // A non-null string completes with Status.y, and null completes with status 3006.
                e4.f_2.E(str != null ? Status.y : new Status(3006, null, null, null), str, (z4.i_2) this.d);
                return;
            default:
                super.c(str);
                return;
        }
    }
}
