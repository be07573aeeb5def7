/*
 * Supplier over an ExternalNameRecord. Selector 0 passes the record to static helper
 * ExternalNameRecord.b, 1 returns getIx(), and any other value returns getText().
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class j0 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final ExternalNameRecord b;

	public j0(ExternalNameRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return ExternalNameRecord.b(b);
			case 1:
				return b.getIx();
			default:
				return b.getText();
		}
	}
}
