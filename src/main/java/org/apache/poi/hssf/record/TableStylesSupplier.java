/*
 * Reads one value of a TableStylesRecord through Supplier.get(). Every index maps to a static
 * helper on TableStylesRecord rather than to a getter.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class TableStylesSupplier implements Supplier {
    public final TableStylesRecord record;
    public final int index;

    public TableStylesSupplier(TableStylesRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // The mapping is not in letter order: 0 uses d, 1 uses e, 2 uses a, 3 uses f, 4 uses c,
        // and every other index uses b.
        switch (index) {
            case 0: return TableStylesRecord.d(record);
            case 1: return TableStylesRecord.e(record);
            case 2: return TableStylesRecord.a(record);
            case 3: return TableStylesRecord.f(record);
            case 4: return TableStylesRecord.c(record);
            default: return TableStylesRecord.b(record);
        }
    }
}
