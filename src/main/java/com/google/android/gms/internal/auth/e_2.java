/*
 * Account callback whose kind c decides which method it accepts. Kind 0 answers zzb with an h_2
 * result that holds the account on an f_2 call. Kind 1 answers zzc with an i_2 result on a g_2
 * call. Any other pairing throws UnsupportedOperationException. A null account or a false flag
 * maps to status j.a.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.auth.account.zza;
import com.google.android.gms.common.api.Status;

public final class e_2 extends zza {
    public final int c;
    public final com.google.android.gms.common.api.internal.d_2 d;

    public e_2(int kind, com.google.android.gms.common.api.internal.d_2 operation) {
        super();
        this.c = kind;
        this.d = operation;
    }

    @Override
    public void zzb(Account account) {
        switch (this.c) {
            case 0:
                ((f_2) this.d).setResult(new h_2(account != null ? Status.y : j.a, account));
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void zzc(boolean success) {
        switch (this.c) {
            case 1:
                ((g_2) this.d).setResult(new i_2(success ? Status.y : j.a, 1));
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
