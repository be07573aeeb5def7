/*
 * Reads one property of a FormulaRecord through Supplier.get(), selected by the stored index. Each
 * getter result is boxed into the Object return if it is primitive.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class FormulaSupplier implements Supplier {
    public final FormulaRecord record;
    public final int index;

    public FormulaSupplier(FormulaRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Indexes 2 to 4 are the calc and shared-formula checks; values outside 0 to 6 return
        // getFormula().
        switch (index) {
            case 0: return FormulaRecord.c(record);
            case 1: return record.getOptions();
            case 2: return record.isAlwaysCalc();
            case 3: return record.isCalcOnLoad();
            case 4: return record.isSharedFormula();
            case 5: return FormulaRecord.b(record);
            case 6: return FormulaRecord.a(record);
            default: return record.getFormula();
        }
    }
}
