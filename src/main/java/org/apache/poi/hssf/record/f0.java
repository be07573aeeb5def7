/*
 * Maps a selector onto one of thirty ExtendedFormatRecord getters, so one Supplier class can read
 * any of the record's formatting fields. Selectors 0 to 28 each pick a fixed getter; for example,
 * 0 is the XF type, 2 the font index, 14 the format index and 18 the alignment. Any other value,
 * including 29 and negatives, returns the left border palette index.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class f0 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final ExtendedFormatRecord b;

	public f0(ExtendedFormatRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	/**
	 * The cases follow no field grouping: 1 is the right border palette index but 5 is the top
	 * one. A selector must therefore be looked up here rather than inferred from its neighbours.
	 */
	public Object get() {
		switch (a) {
			case 0:
				return b.getXFType();
			case 1:
				return b.getRightBorderPaletteIdx();
			case 2:
				return b.getFontIndex();
			case 3:
				return b.getDiag();
			case 4:
				return b.getAdtlPaletteOptions();
			case 5:
				return b.getTopBorderPaletteIdx();
			case 6:
				return b.getBottomBorderPaletteIdx();
			case 7:
				return b.getAdtlDiag();
			case 8:
				return b.getAdtlDiagLineStyle();
			case 9:
				return b.getAdtlFillPattern();
			case 10:
				return b.getFillPaletteOptions();
			case 11:
				return b.getIndent();
			case 12:
				return b.getFillForeground();
			case 13:
				return b.getFillBackground();
			case 14:
				return b.getFormatIndex();
			case 15:
				return b.getCellOptions();
			case 16:
				return b.getParentIndex();
			case 17:
				return b.getAlignmentOptions();
			case 18:
				return b.getAlignment();
			case 19:
				return b.getVerticalAlignment();
			case 20:
				return b.getRotation();
			case 21:
				return b.getIndentionOptions();
			case 22:
				return b.getReadingOrder();
			case 23:
				return b.getBorderOptions();
			case 24:
				return b.getBorderLeft();
			case 25:
				return b.getBorderRight();
			case 26:
				return b.getBorderTop();
			case 27:
				return b.getBorderBottom();
			case 28:
				return b.getPaletteOptions();
			default:
				return b.getLeftBorderPaletteIdx();
		}
	}
}
