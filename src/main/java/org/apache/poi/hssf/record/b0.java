/*
 * Exposes an EmbeddedObjectRefSubRecord through a Supplier. get() hands the record to one of eight
 * static helpers of that class: a, e, c, f, d, h and g for selectors 0 to 6, and b for any other
 * selector. It returns that helper's result.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class b0 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final EmbeddedObjectRefSubRecord b;

	public b0(EmbeddedObjectRefSubRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return EmbeddedObjectRefSubRecord.a(b);
			case 1:
				return EmbeddedObjectRefSubRecord.e(b);
			case 2:
				return EmbeddedObjectRefSubRecord.c(b);
			case 3:
				return EmbeddedObjectRefSubRecord.f(b);
			case 4:
				return EmbeddedObjectRefSubRecord.d(b);
			case 5:
				return EmbeddedObjectRefSubRecord.h(b);
			case 6:
				return EmbeddedObjectRefSubRecord.g(b);
			default:
				return EmbeddedObjectRefSubRecord.b(b);
		}
	}
}
