/*
 * Supplier over a MulRKRecord. Selectors 0 to 2 return row, first column and last column, and any
 * other selector returns the static helper MulRKRecord.a applied to the record.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class j1_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final MulRKRecord b;

	public j1_2(MulRKRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return b.getRow();
			case 1:
				return b.getFirstColumn();
			case 2:
				return b.getLastColumn();
			default:
				return MulRKRecord.a(b);
		}
	}
}
