/*
 * Callback for a g0 call: a non-null string becomes a j0 result that holds it, and null becomes a
 * j0 that holds status 3006.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class f0 extends x_2 {
    public final g0 c;

    public f0(g0 operation) {
        super();
        this.c = operation;
    }

    @Override
    public final void c(String str) {
        // Only c is overridden; other callbacks keep the behaviour of x_2.
        BasePendingResult result = this.c;
        if (str != null) {
            result.setResult(new j0(str));
            return;
        }
        Status status = new Status(3006, null, null, null);
        result.setResult(new j0(status));
    }
}
