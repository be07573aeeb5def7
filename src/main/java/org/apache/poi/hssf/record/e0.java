/*
 * Supplier over an ExtSSTRecord.InfoSubRecord. Selector 0 returns getStreamPos(), and any other
 * selector returns getBucketSSTOffset().
 */
package org.apache.poi.hssf.record;

import java.util.function.Supplier;

public final class e0 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	public final ExtSSTRecord.InfoSubRecord b;

	public e0(ExtSSTRecord.InfoSubRecord record, int selector) {
		this.a = selector;
		this.b = record;
	}

	public Object get() {
		switch (a) {
			case 0:
				return b.getStreamPos();
			default:
				return b.getBucketSSTOffset();
		}
	}
}
