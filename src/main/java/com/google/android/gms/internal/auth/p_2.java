/*
 * One Parcelable.Creator whose kind, set at construction, picks the type that is built: 0 o_2, 1
 * s, 2 t_2, 3 u_2, 4 w, anything else k0_2. Each branch reads a header that gives an end position
 * and loops over tagged fields until the parcel reaches that end. It stores the fields it knows,
 * skips the rest, passes end to ensureEnd, then calls the target constructor. newArray uses the
 * same kind to build a typed array.
 */
package com.google.android.gms.internal.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.TimeConstants;

public final class p_2 implements Parcelable.Creator {
    /**
     * Fixed per instance; createFromParcel and newArray must agree on it, so both switch on it the
     * same way.
     */
    public final int a;

    public p_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (a) {
            case 0:
                // end is the parcel position where this object's fields stop; the loop exits once
                // dataPosition reaches it.
                int end = TimeConstants.readHeader(parcel);
                String str = null;
                // Fields may come in any order; each id is handled as it is met, and a later
                // duplicate overwrites an earlier value.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The (char) cast keeps the low 16 bits of the header int as the field id, so
                    // a header of 0x00100002 selects field 2; the full int still goes to the read
                    // calls.
                    char c = (char) readInt;
                    if (c != 1) {
                        if (c != 2) {
                            // Unrecognized ids are skipped rather than rejected, so extra fields
                            // do not stop decoding.
                            TimeConstants.skipField(readInt, parcel);
                        } else {
                            str = TimeConstants.readString(readInt, parcel);
                        }
                    } else {
                        // Field 1 is read but not kept.
                        TimeConstants.readInt(readInt, parcel);
                    }
                }
                TimeConstants.ensureEnd(end, parcel);
                // A parcel without field 2 yields an o_2 built from null.
                return new o_2(str);
            case 1:
                int end2 = TimeConstants.readHeader(parcel);
                // Field 3 becomes the int argument, defaulting to 0 when absent; field 1 is read
                // and dropped.
                int i = 0;
                String str2 = null;
                while (parcel.dataPosition() < end2) {
                    int readInt2 = parcel.readInt();
                    char c2 = (char) readInt2;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            if (c2 != 3) {
                                TimeConstants.skipField(readInt2, parcel);
                            } else {
                                i = TimeConstants.readInt(readInt2, parcel);
                            }
                        } else {
                            str2 = TimeConstants.readString(readInt2, parcel);
                        }
                    } else {
                        TimeConstants.readInt(readInt2, parcel);
                    }
                }
                TimeConstants.ensureEnd(end2, parcel);
                return new s(str2, i);
            // Same layout as kind 0, but it builds a t_2.
            case 2:
                int end3 = TimeConstants.readHeader(parcel);
                String str3 = null;
                while (parcel.dataPosition() < end3) {
                    int readInt3 = parcel.readInt();
                    char c3 = (char) readInt3;
                    if (c3 != 1) {
                        if (c3 != 2) {
                            TimeConstants.skipField(readInt3, parcel);
                        } else {
                            str3 = TimeConstants.readString(readInt3, parcel);
                        }
                    } else {
                        TimeConstants.readInt(readInt3, parcel);
                    }
                }
                TimeConstants.ensureEnd(end3, parcel);
                return new t_2(str3);
            case 3:
                int end4 = TimeConstants.readHeader(parcel);
                String str4 = null;
                // Field 3 holds a byte array; either field stays null if absent.
                byte[] bytes = null;
                while (parcel.dataPosition() < end4) {
                    int readInt4 = parcel.readInt();
                    char c4 = (char) readInt4;
                    if (c4 != 1) {
                        if (c4 != 2) {
                            if (c4 != 3) {
                                TimeConstants.skipField(readInt4, parcel);
                            } else {
                                bytes = TimeConstants.readByteArray(readInt4, parcel);
                            }
                        } else {
                            str4 = TimeConstants.readString(readInt4, parcel);
                        }
                    } else {
                        TimeConstants.readInt(readInt4, parcel);
                    }
                }
                TimeConstants.ensureEnd(end4, parcel);
                return new u_2(str4, bytes);
            case 4:
                int end5 = TimeConstants.readHeader(parcel);
                String str5 = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end5) {
                    int readInt5 = parcel.readInt();
                    char c5 = (char) readInt5;
                    if (c5 != 1) {
                        if (c5 != 2) {
                            if (c5 != 3) {
                                TimeConstants.skipField(readInt5, parcel);
                            } else {
                                // Field 3 is a PendingIntent decoded with the platform's
                                // PendingIntent.CREATOR.
                                pendingIntent = (PendingIntent) TimeConstants.readParcelable(parcel, readInt5, PendingIntent.CREATOR);
                            }
                        } else {
                            str5 = TimeConstants.readString(readInt5, parcel);
                        }
                    } else {
                        TimeConstants.readInt(readInt5, parcel);
                    }
                }
                TimeConstants.ensureEnd(end5, parcel);
                return new w(str5, pendingIntent);
            // Here field 1 is kept as the int, unlike the other kinds, where it is read and
            // dropped.
            default:
                int end6 = TimeConstants.readHeader(parcel);
                String str6 = null;
                int i2 = 0;
                while (parcel.dataPosition() < end6) {
                    int readInt6 = parcel.readInt();
                    char c6 = (char) readInt6;
                    if (c6 != 1) {
                        if (c6 != 2) {
                            TimeConstants.skipField(readInt6, parcel);
                        } else {
                            str6 = TimeConstants.readString(readInt6, parcel);
                        }
                    } else {
                        i2 = TimeConstants.readInt(readInt6, parcel);
                    }
                }
                TimeConstants.ensureEnd(end6, parcel);
                // The argument order differs: k0_2 takes the int first, while s takes the string
                // first.
                return new k0_2(i2, str6);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the type that createFromParcel builds for the same kind.
        switch (a) {
            case 0:
                return new o_2[size];
            case 1:
                return new s[size];
            case 2:
                return new t_2[size];
            case 3:
                return new u_2[size];
            case 4:
                return new w[size];
            default:
                return new k0_2[size];
        }
    }
}
