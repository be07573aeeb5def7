package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class g2_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final RefreshAllRecord b;

	public g2_2(RefreshAllRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	/**
	 * Selector 0 uses the static accessor; any other value returns the refresh-all flag.
	 */
	public Object get() {
		switch (a) {
			case 0:
				return RefreshAllRecord.a(b);
			default:
				return b.getRefreshAll();
		}
	}
}
