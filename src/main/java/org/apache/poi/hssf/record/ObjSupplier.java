/*
 * Wraps an ObjRecord for Supplier access. Index 0 returns the result of the static helper a and
 * any other index the result of b, each evaluated on every get().
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class ObjSupplier implements Supplier {
    public final ObjRecord record;
    public final int index;

    public ObjSupplier(ObjRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0: return ObjRecord.a(record);
            default: return ObjRecord.b(record);
        }
    }
}
