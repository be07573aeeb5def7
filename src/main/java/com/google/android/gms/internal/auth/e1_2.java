/*
 * Contract for a single-method supplier; f1 caches the first zza() result of a delegate.
 */
package com.google.android.gms.internal.auth;

public interface e1_2 {
    Object zza();
}
