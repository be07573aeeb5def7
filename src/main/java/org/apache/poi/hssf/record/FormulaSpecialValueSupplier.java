/*
 * Lets one value of a FormulaSpecialCachedValue be read through Supplier.get(). Index 0 goes
 * through the static helper a, and any other index returns getTypeCode(), boxed into the Object
 * result if primitive.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class FormulaSpecialValueSupplier implements Supplier {
    public final FormulaSpecialCachedValue value;
    public final int index;

    public FormulaSpecialValueSupplier(FormulaSpecialCachedValue value, int index) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0: return FormulaSpecialCachedValue.a(value);
            default: return value.getTypeCode();
        }
    }
}
