/*
 * Exposes the read-only flag, the password or the username of a FileSharingRecord through
 * Supplier.get(), picked by the stored index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class FileSharingSupplier implements Supplier {
    public final FileSharingRecord record;
    public final int index;

    public FileSharingSupplier(FileSharingRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Indexes other than 0 and 1 fall through to getUsername().
        switch (index) {
            case 0: return record.getReadOnly();
            case 1: return record.getPassword();
            default: return record.getUsername();
        }
    }
}
