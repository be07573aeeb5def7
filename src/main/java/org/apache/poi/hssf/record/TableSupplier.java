/*
 * Supplies the range, the flags, or a static helper value of a TableRecord through Supplier.get(),
 * chosen by the index given at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class TableSupplier implements Supplier {
    public final TableRecord record;
    public final int index;

    public TableSupplier(TableRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Indexes outside 0 to 3 go to helper a.
        switch (index) {
            case 0: return record.getRange();
            case 1: return record.getFlags();
            case 2: return TableRecord.c(record);
            case 3: return TableRecord.b(record);
            default: return TableRecord.a(record);
        }
    }
}
