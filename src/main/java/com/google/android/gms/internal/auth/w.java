/*
 * Parcelable pair of a name and a PendingIntent; the constructor passes each value to r_2.i before
 * storing it, and writeToParcel frames them with the p0_2 helpers.
 */
package com.google.android.gms.internal.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableBase;

public final class w extends ParcelableBase {
  public static final Parcelable.Creator<w> CREATOR;
  
  public final String c;
  
  public final PendingIntent i;
  
  static {
    CREATOR = new p_2(4);
  }
  
  public w(String name, PendingIntent intent) {
    com.google.android.gms.common.internal.r_2.i(name);
    this.c = name;
    com.google.android.gms.common.internal.r_2.i(intent);
    this.i = intent;
  }
  
  public final void writeToParcel(Parcel out, int flags) {
    int header = p0_2.K(20293, out);
    // Field 1 holds the constant 1, written before the name in field 2 and the intent in field 3.
    p0_2.M(out, 1, 4);
    out.writeInt(1);
    p0_2.G(out, 2, this.c, false);
    p0_2.F(out, 3, this.i, flags, false);
    // Closes the section opened by K, using the header value K returned.
    p0_2.L(header, out);
  }
}
