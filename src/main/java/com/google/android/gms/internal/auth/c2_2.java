/*
 * Handler for list fields that g3_2 reads and writes at a raw offset. a makes the stored list
 * read-only: a b2_2 is replaced by its c() view and an unmodifiable list is left alone. A list
 * that is both q2_2 and w1_2 has its k1_2 flag cleared, and any other list is wrapped with
 * Collections.unmodifiableList. b merges other's list at the same offset into message's list. It
 * first swaps in a growable list when the current one is empty, unmodifiable, a b3_2 view, or a
 * w1_2 whose flag is clear.
 */
package com.google.android.gms.internal.auth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c2_2 extends e2_2 {
    /**
     * Class of the JDK's unmodifiable random-access wrapper, used to spot lists already wrapped by
     * a.
     */
    public static final Class c = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

    @Override // com.google.android.gms.internal.auth.e2_2
    public final void a(long offset, Object message) {
        List list;
        List list2 = (List) g3_2.d(offset, message);
        if (list2 instanceof b2_2) {
            list = ((b2_2) list2).c();
        } else if (c2_2.c.isAssignableFrom(list2.getClass())) {
            return;
        } else {
            if ((list2 instanceof q2_2) && (list2 instanceof w1_2)) {
                k1_2 protoList = (k1_2) ((w1_2) list2);
                if (protoList.c) {
                    protoList.c = false;
                    return;
                }
                return;
            }
            list = Collections.unmodifiableList(list2);
        }
        g3_2.j(message, offset, list);
    }

    @Override // com.google.android.gms.internal.auth.e2_2
    public final void b(Object message, long offset, Object other) {
        List list = (List) g3_2.d(offset, other);
        int size = list.size();
        List list2 = (List) g3_2.d(offset, message);
        // An empty target is replaced by a fresh empty list sized for other's elements.
        if (list2.isEmpty()) {
            if (list2 instanceof b2_2) {
                list2 = new a2_2(size);
            } else if ((list2 instanceof q2_2) && (list2 instanceof w1_2)) {
                list2 = ((w1_2) list2).g(size);
            } else {
                list2 = new ArrayList(size);
            }
            g3_2.j(message, offset, list2);
        } else if (c.isAssignableFrom(list2.getClass())) {
            ArrayList arrayList = new ArrayList(list2.size() + size);
            arrayList.addAll(list2);
            g3_2.j(message, offset, arrayList);
            list2 = arrayList;
        } else if (list2 instanceof b3_2) {
            a2_2 lazyList = new a2_2(list2.size() + size);
            lazyList.addAll(lazyList.i.size(), (b3_2) list2);
            g3_2.j(message, offset, lazyList);
            list2 = lazyList;
        } else if ((list2 instanceof q2_2) && (list2 instanceof w1_2)) {
            w1_2 protoList = (w1_2) list2;
            if (!((k1_2) protoList).c) {
                list2 = protoList.g(list2.size() + size);
                g3_2.j(message, offset, list2);
            }
        }
        int size2 = list2.size();
        int size3 = list.size();
        // Elements are copied only when both lists are non-empty. When the target was empty, size2
        // is 0, so other's own list object is stored and the fresh list is dropped.
        if (size2 > 0 && size3 > 0) {
            list2.addAll(list);
        }
        g3_2.j(message, offset, size2 > 0 ? list2 : list);
    }
}
