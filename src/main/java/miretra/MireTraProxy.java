/*
 * Client-side binder wrapper: stores the remote IBinder and returns it unchanged from asBinder.
 */
package miretra;

import android.os.IBinder;
import android.os.IInterface;

public final class MireTraProxy implements ViewFactory, IInterface {
  public final IBinder binder;

  public MireTraProxy(IBinder iBinder) {
    this.binder = iBinder;
  }

  public final IBinder asBinder() {
    return this.binder;
  }
}
