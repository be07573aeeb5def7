/*
 * Supplier over a ProtectionRev4Record. Selector 0 returns the static helper
 * ProtectionRev4Record.a applied to the record, and other selectors return getProtect().
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class c2_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final ProtectionRev4Record b;

	public c2_2(ProtectionRev4Record record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return ProtectionRev4Record.a(b);
			default:
				return b.getProtect();
		}
	}
}
