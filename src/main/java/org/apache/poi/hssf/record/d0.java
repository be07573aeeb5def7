/*
 * Supplier over an ExtSSTRecord. It returns getDataSize() when the selector is 0 and
 * getInfoSubRecords() for all other selector values.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class d0 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final ExtSSTRecord b;

	public d0(ExtSSTRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return b.getDataSize();
			default:
				return b.getInfoSubRecords();
		}
	}
}
