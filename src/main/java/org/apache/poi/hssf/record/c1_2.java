/*
 * Reads one LabelRecord property per get() call. Selectors 0 to 4 give row, column, XF index,
 * string length and the uncompressed-unicode flag, and any other selector gives the value.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class c1_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final LabelRecord b;

	public c1_2(LabelRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return b.getRow();
			case 1:
				return b.getColumn();
			case 2:
				return b.getXFIndex();
			case 3:
				return b.getStringLength();
			case 4:
				return b.isUnCompressedUnicode();
			default:
				return b.getValue();
		}
	}
}
