/*
 * A random-access list whose g takes a capacity and returns another list of this kind.
 */
package com.google.android.gms.internal.auth;

import java.util.List;
import java.util.RandomAccess;

public interface w1_2<E> extends List<E>, RandomAccess {
    w1_2<E> g(int capacity);
}
