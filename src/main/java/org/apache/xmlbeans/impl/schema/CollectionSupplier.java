/*
 * Supplies a new, empty collection on each call to get. Kind 0 yields an ArrayList, and every
 * other kind value yields a LinkedHashMap, which keeps insertion order.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.Supplier;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class CollectionSupplier implements Supplier {
    public final int kind;

    public CollectionSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: return new ArrayList<>();
            default: return new LinkedHashMap<>();
        }
    }
}
