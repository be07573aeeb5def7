/*
 * A List that can return itself or a wrapped view from c(), and its underlying elements from
 * zzg().
 */
package com.google.android.gms.internal.auth;

import java.util.List;

public interface b2_2 extends List {
    b2_2 c();

    List zzg();
}
