/*
 * Reads one property of a SelectionRecord through Supplier.get(): the pane, the active cell row,
 * column or reference, or a helper value, chosen by a fixed index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class SelectionSupplier implements Supplier {
    public final SelectionRecord record;
    public final int index;

    public SelectionSupplier(SelectionRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Anything not in 0 to 3 goes to the static helper a.
        switch (index) {
            case 0: return record.getPane();
            case 1: return record.getActiveCellRow();
            case 2: return record.getActiveCellCol();
            case 3: return record.getActiveCellRef();
            default: return SelectionRecord.a(record);
        }
    }
}
