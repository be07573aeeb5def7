/*
 * Wraps a MissingCellDummyRecord as a Supplier. get() returns the row when the selector is 0 and
 * the column for every other selector value.
 */
package org.apache.poi.hssf.eventusermodel.dummyrecord;

import java.util.function.Supplier;

public final class b_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final MissingCellDummyRecord b;

	public b_2(MissingCellDummyRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return b.getRow();
			default:
				return b.getColumn();
		}
	}
}
