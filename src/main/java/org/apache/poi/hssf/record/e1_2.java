/*
 * Gives Supplier access to an LbsDataSubRecord. Selector 4 returns getFormula() and selector 6
 * returns getNumberOfItems(). Every other selector passes the record to a static helper: f, e, c,
 * i, a, d, b and h for 0, 1, 2, 3, 5, 7, 8 and 9, and g for anything else.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class e1_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final LbsDataSubRecord b;

	public e1_2(LbsDataSubRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return LbsDataSubRecord.f(b);
			case 1:
				return LbsDataSubRecord.e(b);
			case 2:
				return LbsDataSubRecord.c(b);
			case 3:
				return LbsDataSubRecord.i(b);
			case 4:
				return b.getFormula();
			case 5:
				return LbsDataSubRecord.a(b);
			case 6:
				return b.getNumberOfItems();
			case 7:
				return LbsDataSubRecord.d(b);
			case 8:
				return LbsDataSubRecord.b(b);
			case 9:
				return LbsDataSubRecord.h(b);
			default:
				return LbsDataSubRecord.g(b);
		}
	}
}
