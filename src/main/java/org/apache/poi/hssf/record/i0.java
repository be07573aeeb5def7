/*
 * Supplier over an ExternSheetRecord.RefSubRecord. Selector 0 returns the external book index, 1
 * the first sheet index, and any other value the last sheet index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class i0 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final ExternSheetRecord.RefSubRecord b;

	public i0(ExternSheetRecord.RefSubRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return b.getExtBookIndex();
			case 1:
				return b.getFirstSheetIndex();
			default:
				return b.getLastSheetIndex();
		}
	}
}
