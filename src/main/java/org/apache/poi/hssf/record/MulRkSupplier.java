/*
 * Reads one of two values of a MulRKRecord.RkRec through Supplier.get(). Index 0 uses the static
 * helper b, and any other index uses a.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class MulRkSupplier implements Supplier {
    public final MulRKRecord.RkRec rec;
    public final int index;

    public MulRkSupplier(MulRKRecord.RkRec rec, int index) {
        this.index = index;
        this.rec = rec;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0: return MulRKRecord.RkRec.b(rec);
            default: return MulRKRecord.RkRec.a(rec);
        }
    }
}
