/*
 * Parcelable carrying one string, written as field 2 after a fixed int field 1; p_2 kind 0 is its
 * CREATOR and reads it back.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableBase;

public final class o_2 extends ParcelableBase {
    public static final Parcelable.Creator<o_2> CREATOR = new p_2(0);
    public final String c;

    public o_2(String str) {
        com.google.android.gms.common.internal.r_2.i(str);
        this.c = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = p0_2.K(20293, parcel);
        // The declared size is 4 bytes, matching the single int written next.
        p0_2.M(parcel, 1, 4);
        parcel.writeInt(1);
        p0_2.G(parcel, 2, this.c, false);
        p0_2.L(start, parcel);
    }
}
