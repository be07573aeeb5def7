/*
 * Caching supplier. The first zza() call runs delegate c under the instance lock and caches the
 * result in r, and later calls return r without locking. Both cache fields are transient, so a
 * deserialized copy calls the delegate again.
 */
package com.google.android.gms.internal.auth;

import java.io.Serializable;

public final class f1 implements Serializable, e1_2 {
    /**
     * Read outside the lock, and written after r, so a thread that sees true also sees the cached
     * value.
     */
    public transient volatile boolean i;
    public transient Object r;
    public final e1_2 c;

    public f1(e1_2 delegate) {
        this.c = delegate;
    }

    @Override // java.lang.Object
    public final String toString() {
        Object description;
        if (this.i) {
            description = androidx.camera.camera2.internal.c_2.j("<supplier that returned ", String.valueOf(this.r), ">");
        } else {
            description = this.c;
        }
        return androidx.camera.camera2.internal.c_2.j("Suppliers.memoize(", description.toString(), ")");
    }

    @Override // com.google.android.gms.internal.auth.e1_2
    public final Object zza() {
        if (!this.i) {
            synchronized (this) {
                // The flag is checked again under the lock, so two racing first calls run the
                // delegate only once.
                if (!this.i) {
                    Object obj = this.c.zza();
                    this.r = obj;
                    this.i = true;
                    return obj;
                }
            }
        }
        return this.r;
    }
}
