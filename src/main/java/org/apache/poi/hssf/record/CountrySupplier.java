/*
 * Lets one of a CountryRecord's two country values be read through Supplier.get(), picked by an
 * index that is fixed at construction.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class CountrySupplier implements Supplier {
    public final CountryRecord record;
    public final int index;

    public CountrySupplier(CountryRecord record, int index) {
        this.index = index;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Only 0 selects the default country; every other index returns the current country.
        switch (index) {
            case 0: return record.getDefaultCountry();
            default: return record.getCurrentCountry();
        }
    }
}
