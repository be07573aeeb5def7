/*
 * Reads one value of an OldFormulaRecord through Supplier.get(): the static helper a, the options,
 * the formula or the value, chosen by index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class OldFormulaSupplier implements Supplier {
    public final OldFormulaRecord record;
    public final int index;

    public OldFormulaSupplier(OldFormulaRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Indexes outside 0 to 2 return getValue().
        switch (index) {
            case 0: return OldFormulaRecord.a(record);
            case 1: return record.getOptions();
            case 2: return record.getFormula();
            default: return record.getValue();
        }
    }
}
