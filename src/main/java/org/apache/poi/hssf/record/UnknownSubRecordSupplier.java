/*
 * Lets one of two values of a SubRecord.UnknownSubRecord be read through Supplier.get(). Index 0
 * uses the static helper b, and any other index uses a, called afresh on each get().
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class UnknownSubRecordSupplier implements Supplier {
    public final SubRecord.UnknownSubRecord record;
    public final int index;

    public UnknownSubRecordSupplier(SubRecord.UnknownSubRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0: return SubRecord.UnknownSubRecord.b(record);
            default: return SubRecord.UnknownSubRecord.a(record);
        }
    }
}
