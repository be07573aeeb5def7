/*
 * Supplier over a MergeCellsRecord. Selector 0 returns getNumAreas(), and any other selector
 * returns the static helper MergeCellsRecord.b applied to the record.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class h1_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final MergeCellsRecord b;

	public h1_2(MergeCellsRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return b.getNumAreas();
			default:
				return MergeCellsRecord.b(b);
		}
	}
}
