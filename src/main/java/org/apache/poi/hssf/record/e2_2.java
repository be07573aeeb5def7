/*
 * Supplier over a RecalcIdRecord. Selector 0 returns the static helper RecalcIdRecord.a applied to
 * the record, and other selectors return getEngineId().
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class e2_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final RecalcIdRecord b;

	public e2_2(RecalcIdRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return RecalcIdRecord.a(b);
			default:
				return b.getEngineId();
		}
	}
}
