/*
 * Wraps an LbsDropData so get() returns the result of one of its static helpers chosen by the
 * selector: b for 0, c for 1, e for 2, a for 3, and d for anything else.
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class f1 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final LbsDataSubRecord.LbsDropData b;

	public f1(LbsDataSubRecord.LbsDropData data, int selector) {
		this.a = selector;
		this.b = data;
	}

	public Object get() {
		switch (a) {
			case 0:
				return LbsDataSubRecord.LbsDropData.b(b);
			case 1:
				return LbsDataSubRecord.LbsDropData.c(b);
			case 2:
				return LbsDataSubRecord.LbsDropData.e(b);
			case 3:
				return LbsDataSubRecord.LbsDropData.a(b);
			default:
				return LbsDataSubRecord.LbsDropData.d(b);
		}
	}
}
