/*
 * Supplies the index code, the result of the static helper a, or the format string of a
 * FormatRecord, selected by index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class FormatSupplier implements Supplier {
    public final FormatRecord record;
    public final int index;

    public FormatSupplier(FormatRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Only 0 and 1 are matched explicitly; every other index returns getFormatString().
        switch (index) {
            case 0: return record.getIndexCode();
            case 1: return FormatRecord.a(record);
            default: return record.getFormatString();
        }
    }
}
