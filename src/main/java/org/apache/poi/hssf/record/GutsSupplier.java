/*
 * Exposes one of a GutsRecord's four gutter and level values through Supplier.get(), chosen by an
 * index fixed at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class GutsSupplier implements Supplier {
    public final GutsRecord record;
    public final int index;

    public GutsSupplier(GutsRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Any index other than 0, 1 or 2 returns getColLevelMax().
        switch (index) {
            case 0: return record.getLeftRowGutter();
            case 1: return record.getTopColGutter();
            case 2: return record.getRowLevelMax();
            default: return record.getColLevelMax();
        }
    }
}
