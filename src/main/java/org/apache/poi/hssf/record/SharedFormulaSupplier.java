/*
 * Supplies the range of a SharedFormulaRecord, or a value from its static helper b or a, selected
 * by the index given at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class SharedFormulaSupplier implements Supplier {
    public final SharedFormulaRecord record;
    public final int index;

    public SharedFormulaSupplier(SharedFormulaRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Indexes other than 0 and 1 reach helper a.
        switch (index) {
            case 0: return record.getRange();
            case 1: return SharedFormulaRecord.b(record);
            default: return SharedFormulaRecord.a(record);
        }
    }
}
