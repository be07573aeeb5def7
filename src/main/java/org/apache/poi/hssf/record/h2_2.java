/*
 * Reads one RowRecord field per get(). Selectors 0 to 4 give row number, first column, last
 * column, height and optimize. Selector 5 calls the static helper RowRecord.a. Selectors 6 to 8
 * give option flags, outline level and the second option flags, and anything else gives the XF
 * index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class h2_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final RowRecord b;

	public h2_2(RowRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return b.getRowNumber();
			case 1:
				return b.getFirstCol();
			case 2:
				return b.getLastCol();
			case 3:
				return b.getHeight();
			case 4:
				return b.getOptimize();
			case 5:
				return RowRecord.a(b);
			case 6:
				return b.getOptionFlags();
			case 7:
				return b.getOutlineLevel();
			case 8:
				return b.getOptionFlags2();
			default:
				return b.getXFIndex();
		}
	}
}
