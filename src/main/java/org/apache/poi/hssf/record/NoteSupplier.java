/*
 * Supplies the row, column, flags, shape id or author of a NoteRecord through Supplier.get(),
 * using an index set once at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class NoteSupplier implements Supplier {
    public final NoteRecord record;
    public final int index;

    public NoteSupplier(NoteRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Indexes outside 0 to 3 return getAuthor().
        switch (index) {
            case 0: return record.getRow();
            case 1: return record.getColumn();
            case 2: return record.getFlags();
            case 3: return record.getShapeId();
            default: return record.getAuthor();
        }
    }
}
