/*
 * Immutable parcelable wrapping one possibly null string. Two instances are equal when their
 * strings compare equal through Objects.equal, and the hash is taken from the same single value.
 */
package app.attest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.p0_2;

import java.util.Arrays;

public final class StringValue extends base.BaseParcelable {

    /**
     * Kind 5 selects the branch that reads field id 1 as a string into a new StringValue.
     */
    public static final Parcelable.Creator<StringValue> CREATOR = new ParcelCreator(5);

    public final String text;

    public StringValue(String str) {
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringValue)) {
            return false;
        }
        return com.google.android.gms.common.internal.Objects.equal(this.text, ((StringValue) obj).text);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.text});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = p0_2.K(20293, parcel);
        // The field id 1 given here must match the id that ParcelCreator kind 5 reads back.
        p0_2.G(parcel, 1, this.text, false);
        p0_2.L(start, parcel);
    }
}
