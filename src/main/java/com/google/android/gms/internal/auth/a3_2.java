/*
 * Iterator for a b3_2 view. It walks the view's backing a2_2 through that list's own iterator,
 * casts each element to String and refuses remove.
 */
package com.google.android.gms.internal.auth;

import java.util.Iterator;

public final class a3_2 implements Iterator {
    public final Iterator c;

    public a3_2(b3_2 view) {
        this.c = view.c.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.c.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return (String) this.c.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
