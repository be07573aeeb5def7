/*
 * Binder proxy for x1_2 calls; all handling is inherited from a_2.
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;

public final class z0 extends a_2 implements x1_2 {
  public z0(IBinder binder, String descriptor) {
    super(binder, descriptor);
  }
}
