/*
 * Wraps a CommonObjectDataSubRecord and an index so one of its fields can be read later through
 * Supplier.get(). The getter runs on each call, so nothing is cached here.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class CommonObjectDataSupplier implements Supplier {
    public final CommonObjectDataSubRecord record;
    public final int index;

    public CommonObjectDataSupplier(CommonObjectDataSubRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Any index outside 0 to 4, negative values included, reaches the default branch and
        // yields getReserved3().
        switch (index) {
            case 0: return record.getObjectType();
            case 1: return record.getObjectId();
            case 2: return record.getOption();
            case 3: return record.getReserved1();
            case 4: return record.getReserved2();
            default: return record.getReserved3();
        }
    }
}
