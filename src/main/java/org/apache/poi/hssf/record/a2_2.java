/*
 * Supplies one field of a PrintSetupRecord chosen by the selector, from paper size at 0 through
 * vertical resolution at 9. Selectors outside 0 to 9 are not rejected; they all yield the header
 * margin.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class a2_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final PrintSetupRecord b;

	public a2_2(PrintSetupRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return b.getPaperSize();
			case 1:
				return b.getFooterMargin();
			case 2:
				return b.getCopies();
			case 3:
				return b.getScale();
			case 4:
				return b.getPageStart();
			case 5:
				return b.getFitWidth();
			case 6:
				return b.getFitHeight();
			case 7:
				return b.getOptions();
			case 8:
				return b.getHResolution();
			case 9:
				return b.getVResolution();
			default:
				return b.getHeaderMargin();
		}
	}
}
