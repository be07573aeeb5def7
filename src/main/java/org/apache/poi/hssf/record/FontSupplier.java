/*
 * Reads one FontRecord attribute through Supplier.get(). Unlike the other suppliers here, the
 * constructor takes the index first and the record second, so argument order matters when creating
 * one.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class FontSupplier implements Supplier {
    public final int index;
    public final FontRecord record;

    public FontSupplier(int index, FontRecord record) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Indexes 0 to 7 cover height through charset; index 8 and any other value return
        // getFontName().
        switch (index) {
            case 0: return record.getFontHeight();
            case 1: return record.getAttributes();
            case 2: return record.getColorPaletteIndex();
            case 3: return record.getBoldWeight();
            case 4: return record.getSuperSubScript();
            case 5: return record.getUnderline();
            case 6: return record.getFamily();
            case 7: return record.getCharset();
            default: return record.getFontName();
        }
    }
}
