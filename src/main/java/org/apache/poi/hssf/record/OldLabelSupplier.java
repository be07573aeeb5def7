/*
 * Lets one value of an OldLabelRecord be fetched through Supplier.get(), picked by an index that
 * is fixed when the supplier is built.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class OldLabelSupplier implements Supplier {
    public final OldLabelRecord record;
    public final int index;

    public OldLabelSupplier(OldLabelRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Index 0 uses the static helper a; index 2 and above, or any negative index, returns
        // getValue().
        switch (index) {
            case 0: return OldLabelRecord.a(record);
            case 1: return record.getStringLength();
            default: return record.getValue();
        }
    }
}
