/*
 * Exposes the row, column, BIFF2 flag, cell attributes or XF index of an OldCellRecord through
 * Supplier.get(), chosen by a fixed index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class OldCellSupplier implements Supplier {
    public final OldCellRecord record;
    public final int index;

    public OldCellSupplier(OldCellRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Unmatched indexes, negative values included, return getXFIndex().
        switch (index) {
            case 0: return record.getRow();
            case 1: return record.getColumn();
            case 2: return record.isBiff2();
            case 3: return record.getCellAttrs();
            default: return record.getXFIndex();
        }
    }
}
