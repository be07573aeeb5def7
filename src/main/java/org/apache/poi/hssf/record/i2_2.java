/*
 * Supplier over an SCLRecord. It returns getNumerator() for selector 0 and getDenominator() for
 * every other selector value.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class i2_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final SCLRecord b;

	public i2_2(SCLRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return b.getNumerator();
			default:
				return b.getDenominator();
		}
	}
}
