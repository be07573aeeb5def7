/*
 * Loader callbacks for SignInHubActivity. onCreateLoader builds a zbc loader over the activity and
 * the shared set p_2.a. When that loader finishes, the activity's result is set from its zba and
 * zbb accessors and the activity finishes. The loaded value itself is never read.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import androidx.loader.content.e_2;

import com.google.android.gms.common.api.p_2;

import java.util.Set;

import v1.a_2;

final class zbw implements a_2 {
    final SignInHubActivity zba;

    /**
     * The second argument is not stored.
     */
    public zbw(SignInHubActivity activity, zbv ignored) {
        this.zba = activity;
    }

    @Override // v1.a_2
    public final e_2 onCreateLoader(int id, Bundle bundle) {
        SignInHubActivity signInHubActivity = this.zba;
        Set set = p_2.a;
        synchronized (set) {
        }
        return new zbc(signInHubActivity, set);
    }

    @Override // v1.a_2
    public final void onLoadFinished(e_2 loader, Object data) {
        Void result = (Void) data;
        SignInHubActivity signInHubActivity = this.zba;
        signInHubActivity.setResult(SignInHubActivity.zba(signInHubActivity), SignInHubActivity.zbb(signInHubActivity));
        this.zba.finish();
    }

    @Override // v1.a_2
    public final void onLoaderReset(e_2 loader) {
    }
}
