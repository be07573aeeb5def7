/*
 * Lets a StringRecord be read through Supplier.get(). Index 0 calls the static helper a, and any
 * other index returns getString().
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class StringSupplier implements Supplier {
    public final StringRecord record;
    public final int index;

    public StringSupplier(StringRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // The selected call happens on each get(), not at construction.
        switch (index) {
            case 0: return StringRecord.a(record);
            default: return record.getString();
        }
    }
}
