/*
 * Base for list field handlers, with one shared c2_2 and one shared d2_2. a acts on a field at an
 * offset, and b merges another object's field into it.
 */
package com.google.android.gms.internal.auth;

public abstract class e2_2 {
    public static final c2_2 a = new c2_2();
    public static final d2_2 b = new d2_2();

    public abstract void a(long offset, Object message);

    public abstract void b(Object message, long offset, Object other);
}
