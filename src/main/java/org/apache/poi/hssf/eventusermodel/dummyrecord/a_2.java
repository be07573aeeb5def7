/*
 * Wraps a LastCellOfRowDummyRecord as a Supplier. get() returns its row when the selector is 0 and
 * its last column number for any other selector.
 */
package org.apache.poi.hssf.eventusermodel.dummyrecord;

import java.util.function.Supplier;

public final class a_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final LastCellOfRowDummyRecord b;

	public a_2(LastCellOfRowDummyRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return b.getRow();
			default:
				return b.getLastColumnNumber();
		}
	}
}
