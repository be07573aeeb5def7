/*
 * Reads the XF index, the name, or a value from the static helper a, b or c of a StyleRecord
 * through Supplier.get(), using a fixed index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class StyleSupplier implements Supplier {
    public final StyleRecord record;
    public final int index;

    public StyleSupplier(StyleRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Indexes outside 0 to 3 return getName().
        switch (index) {
            case 0: return record.getXFIndex();
            case 1: return StyleRecord.a(record);
            case 2: return StyleRecord.b(record);
            case 3: return StyleRecord.c(record);
            default: return record.getName();
        }
    }
}
