/*
 * Defines the API descriptor a, named GoogleAuthService.API, built from q3_2(0) and a new client
 * key, and a static b made by zzd.zza. c completes a task source from a status: on success it
 * hands over the Parcelable, and otherwise it passes r_2.m(status) to the source's c. If the
 * source reports that it did not complete, c passes a message to b instead of throwing.
 */
package com.google.android.gms.internal.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import com.google.android.gms.auth.zzd;
import com.google.android.gms.common.api.Status;

public final class c_2 extends com.google.android.gms.common.api.m_2 {
    public static final com.google.android.gms.common.api.i_2 a;
    public static final x3.a_2 b;

    static {
        com.google.android.gms.common.api.h_2 clientKey = new com.google.android.gms.common.api.h_2();
        q3_2 clientBuilder = new q3_2(0);
        a = new com.google.android.gms.common.api.i_2("GoogleAuthService.API", clientBuilder, clientKey);
        b = zzd.zza("GoogleAuthServiceClient");
    }

    public static void c(Status status, Parcelable parcelable, z4.i_2 taskSource) {
        boolean completed;
        if (status.a()) {
            // d and c return false when the task was already completed, which leads to the message
            // below.
            completed = taskSource.d(parcelable);
        } else {
            completed = taskSource.c(com.google.android.gms.common.internal.r_2.m(status));
        }
        if (completed) {
            return;
        }
        Object[] args = new Object[0];
        b.c("The task is already complete.", args);
    }

    public c_2(Context context, Activity activity, com.google.android.gms.common.api.i_2 api,
            com.google.android.gms.common.api.e_2 options, com.google.android.gms.common.api.l_2 settings) {
        super(context, activity, api, options, settings);
    }
}
