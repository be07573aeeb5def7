/*
 * Holds the unknown-field helpers: the static block looks up two protobuf classes by name and
 * leaves a and b null when they cannot be loaded, and a merges one message's x2_2 record into
 * another's. The static field c is always built, so one y2 is available even when b is null.
 */
package com.google.android.gms.internal.auth;

import java.util.Arrays;

public abstract class v2_2 {
    public static final Class a;
    public static final y2 b;
    public static final y2 c;

    static {
        Class<?> cls = null;
        try {
            cls = Class.forName("com.google.protobuf.GeneratedMessage");
        } catch (Throwable unused) {
        }
        a = cls;
        Class<?> schemaClass = null;
        try {
            schemaClass = Class.forName("com.google.protobuf.UnknownFieldSetSchema");
        } catch (Throwable unused2) {
        }
        y2 schema = null;
        if (schemaClass != null) {
            try {
                schema = (y2) schemaClass.getConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable unused3) {
            }
        }
        b = schema;
        c = new y2();
    }

    public static void a(y2 schema, Object obj, Object obj2) {
        schema.getClass();
        v1_2 message = (v1_2) obj;
        x2_2 target = message.zzc;
        x2_2 source = ((v1_2) obj2).zzc;
        x2_2 empty = x2_2.e;
        // An empty source leaves the target record as it is.
        if (!empty.equals(source)) {
            // Content check, so any target with a count of 0, including the shared x2_2.e, is
            // replaced by a new mutable record rather than written into. Example: target count 0
            // and source count 3 give total 3, with the three source entries copied into slots 0
            // to 2.
            if (empty.equals(target)) {
                int total = target.a + source.a;
                int[] tags = Arrays.copyOf(target.b, total);
                System.arraycopy(source.b, 0, tags, target.a, source.a);
                Object[] objects = Arrays.copyOf(target.c, total);
                System.arraycopy(source.c, 0, objects, target.a, source.a);
                target = new x2_2(total, tags, objects, true);
            } else {
                target.getClass();
                if (!source.equals(empty)) {
                    // Only a mutable target is appended to in place; otherwise b_2.a is called and
                    // the message keeps its old record.
                    if (target.d) {
                        int total = target.a + source.a;
                        target.c(total);
                        System.arraycopy(source.b, 0, target.b, target.a, source.a);
                        System.arraycopy(source.c, 0, target.c, target.a, source.a);
                        target.a = total;
                    } else {
                        androidx.camera.core.internal.b_2.a();
                        return;
                    }
                }
            }
        }
        message.zzc = target;
    }

    /**
     * Null-safe equality: two nulls match, and a null never equals a non-null.
     */
    public static boolean b(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }
}
