/*
 * Supplier over a ProtectRecord. Selector 0 returns the result of the static helper
 * ProtectRecord.a, and any other selector returns getProtect().
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class b2_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final ProtectRecord b;

	public b2_2(ProtectRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return ProtectRecord.a(b);
			default:
				return b.getProtect();
		}
	}
}
