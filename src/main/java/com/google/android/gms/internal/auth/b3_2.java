/*
 * Read-only view over an a2_2. Reads go through a2_2.get, so stored bytes are decoded, iteration
 * uses a3_2 and z2_2, and size and zzg read the backing list directly. AbstractList's add, set and
 * remove are not overridden, so they throw UnsupportedOperationException.
 */
package com.google.android.gms.internal.auth;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class b3_2 extends AbstractList implements RandomAccess, b2_2 {
    public final a2_2 c;

    public b3_2(a2_2 backingList) {
        this.c = backingList;
    }

    @Override // com.google.android.gms.internal.auth.b2_2
    public final b2_2 c() {
        // It is already a view, so it is returned without further wrapping.
        return this;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int index) {
        return this.c.get(index);
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.Iterable, java.util.List
    public final Iterator iterator() {
        return new a3_2(this);
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int index) {
        return new z2_2(this, index);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.c.i.size();
    }

    @Override // com.google.android.gms.internal.auth.b2_2
    public final List zzg() {
        return Collections.unmodifiableList(this.c.i);
    }
}
