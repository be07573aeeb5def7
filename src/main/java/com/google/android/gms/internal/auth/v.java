/*
 * Base class for a Binder service stub: the constructor registers the object under its descriptor,
 * and onTransact checks each incoming call before handing it to zza, which subclasses override to
 * decode the transaction code.
 */
package com.google.android.gms.internal.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class v extends Binder implements IInterface {
  public v(String descriptor) {
    // Attaching this object makes queryLocalInterface return it directly to callers in the same
    // process.
    attachInterface(this, descriptor);
  }
  
  public final IBinder asBinder() {
    return this;
  }
  
  public boolean zza(int code, Parcel data, Parcel reply, int flags) {
    throw null;
  }
  
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above the user transaction range are handled by Binder first
    if (code > 16777215) {
      if (super.onTransact(code, data, reply, flags))
        return true; 
    } else {
      // Rejects any parcel whose interface token does not match this stub's descriptor.
      data.enforceInterface(getInterfaceDescriptor());
    } 
    return zza(code, data, reply, flags);
  }
}
