/*
 * Exposes one value of a NameCommentRecord through Supplier.get(), mixing getters with the static
 * helpers a and b, as chosen by an index fixed at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class NameCommentSupplier implements Supplier {
    public final NameCommentRecord record;
    public final int index;

    public NameCommentSupplier(NameCommentRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Any index above 3, or any negative index, returns the comment text.
        switch (index) {
            case 0: return record.getRecordType();
            case 1: return NameCommentRecord.b(record);
            case 2: return NameCommentRecord.a(record);
            case 3: return record.getNameText();
            default: return record.getCommentText();
        }
    }
}
