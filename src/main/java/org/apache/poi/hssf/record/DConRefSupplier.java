/*
 * Reads one property of a DConRefRecord through Supplier.get(), chosen by an index fixed at
 * construction. Indexes 0 to 3 give the first and last row and column.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class DConRefSupplier implements Supplier {
    public final DConRefRecord record;
    public final int index;

    public DConRefSupplier(DConRefRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Indexes 4 and 5 go through static helpers on DConRefRecord; any index above 5 or below 0
        // returns getReadablePath().
        switch (index) {
            case 0: return record.getFirstRow();
            case 1: return record.getLastRow();
            case 2: return record.getFirstColumn();
            case 3: return record.getLastColumn();
            case 4: return DConRefRecord.a(record);
            case 5: return DConRefRecord.b(record);
            default: return record.getReadablePath();
        }
    }
}
