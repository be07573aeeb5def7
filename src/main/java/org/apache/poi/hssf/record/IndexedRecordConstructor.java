/*
 * Builds HSSF records and sub-records from input streams, serving as the constructor for both
 * through an index chosen at construction. Record parsing switches on that index to pick the
 * record class to build. Sub-record parsing ignores the index and always yields an
 * UnknownSubRecord. Two static helpers build an error message and throw, so a caller can fail a
 * parse in a single call.
 */
package org.apache.poi.hssf.record;

import org.apache.poi.util.LittleEndianInput;
import org.apache.poi.util.RecordFormatException;

public final class IndexedRecordConstructor implements
		SubRecord.SubRecordTypes.RecordConstructor,
		HSSFRecordTypes.RecordConstructor
{
	/**
	 * Read only by apply(RecordInputStream), and fixed for the life of the object.
	 */
	public final int index;

	public IndexedRecordConstructor(int index)
	{
		this.index = index;
	}

	/**
	 * Always throws RecordFormatException. The message is baseMessage, sid and input appended with
	 * no separators, so ("bad sid ", 12, "x") gives "bad sid 12x".
	 */
	public static void failRecordFormat(final String baseMessage, final int sid, final Object input)
	{
		throw new RecordFormatException( new StringBuilder( baseMessage ).append( sid ).append( input ).toString() );
	}

	/**
	 * Uses the same message layout as failRecordFormat but throws IllegalArgumentException; a null
	 * input appends the text null.
	 */
	public static void failIllegalArgument(final String baseMessage, final int sid, final Object input)
	{
		throw new IllegalArgumentException( new StringBuilder( baseMessage ).append( sid ).append( input ).toString() );
	}

    @Override
    public SubRecord apply(LittleEndianInput input, int cmd, int size)
	{
		return new SubRecord.UnknownSubRecord(input, cmd, size);
	}


	// The index chosen at construction decides which record type is read from the stream
	@Override
	public Record apply(RecordInputStream stream)
	{
		// Indexes 0 to 2 are not matched here, so they, like negative values or values over 27,
		// read an AutoFilterInfoRecord.
		switch (index) {
			case 3:
				return new UnknownRecord( stream );
			case 4:
				return new CRNCountRecord( stream );
			case 5:
				return new CRNRecord( stream );
			case 6:
				return new WriteAccessRecord( stream );
			case 7:
				return new CalcCountRecord( stream );
			case 8:
				return new FileSharingRecord( stream );
			case 9:
				return new ObjRecord( stream );
			case 10:
				return new UncalcedRecord( stream );
			case 11:
				return new SaveRecalcRecord( stream );
			case 12:
				return new ObjectProtectRecord( stream );
			case 13:
				return new ColumnInfoRecord( stream );
			case 14:
				return new TableRecord( stream );
			case 15:
				return new GutsRecord( stream );
			case 16:
				return new WSBoolRecord( stream );
			case 17:
				return new GridsetRecord( stream );
			case 18:
				return new HCenterRecord( stream );
			case 19:
				return new CalcModeRecord( stream );
			case 20:
				return new VCenterRecord( stream );
			case 21:
				return new BoundSheetRecord( stream );
			case 22:
				return new WriteProtectRecord( stream );
			case 23:
				return new CountryRecord( stream );
			case 24:
				return new HideObjRecord( stream );
			case 25:
				return new PasswordRecord( stream );
			case 26:
				return new PaletteRecord( stream );
			case 27:
				return new FnGroupCountRecord( stream );
			default:
				return new AutoFilterInfoRecord( stream );
		}
	}
}
