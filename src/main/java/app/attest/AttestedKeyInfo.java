/*
 * Holds a timestamp and three byte payloads as a parcelable value. The constructor wraps each
 * array in an UploadError, equals and hashCode cover all four fields, and writeToParcel emits them
 * as numbered fields 1 to 4 in declaration order.
 */
package app.attest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import app.upload.UploadError;

public final class AttestedKeyInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AttestedKeyInfo> CREATOR = new ParcelCreator(23);
    public final long timestamp;
    public final UploadError keyData;
    public final UploadError certData;
    public final UploadError signData;

    /**
     * Each array goes through r_2.i before its length is read, so a null array stops construction
     * before any field is assigned.
     */
    public AttestedKeyInfo(long timestamp, byte[] keyData, byte[] certData, byte[] signData) {
        com.google.android.gms.common.internal.r_2.i(keyData);
        UploadError keyValue = UploadError.copyOf(keyData.length, keyData);
        com.google.android.gms.common.internal.r_2.i(certData);
        UploadError certValue = UploadError.copyOf(certData.length, certData);
        com.google.android.gms.common.internal.r_2.i(signData);
        UploadError signValue = UploadError.copyOf(signData.length, signData);
        this.timestamp = timestamp;
        this.keyData = keyValue;
        this.certData = certValue;
        this.signData = signValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AttestedKeyInfo) {
            AttestedKeyInfo other2 = (AttestedKeyInfo) other;
            if (this.timestamp == other2.timestamp && com.google.android.gms.common.internal.r_2.l(this.keyData, other2.keyData) && com.google.android.gms.common.internal.r_2.l(this.certData, other2.certData) && com.google.android.gms.common.internal.r_2.l(this.signData, other2.signData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals checks, with the long timestamp boxed into the
        // Object array.
        return Arrays.hashCode(new Object[]{this.timestamp, this.keyData, this.certData, this.signData});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here is handed to L on the last line, after every field is written,
        // so any new field must be written between these two calls.
        int header = com.google.android.gms.internal.auth.p0_2.K(20293, dest);
        com.google.android.gms.internal.auth.p0_2.M(dest, 1, 8);
        dest.writeLong(this.timestamp);
        // Fields 2 to 4 are written as plain byte arrays taken through toByteArray, in the order
        // keyData, certData, signData.
        com.google.android.gms.internal.auth.p0_2.C(dest, 2, this.keyData.toByteArray(), false);
        com.google.android.gms.internal.auth.p0_2.C(dest, 3, this.certData.toByteArray(), false);
        com.google.android.gms.internal.auth.p0_2.C(dest, 4, this.signData.toByteArray(), false);
        com.google.android.gms.internal.auth.p0_2.L(header, dest);
    }
}
