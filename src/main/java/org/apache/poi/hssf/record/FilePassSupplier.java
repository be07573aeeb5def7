/*
 * Adapts a FilePassRecord to Supplier so that one of its values is fetched only when get() is
 * called, selected by index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class FilePassSupplier implements Supplier {
    public final FilePassRecord record;
    public final int index;

    public FilePassSupplier(FilePassRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Index 0 uses the static helper a; every other index returns getEncryptionInfo().
        switch (index) {
            case 0: return FilePassRecord.a(record);
            default: return record.getEncryptionInfo();
        }
    }
}
