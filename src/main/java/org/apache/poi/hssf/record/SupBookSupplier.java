/*
 * Exposes one property of a SupBookRecord through Supplier.get(): its two reference-kind flags,
 * URL, sheet count or sheet names, or the add-in flag, chosen by a fixed index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class SupBookSupplier implements Supplier {
    public final SupBookRecord record;
    public final int index;

    public SupBookSupplier(SupBookRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Indexes outside 0 to 4 return isAddInFunctions().
        switch (index) {
            case 0: return record.isExternalReferences();
            case 1: return record.isInternalReferences();
            case 2: return record.getURL();
            case 3: return record.getNumberOfSheets();
            case 4: return record.getSheetNames();
            default: return record.isAddInFunctions();
        }
    }
}
