/*
 * Base for generated message objects: a static map holds one default instance per class, and
 * equality, hashing and printing go through a per-class schema looked up from r2_2.c. The flag
 * word zzd combines a high-bit marker with a 31-bit field, and hashCode caches its result in zza
 * only while that marker is clear.
 */
package com.google.android.gms.internal.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class v1_2 extends j1_2 {
    /**
     * Maps each message class to its default instance; concurrent because lookups and
     * registrations can come from any thread.
     */
    private static final Map<Class<?>, v1_2> zzb = new ConcurrentHashMap();
    /**
     * Starts at -1, so the high bit is set; d clears that bit, and f sets the low 31 bits while
     * keeping it.
     */
    private int zzd;
    protected x2_2 zzc;

    public v1_2() {
        this.zza = 0;
        this.zzd = -1;
        // Begins as the shared empty x2_2.e; merges in v2_2.a replace it with a new record instead
        // of writing into it.
        this.zzc = x2_2.e;
    }

    public static v1_2 a(Class<?> cls) {
        v1_2 created;
        Map<Class<?>, v1_2> map = zzb;
        v1_2 instance = map.get(cls);
        if (instance == null) {
            try {
                // Loading the class registers its default instance
                Class.forName(cls.getName(), true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                org.apache.poi.poifs.crypt.dsig.facets.a_2.f("Class initialization cannot fail.", e);
                return null;
            }
            instance = map.get(cls);
        }
        if (instance != null) {
            return instance;
        }
        // When loading the class did not register an instance, h(6) on the object from g3_2.c
        // supplies one, which is cached for later calls.
        created = (v1_2) ((v1_2) g3_2.c(cls)).h(6);
        if (created == null) {
            coil.a_2.q();
            return null;
        }
        map.put(cls, created);
        return created;
    }

    public static Object c(Method method, v1_2 target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            coil.a_2.o("Couldn't use Java reflection to implement protocol message reflection.", e);
            return null;
        } catch (InvocationTargetException e2) {
            // Unchecked causes are rethrown unchanged; only checked causes are reported and turned
            // into null.
            Throwable cause = e2.getCause();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            }
            if (cause instanceof Error) {
                throw ((Error) cause);
            }
            coil.a_2.o("Unexpected exception thrown by generated accessor method.", cause);
            return null;
        }
    }

    public static void e(j3_2 message) {
        // Clears the marker before publishing, so the registered instance caches its hash.
        message.d();
        zzb.put(j3_2.class, message);
    }

    public final v1_2 b() {
        return (v1_2) h(4);
    }

    public final void d() {
        this.zzd &= Integer.MAX_VALUE;
    }

    public final void f() {
        this.zzd = (this.zzd & Integer.MIN_VALUE) | Integer.MAX_VALUE;
    }

    public final boolean g() {
        return (this.zzd & Integer.MIN_VALUE) != 0;
    }

    public abstract Object h(int method);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Class<?> cls = getClass();
        return r2_2.c.a(cls).d(this, (v1_2) obj);
    }

    public final int hashCode() {
        // Example: zzd of -1 makes g() true, so the hash is recomputed on every call; after d() it
        // is stored in zza, where 0 means not yet computed, so a hash that really is 0 is
        // recomputed each time.
        if (!g()) {
            int hash = this.zza;
            if (hash != 0) {
                return hash;
            }
            int computed = r2_2.c.a(getClass()).c(this);
            this.zza = computed;
            return computed;
        }
        return r2_2.c.a(getClass()).c(this);
    }

    public final String toString() {
        String base = super.toString();
        StringBuilder sb = new StringBuilder();
        sb.append("# ");
        sb.append(base);
        l2_2.c(this, sb, 0);
        return sb.toString();
    }
}
