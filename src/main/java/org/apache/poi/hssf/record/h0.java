/*
 * Consumer that routes each element into the target held in b. For selectors 0 to 2 the target is
 * an ArrayList and the element is appended. For any other selector the target is a
 * PageBreakRecord, and the Break element goes to its static helper b. A wrong target or element
 * type fails with ClassCastException.
 */
package org.apache.poi.hssf.record;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class h0 implements Consumer<Object> {

	// selects the action performed by accept()
	public final int a;
	public final Object b;

	public h0(Object target, int selector) {
		this.a = selector;
		this.b = target;
	}

	public void accept(Object tObj) {
		switch (a) {
			case 0:
				{
					//noinspection unchecked
					((ArrayList<ExternSheetRecord.RefSubRecord>) b).add((ExternSheetRecord.RefSubRecord) tObj);
					return;
				}
			case 1:
				{
					//noinspection unchecked
					((ArrayList<PaletteRecord.PColor>) b).add((PaletteRecord.PColor) tObj);
					return;
				}
			case 2:
				{
					//noinspection unchecked
					((ArrayList<SubRecord>) b).add((SubRecord) tObj);
					return;
				}
			default:
				PageBreakRecord.b((PageBreakRecord) b, (PageBreakRecord.Break) tObj);
		}
	}
}
