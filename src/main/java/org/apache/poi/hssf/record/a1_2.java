/*
 * Supplier over an IndexRecord. get() returns getFirstRow() for selector 0 and getLastRowAdd1()
 * for every other selector value.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class a1_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final IndexRecord b;

	public a1_2(IndexRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return b.getFirstRow();
			default:
				return b.getLastRowAdd1();
		}
	}
}
