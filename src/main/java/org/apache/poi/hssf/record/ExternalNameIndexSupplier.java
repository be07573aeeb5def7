/*
 * On each get(), returns the result of a static call on ExternalNameRecord or on IndexRecord; no
 * record instance is held.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class ExternalNameIndexSupplier implements Supplier {
    public final int index;

    public ExternalNameIndexSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        // Index 0 picks ExternalNameRecord; any other index picks IndexRecord.
        switch (index) {
            case 0: return ExternalNameRecord.a();
            default: return IndexRecord.a();
        }
    }
}
