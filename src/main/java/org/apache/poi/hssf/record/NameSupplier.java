/*
 * Reads one of fourteen values of a NameRecord through Supplier.get(), picked by an index fixed at
 * construction. Most come from public getters, and three come from static helpers on NameRecord.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class NameSupplier implements Supplier {
    public final NameRecord record;
    public final int index;

    public NameSupplier(NameRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // The selected call runs on each get(), so nothing is cached here. Index 13 and any
        // unmatched value go to the helper c.
        switch (index) {
            case 0: return record.getDataSize();
            case 1: return record.getBuiltInName();
            case 2: return NameRecord.b(record);
            case 3: return record.getNameText();
            case 4: return record.getNameDefinition();
            case 5: return record.getCustomMenuText();
            case 6: return record.getDescriptionText();
            case 7: return record.getHelpTopicText();
            case 8: return record.getStatusBarText();
            case 9: return record.getOptionFlag();
            case 10: return record.getKeyboardShortcut();
            case 11: return NameRecord.a(record);
            case 12: return record.getSheetNumber();
            default: return NameRecord.c(record);
        }
    }
}
