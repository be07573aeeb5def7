/*
 * A list of strings whose elements are stored as a String, a q1_2 byte string or a byte array, and
 * decoded to String on read. get decodes with charset y1_2.a. When g1_2.a accepts the bytes, get
 * writes the decoded string back into the slot, so later reads skip the decoding. Mutators call
 * zza() first and increment modCount. c() returns a b3_2 view while the inherited flag c is set,
 * and zzg() exposes the backing list read-only.
 */
package com.google.android.gms.internal.auth;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class a2_2 extends k1_2 implements RandomAccess, b2_2 {
    /**
     * Backing storage. Entries may be String, q1_2 or byte[], and get replaces entries that pass
     * the check with their decoded String.
     */
    public final List i;

    static {
        new a2_2();
    }

    public a2_2(ArrayList elements) {
        super(true);
        this.i = elements;
    }

    /**
     * This empty instance is backed by Collections.EMPTY_LIST, which itself rejects any add.
     */
    public a2_2() {
        super(false);
        this.i = Collections.EMPTY_LIST;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appends at the end by delegating to the indexed addAll with the current size.
        return addAll(this.i.size(), collection);
    }

    public a2_2(int capacity) {
        super(true);
        this.i = new ArrayList(capacity);
    }

    @Override // java.util.List
    public final String get(int index) {
        List elements = this.i;
        Object element = elements.get(index);
        if (element instanceof String) {
            return (String) element;
        }
        if (element instanceof q1_2) {
            q1_2 byteString = (q1_2) element;
            Charset charset = y1_2.a;
            // An empty byte string (e() == 0) decodes to "" without building a new String.
            String str = "";
            if (byteString.e() != 0) {
                str = new String(byteString.i, 0, byteString.e(), charset);
            }
            byte[] bytes = byteString.i;
            int size = byteString.e();
            h3_2.a.getClass();
            // cache the decoded form only when the bytes are valid UTF-8
            if (g1_2.a(0, size, bytes)) {
                elements.set(index, str);
            }
            return str;
        }
        // Any element that is neither a String nor a q1_2 is cast to byte[]; any other type throws
        // ClassCastException.
        byte[] bytes = (byte[]) element;
        String str2 = new String(bytes, y1_2.a);
        g1_2 validator = h3_2.a;
        int length = bytes.length;
        validator.getClass();
        if (g1_2.a(0, length, bytes)) {
            elements.set(index, str2);
        }
        return str2;
    }

    @Override // java.util.List
    public final void add(int index, Object obj) {
        // A non-String argument throws ClassCastException here, before zza() or any change runs.
        String str = (String) obj;
        zza();
        this.i.add(index, str);
        modCount++;
    }

    @Override // java.util.List
    public final boolean addAll(int index, Collection collection) {
        zza();
        // When the source is another b2_2, its raw elements come through zzg(), so byte forms are
        // copied as they are, without decoding.
        Collection elements = collection instanceof b2_2 ? ((b2_2) collection).zzg() : collection;
        boolean addAll = this.i.addAll(index, elements);
        modCount++;
        return addAll;
    }

    @Override // com.google.android.gms.internal.auth.b2_2
    public final b2_2 c() {
        // While flag c is set, callers get a b3_2 view over this list instead of the list itself.
        if (c) {
            return new b3_2(this);
        }
        return this;
    }

    @Override // java.util.List
    public final void clear() {
        zza();
        this.i.clear();
        modCount++;
    }

    @Override
    public final w1_2 g(int capacity) {
        List elements = this.i;
        // The capacity may only grow. With size 3 and capacity 5, the three elements are copied
        // into a new ArrayList with room for five, wrapped in a new a2_2.
        if (capacity >= elements.size()) {
            ArrayList arrayList = new ArrayList(capacity);
            arrayList.addAll(elements);
            return new a2_2(arrayList);
        }
        k8.h_2.c();
        return null;
    }

    @Override // java.util.List
    public final Object remove(int index) {
        zza();
        Object removed = this.i.remove(index);
        modCount++;
        // The removed element is decoded for the return value only; it is not checked with g1_2.a.
        if (removed instanceof String) {
            return (String) removed;
        }
        if (removed instanceof q1_2) {
            q1_2 byteString = (q1_2) removed;
            Charset charset = y1_2.a;
            if (byteString.e() == 0) {
                return "";
            }
            return new String(byteString.i, 0, byteString.e(), charset);
        }
        byte[] bytes = (byte[]) removed;
        return new String(bytes, y1_2.a);
    }

    @Override // java.util.List
    public final Object set(int index, Object obj) {
        String str = (String) obj;
        zza();
        // Unlike add, remove and clear, set leaves modCount unchanged.
        Object previous = this.i.set(index, str);
        if (previous instanceof String) {
            return (String) previous;
        }
        if (previous instanceof q1_2) {
            q1_2 byteString = (q1_2) previous;
            Charset charset = y1_2.a;
            if (byteString.e() == 0) {
                return "";
            }
            return new String(byteString.i, 0, byteString.e(), charset);
        }
        byte[] bytes = (byte[]) previous;
        return new String(bytes, y1_2.a);
    }

    @Override // java.util.List
    public final int size() {
        return this.i.size();
    }

    @Override // com.google.android.gms.internal.auth.b2_2
    public final List zzg() {
        // A read-only view that still reflects later changes to the backing list.
        return Collections.unmodifiableList(this.i);
    }
}
