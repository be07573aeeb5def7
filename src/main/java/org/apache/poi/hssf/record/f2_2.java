/*
 * ToIntFunction that casts its argument to HSSFRecordTypes and returns that type's sid.
 */
package org.apache.poi.hssf.record;

import java.util.function.ToIntFunction;

public final class f2_2 implements ToIntFunction<Object> {

	public f2_2() {
	}

	public int applyAsInt(Object tObj) {
		return ((HSSFRecordTypes) tObj).getSid();
	}
}
