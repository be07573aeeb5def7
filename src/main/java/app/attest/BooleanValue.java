/*
 * Immutable parcelable holding one boolean; equality and hash depend on that flag alone.
 */
package app.attest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.p0_2;

import java.util.Arrays;

public final class BooleanValue extends base.BaseParcelable {
    public static final Parcelable.Creator<BooleanValue> CREATOR = new creators.IndexedCreator(23);
    public final boolean flag;

    public BooleanValue(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        return this.flag == ((BooleanValue) obj).flag;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so equal flags always give equal hashes, as equals requires.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.flag)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = p0_2.K(20293, parcel);
        p0_2.M(parcel, 1, 4);
        // The flag is written as an int: 1 for true, 0 for false.
        parcel.writeInt(this.flag ? 1 : 0);
        p0_2.L(start, parcel);
    }
}
