/*
 * Supplier over an RKRecord. Selector 0 returns the static helper RKRecord.a applied to the
 * record, and other selectors return getRKNumber().
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class d2_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final RKRecord b;

	public d2_2(RKRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return RKRecord.a(b);
			default:
				return b.getRKNumber();
		}
	}
}
