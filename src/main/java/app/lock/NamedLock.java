/*
 * Gives each name one shared ReentrantLock: instances built with equal names hold the same lock
 * object from the static map.
 */
package app.lock;

import androidx.core.view.b0;

import com.google.android.gms.internal.measurement.n4_2;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Lock by name
 */
public final class NamedLock{
    public static final b0 lockCache = new b0(20);
    public static final LinkedHashMap locks = new LinkedHashMap();

    public final ReentrantLock lock;
    public final n4_2 logger;

    public NamedLock(String name,boolean manualRelease){
        // Lookup and insert happen under one monitor, so concurrent constructors for a new name
        // cannot create two different locks.
        synchronized (lockCache){
            ReentrantLock lock = (ReentrantLock)locks.get(name);
            if(lock == null){
                lock = new ReentrantLock();
                locks.put(name,lock);
            }
            this.lock = lock;
        }
        this.logger = manualRelease?(new n4_2(name)):null;

    }
}
