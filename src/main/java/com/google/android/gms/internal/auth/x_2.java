/*
 * Receives callbacks over Binder: code 1 carries a ProxyResponse for b, and code 2 carries a
 * string for c. Both handlers throw UnsupportedOperationException until a subclass overrides them.
 */
package com.google.android.gms.internal.auth;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public abstract class x_2 extends v implements IInterface {
  public x_2() {
    super("com.google.android.gms.auth.api.internal.IAuthCallbacks");
  }
  
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    if (code != 1) {
      if (code != 2)
        return false; 
      String message = data.readString();
      m0_2.b(data);
      c(message);
    } else {
      ProxyResponse response = (ProxyResponse) m0_2.a(data, ProxyResponse.CREATOR);
      m0_2.b(data);
      b(response);
    } 
    // Writes the no-exception header, so the caller's reply parcel reads as success.
    reply.writeNoException();
    return true;
  }
  
  public void c(String message) {
    throw new UnsupportedOperationException();
  }
  
  public void b(ProxyResponse response) {
    throw new UnsupportedOperationException();
  }
}
