/*
 * Abstract Serializable holder: a() yields a value and b() a flag, which d1_2 sets to true.
 */
package com.google.android.gms.internal.auth;

import java.io.Serializable;

public abstract class c1_2 implements Serializable {
    public abstract Object a();

    public abstract boolean b();
}
