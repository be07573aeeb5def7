/*
 * Decodes Parcels into this package's value types, one creator instance per type, with the type
 * chosen by the kind given at construction. Most kinds read a framed object. The header call
 * yields an end offset, and a loop then reads each field header, takes its low 16 bits as the
 * field id and fills a local or skips the field. After the loop the end is checked and the
 * constructor runs. Kinds 2, 4, 6, 8, 10, 22 and 26 instead read a single bare string or int and
 * map it through a fromString or fromInt lookup. newArray uses the same kind numbering and must
 * stay in step with createFromParcel.
 */
package app.attest;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import serialization.TimeConstants;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed per instance. Values 0 to 28 each select one type, and any other value, negative ones
     * included, falls to the default branch in both methods.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Inside a framed object, fields may come in any order. A repeated id overwrites the
        // earlier value, and an absent id leaves the local at its null, zero or false starting
        // value.
        switch (kind) {
            case 0: {
                // The returned offset marks where this object's fields stop. The loop compares
                // dataPosition against it rather than counting fields.
                int end = TimeConstants.readObjectHeader(parcel);
                String text = null;
                Integer number = null;
                while (parcel.dataPosition() < end) {
                    // Each pass reads one header int and then one field body, either decoded or
                    // handed to skipField, so the position moves past that field before the next
                    // test.
                    int header = parcel.readInt();
                    // Casting the int header to char keeps only its low 16 bits, so a header of
                    // 0x00040002 gives field id 2.
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            TimeConstants.skipField(header, parcel);
                        } else {
                            // A size of zero marks an absent Integer, so the result is null rather
                            // than 0. Any other size is checked against 4 before one int is read.
                            int size = TimeConstants.readFieldSize(header, parcel);
                            if (size == 0) {
                                number = null;
                            } else {
                                TimeConstants.checkSize(parcel, size, 4);
                                number = Integer.valueOf(parcel.readInt());
                            }
                        }
                    } else {
                        text = TimeConstants.readString(header, parcel);
                    }
                }
                // Runs once the loop condition fails, using the same end offset taken from the
                // header.
                TimeConstants.ensureAtEnd(end, parcel);
                // Constructor order follows the field ids: string at id 2, Integer at id 3.
                return new StringIntegerEntry(text, number);
            }
            // Three strings at ids 2, 3 and 4, passed to the constructor in id order. Id 4 is
            // reached through the final else, after unknown ids have been sent to skipField.
            case 1: {
                int end = TimeConstants.readObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        first = TimeConstants.readString(header, parcel);
                    } else if (field == 3) {
                        second = TimeConstants.readString(header, parcel);
                    } else if (field != 4) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        third = TimeConstants.readString(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new StringTriple(first, second, third);
            }
            case 2: {
                // Not framed: the value is one bare string with no header or end offset.
                String readString = parcel.readString();
                try {
                    return StringOption.fromString(readString);
                } catch (UnsupportedStringOptionException e) {
                    // If fromString rejects the string, the exception goes to the handler and this
                    // creator returns null instead of throwing, so a caller can receive a null
                    // element.
                    errors.ExceptionHandler.handle(e);
                    return null;
                }
            }
            // Id 2 holds the byte array and ids 3 to 5 hold strings. The constructor takes the
            // three strings first and the bytes last, so argument order differs from id order.
            case 3: {
                int end = TimeConstants.readObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        data = TimeConstants.readByteArray(header, parcel);
                    } else if (field == 3) {
                        first = TimeConstants.readString(header, parcel);
                    } else if (field == 4) {
                        second = TimeConstants.readString(header, parcel);
                    } else if (field != 5) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        third = TimeConstants.readString(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new BytesRecord(first, second, third, data);
            }
            case 4: {
                String readString = parcel.readString();
                // A null string becomes the empty string before lookup. Kinds 2, 6 and 8 do not do
                // this and pass whatever readString returned straight to fromString.
                if (readString == null) {
                    readString = "";
                }
                try {
                    return TextOption.fromString(readString);
                } catch (UnsupportedTextOptionException e) {
                    errors.ExceptionHandler.handle(e);
                    return null;
                }
            }
            // A single string at field id 1; every other id is skipped, and if id 1 is missing the
            // StringValue holds null.
            case 5: {
                int end = TimeConstants.readObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        text = TimeConstants.readString(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new StringValue(text);
            }
            // Same bare-string pattern as kind 2: a rejected value is handled and yields null.
            case 6: {
                String readString = parcel.readString();
                try {
                    return StringPreference.fromString(readString);
                } catch (UnsupportedStringPreferenceException e) {
                    errors.ExceptionHandler.handle(e);
                    return null;
                }
            }
            // Two strings, ids 2 and 3, passed in that order.
            case 7: {
                int end = TimeConstants.readObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        first = TimeConstants.readString(header, parcel);
                    } else if (field != 3) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        second = TimeConstants.readString(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new StringPair(first, second);
            }
            // Bare-string lookup again; a failure ends in the handler and a null result.
            case 8: {
                String readString = parcel.readString();
                try {
                    return StringMode.fromString(readString);
                } catch (UnsupportedStringModeException e) {
                    errors.ExceptionHandler.handle(e);
                    return null;
                }
            }
            // One boolean at field id 1, left false when the field is absent.
            case 9: {
                int end = TimeConstants.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        flag = TimeConstants.readBoolean(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new FlagValue(flag);
            }
            // FormatType lookup failures arrive as FormatException and, like kinds 2, 6 and 8, are
            // handed to the handler and give null.
            case 10: {
                String readString = parcel.readString();
                try {
                    return FormatType.fromString(readString);
                } catch (FormatException e) {
                    errors.ExceptionHandler.handle(e);
                    return null;
                }
            }
            // Id 1 holds a typed list decoded element by element with ShortPairEntry.CREATOR. If
            // the field is missing, the list stays null rather than empty.
            case 11: {
                int end = TimeConstants.readObjectHeader(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        entries = TimeConstants.readTypedList(parcel, header, ShortPairEntry.CREATOR);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new ShortPairList(entries);
            }
            // An int at id 1 and two shorts at ids 2 and 3, all defaulting to 0 when absent.
            case 12: {
                int end = TimeConstants.readObjectHeader(parcel);
                int number = 0;
                short first = 0;
                short second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        number = TimeConstants.readInt(header, parcel);
                    } else if (field == 2) {
                        // Each short is stored as a full int whose field size is checked against
                        // 4. The cast keeps the low 16 bits, so 70000 becomes 4464 and 40000
                        // becomes -25536.
                        TimeConstants.checkFieldSize(parcel, header, 4);
                        first = (short) parcel.readInt();
                    } else if (field != 3) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        TimeConstants.checkFieldSize(parcel, header, 4);
                        second = (short) parcel.readInt();
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new ShortPairEntry(number, first, second);
            }
            // Five optional components at ids 1 to 5. Ids 1 to 4 are nested objects, each decoded
            // by the CREATOR of the expected class and cast to it; id 5 is a string. Any absent
            // component stays null.
            case 13: {
                int end = TimeConstants.readObjectHeader(parcel);
                ShortPairList shortPairList = null;
                BytePair bytePair = null;
                BooleanOption booleanOption = null;
                FlaggedBytes flaggedBytes = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        shortPairList = (ShortPairList) TimeConstants.readParcelable(parcel, header, ShortPairList.CREATOR);
                    } else if (field == 2) {
                        bytePair = (BytePair) TimeConstants.readParcelable(parcel, header, BytePair.CREATOR);
                    } else if (field == 3) {
                        booleanOption = (BooleanOption) TimeConstants.readParcelable(parcel, header, BooleanOption.CREATOR);
                    } else if (field == 4) {
                        flaggedBytes = (FlaggedBytes) TimeConstants.readParcelable(parcel, header, FlaggedBytes.CREATOR);
                    } else if (field != 5) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        text = TimeConstants.readString(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new ComponentSet(shortPairList, bytePair, booleanOption, flaggedBytes, text);
            }
            // Twelve optional nested objects at field ids 2 to 13, each read with its own class's
            // CREATOR. Id 1 and any id above 13 reach the default case and are skipped.
            case 14: {
                int end = TimeConstants.readObjectHeader(parcel);
                TextValue textValue = null;
                TimedBytesList timedBytesList = null;
                FlagValue flagValue = null;
                AuxiliaryOption auxiliaryOption = null;
                SecondaryOption secondaryOption = null;
                SupplementalOption supplementalOption = null;
                IgnoredFlag ignoredFlag = null;
                AdditionalOption additionalOption = null;
                BooleanValue booleanValue = null;
                ExtraOption extraOption = null;
                StringValue stringValue = null;
                FinalOption finalOption = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            textValue = (TextValue) TimeConstants.readParcelable(parcel, header, TextValue.CREATOR);
                            break;
                        case 3:
                            timedBytesList = (TimedBytesList) TimeConstants.readParcelable(parcel, header, TimedBytesList.CREATOR);
                            break;
                        case 4:
                            flagValue = (FlagValue) TimeConstants.readParcelable(parcel, header, FlagValue.CREATOR);
                            break;
                        case 5:
                            auxiliaryOption = (AuxiliaryOption) TimeConstants.readParcelable(parcel, header, AuxiliaryOption.CREATOR);
                            break;
                        case 6:
                            secondaryOption = (SecondaryOption) TimeConstants.readParcelable(parcel, header, SecondaryOption.CREATOR);
                            break;
                        case 7:
                            supplementalOption = (SupplementalOption) TimeConstants.readParcelable(parcel, header, SupplementalOption.CREATOR);
                            break;
                        case 8:
                            ignoredFlag = (IgnoredFlag) TimeConstants.readParcelable(parcel, header, IgnoredFlag.CREATOR);
                            break;
                        case 9:
                            additionalOption = (AdditionalOption) TimeConstants.readParcelable(parcel, header, AdditionalOption.CREATOR);
                            break;
                        case 10:
                            booleanValue = (BooleanValue) TimeConstants.readParcelable(parcel, header, BooleanValue.CREATOR);
                            break;
                        case 11:
                            extraOption = (ExtraOption) TimeConstants.readParcelable(parcel, header, ExtraOption.CREATOR);
                            break;
                        case 12:
                            stringValue = (StringValue) TimeConstants.readParcelable(parcel, header, StringValue.CREATOR);
                            break;
                        case 13:
                            finalOption = (FinalOption) TimeConstants.readParcelable(parcel, header, FinalOption.CREATOR);
                            break;
                        default:
                            TimeConstants.skipField(header, parcel);
                            break;
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                // Arguments follow field id order, 2 through 13, so a new field must be added to
                // both the switch and this call in matching position.
                return new OptionSet(textValue, timedBytesList, flagValue, auxiliaryOption, secondaryOption, supplementalOption, ignoredFlag, additionalOption, booleanValue, extraOption, stringValue, finalOption);
            }
            // One boolean at id 1, false when absent, wrapped in BooleanOption.
            case 15: {
                int end = TimeConstants.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        flag = TimeConstants.readBoolean(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new BooleanOption(flag);
            }
            // Two byte arrays: id 1 fills firstData and id 2 fills secondData, even though
            // secondData is declared first.
            case 16: {
                int end = TimeConstants.readObjectHeader(parcel);
                buffers.ByteSequence first = null;
                buffers.ByteSequence second = null;
                byte[] secondData = null;
                byte[] firstData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstData = TimeConstants.readByteArray(header, parcel);
                    } else if (field != 2) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        secondData = TimeConstants.readByteArray(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                // Wrapping happens only after the loop and only for arrays that were present, so
                // an absent field gives a null ByteSequence, not an empty one. The full array
                // length is passed, so the sequence spans every byte read.
                if (firstData != null) {
                    first = buffers.ByteSequence.of(firstData.length, firstData);
                }
                if (secondData != null) {
                    second = buffers.ByteSequence.of(secondData.length, secondData);
                }
                return new BytePair(first, second);
            }
            // A boolean at id 1 and a byte array at id 2. The array is wrapped after the loop only
            // if present; otherwise the sequence stays null.
            case 17: {
                int end = TimeConstants.readObjectHeader(parcel);
                boolean flag = false;
                buffers.ByteSequence sequence = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = TimeConstants.readBoolean(header, parcel);
                    } else if (field != 2) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        data = TimeConstants.readByteArray(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                if (data != null) {
                    sequence = buffers.ByteSequence.of(data.length, data);
                }
                return new FlaggedBytes(flag, sequence);
            }
            // Five byte arrays at ids 2 to 6, passed in id order; any that are missing stay null.
            case 18: {
                int end = TimeConstants.readObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                byte[] fourth = null;
                byte[] fifth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        first = TimeConstants.readByteArray(header, parcel);
                    } else if (field == 3) {
                        second = TimeConstants.readByteArray(header, parcel);
                    } else if (field == 4) {
                        third = TimeConstants.readByteArray(header, parcel);
                    } else if (field == 5) {
                        fourth = TimeConstants.readByteArray(header, parcel);
                    } else if (field != 6) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        fifth = TimeConstants.readByteArray(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new ByteArraySet(first, second, third, fourth, fifth);
            }
            // Ids 2 to 4 are byte arrays and id 5 is a string array, which is read by hand instead
            // of through a helper.
            case 19: {
                int end = TimeConstants.readObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                String[] names = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        first = TimeConstants.readByteArray(header, parcel);
                    } else if (field == 3) {
                        second = TimeConstants.readByteArray(header, parcel);
                    } else if (field == 4) {
                        third = TimeConstants.readByteArray(header, parcel);
                    } else if (field != 5) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        int size = TimeConstants.readFieldSize(header, parcel);
                        // The start position is saved so that, after createStringArray, the parcel
                        // is moved to exactly start plus the declared size. For a field of size 40
                        // that begins at 100, the next header is read at 140, however much the
                        // array itself consumed.
                        int dataPosition = parcel.dataPosition();
                        // A zero size means the array was written as null; nothing is read and the
                        // position is not moved.
                        if (size == 0) {
                            names = null;
                        } else {
                            names = parcel.createStringArray();
                            parcel.setDataPosition(dataPosition + size);
                        }
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new TaggedByteArrays(first, second, third, names);
            }
            // An int at id 2, a string at id 3 and a second int at id 4. Both ints default to 0
            // when absent.
            case 20: {
                int end = TimeConstants.readObjectHeader(parcel);
                int code = 0;
                String message = null;
                int extra = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = TimeConstants.readInt(header, parcel);
                    } else if (field == 3) {
                        message = TimeConstants.readString(header, parcel);
                    } else if (field != 4) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        extra = TimeConstants.readInt(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new CodeMessage(code, message, extra);
            }
            case 21: {
                int end = TimeConstants.readObjectHeader(parcel);
                String first = null;
                Boolean flag = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        first = TimeConstants.readString(header, parcel);
                    } else if (field == 3) {
                        // The Boolean at id 3 has three states. Size 0 gives null; otherwise the
                        // int is read after a size check against 4, and any nonzero value is true,
                        // so 5 reads as true and 0 as false.
                        int size = TimeConstants.readFieldSize(header, parcel);
                        if (size == 0) {
                            flag = null;
                        } else {
                            TimeConstants.checkSize(parcel, size, 4);
                            flag = Boolean.valueOf(parcel.readInt() != 0);
                        }
                    } else if (field == 4) {
                        second = TimeConstants.readString(header, parcel);
                    } else if (field != 5) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        third = TimeConstants.readString(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new StringFlagRecord(first, flag, second, third);
            }
            case 22: {
                // Not framed: a bare int is mapped by IntegerCode.fromInt. A rejected value is
                // handled and yields null, like the string lookups.
                int value = parcel.readInt();
                try {
                    return IntegerCode.fromInt(value);
                } catch (UnsupportedIntegerCodeException e) {
                    errors.ExceptionHandler.handle(e);
                    return null;
                }
            }
            // Id 1 is a long and ids 2 to 4 are byte arrays. The constructor takes the long first,
            // then the arrays in id order; the long defaults to 0.
            case 23: {
                int end = TimeConstants.readObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                long time = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        time = TimeConstants.readLong(header, parcel);
                    } else if (field == 2) {
                        first = TimeConstants.readByteArray(header, parcel);
                    } else if (field == 3) {
                        second = TimeConstants.readByteArray(header, parcel);
                    } else if (field != 4) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        third = TimeConstants.readByteArray(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new TimedBytes(time, first, second, third);
            }
            // Id 1 holds a typed list decoded with TimedBytes.CREATOR, which stays null when
            // absent.
            case 24: {
                int end = TimeConstants.readObjectHeader(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        entries = TimeConstants.readTypedList(parcel, header, TimedBytes.CREATOR);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new TimedBytesList(entries);
            }
            // The result is built with no arguments, so nothing read from this object reaches the
            // caller. The loop still walks every field so the position ends at the offset passed
            // to ensureAtEnd.
            case 25: {
                int end = TimeConstants.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        // The flag is read to advance the parcel but not kept.
                        TimeConstants.readBoolean(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new IgnoredFlag();
            }
            case 26: {
                int value = parcel.readInt();
                try {
                    return IntegerMode.fromInt(value);
                } catch (UnsupportedIntegerModeException e) {
                    // Unlike kind 22, a rejected int is not swallowed. The lookup exception is
                    // wrapped in IllegalArgumentException and propagates out of createFromParcel.
                    throw new IllegalArgumentException(e);
                }
            }
            // The text sits at field id 2 here, not id 1 as in kind 5, so the two single-string
            // layouts are not interchangeable.
            case 27: {
                int end = TimeConstants.readObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        text = TimeConstants.readString(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new TextValue(text);
            }
            // One boolean at id 1, false when absent, wrapped in FlagExtension.
            case 28: {
                int end = TimeConstants.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        flag = TimeConstants.readBoolean(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new extensions.FlagExtension(flag);
            }
            // Reached by every kind not listed above. Reads a string at id 1 and a Bundle at id 2;
            // either stays null if missing.
            default: {
                int end = TimeConstants.readObjectHeader(parcel);
                String text = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        text = TimeConstants.readString(header, parcel);
                    } else if (field != 2) {
                        TimeConstants.skipField(header, parcel);
                    } else {
                        bundle = TimeConstants.readBundle(header, parcel);
                    }
                }
                TimeConstants.ensureAtEnd(end, parcel);
                return new extensions.BundleExtension(text, bundle);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Each kind must map to the same class that createFromParcel builds for it, so that arrays
        // get the matching element type. The default again covers every unlisted kind.
        switch (kind) {
            case 0:
                return new StringIntegerEntry[i];
            case 1:
                return new StringTriple[i];
            case 2:
                return new StringOption[i];
            case 3:
                return new BytesRecord[i];
            case 4:
                return new TextOption[i];
            case 5:
                return new StringValue[i];
            case 6:
                return new StringPreference[i];
            case 7:
                return new StringPair[i];
            case 8:
                return new StringMode[i];
            case 9:
                return new FlagValue[i];
            case 10:
                return new FormatType[i];
            case 11:
                return new ShortPairList[i];
            case 12:
                return new ShortPairEntry[i];
            case 13:
                return new ComponentSet[i];
            case 14:
                return new OptionSet[i];
            case 15:
                return new BooleanOption[i];
            case 16:
                return new BytePair[i];
            case 17:
                return new FlaggedBytes[i];
            case 18:
                return new ByteArraySet[i];
            case 19:
                return new TaggedByteArrays[i];
            case 20:
                return new CodeMessage[i];
            case 21:
                return new StringFlagRecord[i];
            case 22:
                return new IntegerCode[i];
            case 23:
                return new TimedBytes[i];
            case 24:
                return new TimedBytesList[i];
            case 25:
                return new IgnoredFlag[i];
            case 26:
                return new IntegerMode[i];
            case 27:
                return new TextValue[i];
            case 28:
                return new extensions.FlagExtension[i];
            default:
                return new extensions.BundleExtension[i];
        }
    }
}
