/*
 * Exposes an SSTRecord's total and unique string counts, or values from the static helpers b and
 * a, through Supplier.get() by a fixed index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class SstStatsSupplier implements Supplier {
    public final SSTRecord record;
    public final int index;

    public SstStatsSupplier(SSTRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Index 3 and above, or any negative index, uses helper a.
        switch (index) {
            case 0: return record.getNumStrings();
            case 1: return record.getNumUniqueStrings();
            case 2: return SSTRecord.b(record);
            default: return SSTRecord.a(record);
        }
    }
}
