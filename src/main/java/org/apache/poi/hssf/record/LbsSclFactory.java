/*
 * Parses SCL records from a RecordInputStream and LBS data sub-records from a LittleEndianInput.
 * Neither constructor keeps state, and the int index is ignored, so every instance behaves the
 * same.
 */
package org.apache.poi.hssf.record;

import org.apache.poi.util.LittleEndianInput;

public final class LbsSclFactory implements
		HSSFRecordTypes.RecordConstructor, 
		SubRecord.SubRecordTypes.RecordConstructor
{
	public LbsSclFactory() {}

	public LbsSclFactory(int index) {}

	@Override
	public Record apply(RecordInputStream in) {
		return new SCLRecord(in);
	}

	@Override
	public SubRecord apply(LittleEndianInput in, int cmd, int size) {
		return new LbsDataSubRecord(in, cmd, size);
	}
}
