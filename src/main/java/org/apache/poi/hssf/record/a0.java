/*
 * Binds an OfficeArtRecordHeader to a selector. get() passes the header to static helper c for 0,
 * to a for 1, and to b for any other value, and returns that helper's result.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class a0 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final DrawingSelectionRecord.OfficeArtRecordHeader b;

	public a0(DrawingSelectionRecord.OfficeArtRecordHeader header, int selector) {
		this.a = selector;
		this.b = header;
	}

	public Object get() {
		switch (a) {
			case 0:
				return DrawingSelectionRecord.OfficeArtRecordHeader.c(b);
			case 1:
				return DrawingSelectionRecord.OfficeArtRecordHeader.a(b);
			default:
				return DrawingSelectionRecord.OfficeArtRecordHeader.b(b);
		}
	}
}
