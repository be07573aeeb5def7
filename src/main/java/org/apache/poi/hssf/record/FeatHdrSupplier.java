/*
 * Gives Supplier access to one value of a FeatHdrRecord. Each value comes from a static helper on
 * that class, chosen by the stored index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class FeatHdrSupplier implements Supplier {
    public final FeatHdrRecord record;
    public final int index;

    public FeatHdrSupplier(FeatHdrRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // The helpers are not called in letter order, and every index outside 0 to 3 reaches c.
        switch (index) {
            case 0: return FeatHdrRecord.a(record);
            case 1: return FeatHdrRecord.e(record);
            case 2: return FeatHdrRecord.b(record);
            case 3: return FeatHdrRecord.d(record);
            default: return FeatHdrRecord.c(record);
        }
    }
}
