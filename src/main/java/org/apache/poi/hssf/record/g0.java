/*
 * Stateless mapping functions picked by selector. Selectors 0 to 2 build new RefSubRecord, PColor
 * or InfoSubRecord objects from an existing one through their copy constructors. Selectors 3, 5
 * and 6 call copy() on cell ranges and subrecords. Selector 4 and any other value extract the sid
 * from a record type or subrecord type.
 */
package org.apache.poi.hssf.record;

import java.util.function.Function;

import org.apache.poi.hssf.util.CellRangeAddress8Bit;
import org.apache.poi.ss.util.CellRangeAddress;

public final class g0 implements Function<Object, Object> {

	// selects the conversion performed by apply()
	public final int a;

	public g0(int selector) {
		this.a = selector;
	}

	public Object apply(Object tObj) {
		switch (a) {
			case 0:
				return new ExternSheetRecord.RefSubRecord((ExternSheetRecord.RefSubRecord) tObj);
			case 1:
				return new PaletteRecord.PColor((PaletteRecord.PColor) tObj);
			case 2:
				return new ExtSSTRecord.InfoSubRecord((ExtSSTRecord.InfoSubRecord) tObj);
			case 3:
				return ((CellRangeAddress) tObj).copy();
			case 4:
				return ((HSSFRecordTypes) tObj).getSid();
			case 5:
				return ((SubRecord) tObj).copy();
			case 6:
				return ((CellRangeAddress8Bit) tObj).copy();
			default:
				return ((SubRecord.SubRecordTypes) tObj).getSid();
		}
	}
}
