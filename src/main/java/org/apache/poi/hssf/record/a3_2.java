/*
 * Supplies one WindowTwoRecord value picked by the selector. Selectors 0 to 5 give options, top
 * row, left column, header color, page-break zoom and normal zoom, and any other value gives the
 * reserved field.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class a3_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final WindowTwoRecord b;

	public a3_2(WindowTwoRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return b.getOptions();
			case 1:
				return b.getTopRow();
			case 2:
				return b.getLeftCol();
			case 3:
				return b.getHeaderColor();
			case 4:
				return b.getPageBreakZoom();
			case 5:
				return b.getNormalZoom();
			default:
				return b.getReserved();
		}
	}
}
