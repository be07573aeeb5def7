/*
 * Binder interface that adds no methods of its own.
 */
package com.google.android.gms.internal.auth;

import android.os.IInterface;

public interface x1_2 extends IInterface {
}
