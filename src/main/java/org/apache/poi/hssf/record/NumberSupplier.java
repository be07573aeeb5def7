/*
 * Lets a NumberRecord be read through Supplier.get(). Index 0 calls the static helper a, and every
 * other index returns getValue(), boxed if primitive.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class NumberSupplier implements Supplier {
    public final NumberRecord record;
    public final int index;

    public NumberSupplier(NumberRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0: return NumberRecord.a(record);
            default: return record.getValue();
        }
    }
}
