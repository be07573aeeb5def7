/*
 * Supplier over an IterationRecord. Selector 0 returns the result of the static helper
 * IterationRecord.a, and any other selector returns getIteration().
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class b1 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final IterationRecord b;

	public b1(IterationRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return IterationRecord.a(b);
			default:
				return b.getIteration();
		}
	}
}
