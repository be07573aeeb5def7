/*
 * Reads one value of a FeatRecord through Supplier.get(), mixing public getters with static
 * helpers on FeatRecord. The choice is set by an index fixed once at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class FeatSupplier implements Supplier {
    public final FeatRecord record;
    public final int index;

    public FeatSupplier(FeatRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Index 4 yields getCbFeatData() and index 6 the cell references; anything not in 0 to 6
        // returns getSharedFeature().
        switch (index) {
            case 0: return FeatRecord.b(record);
            case 1: return record.getIsf_sharedFeatureType();
            case 2: return FeatRecord.e(record);
            case 3: return FeatRecord.d(record);
            case 4: return record.getCbFeatData();
            case 5: return FeatRecord.c(record);
            case 6: return record.getCellRefs();
            default: return record.getSharedFeature();
        }
    }
}
