package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class g1_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final MMSRecord b;

	public g1_2(MMSRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	/**
	 * Selector 0 returns the add-menu count; any other value returns the delete-menu count.
	 */
	public Object get() {
		switch (a) {
			case 0:
				return b.getAddMenuCount();
			default:
				return b.getDelMenuCount();
		}
	}
}
