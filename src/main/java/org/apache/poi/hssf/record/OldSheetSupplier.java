/*
 * Exposes the BOF position, the sheet name, or a value from the static helper a or b of an
 * OldSheetRecord through Supplier.get().
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class OldSheetSupplier implements Supplier {
    public final OldSheetRecord record;
    public final int index;

    public OldSheetSupplier(OldSheetRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Indexes outside 0 to 2 return getSheetname().
        switch (index) {
            case 0: return record.getPositionOfBof();
            case 1: return OldSheetRecord.b(record);
            case 2: return OldSheetRecord.a(record);
            default: return record.getSheetname();
        }
    }
}
