/*
 * Supplier over a LabelSSTRecord. Selector 0 returns the static helper LabelSSTRecord.a applied to
 * the record, and any other selector returns getSSTIndex().
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class d1_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final LabelSSTRecord b;

	public d1_2(LabelSSTRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return LabelSSTRecord.a(b);
			default:
				return b.getSSTIndex();
		}
	}
}
