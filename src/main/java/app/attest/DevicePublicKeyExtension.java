/*
 * A parcelable with no fields whose every instance equals every other. Its hashCode is constant,
 * toString always reports false, and the parcel carries a single int 0 as field 1.
 */
package app.attest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class DevicePublicKeyExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DevicePublicKeyExtension> CREATOR = new ParcelCreator(25);

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DevicePublicKeyExtension)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE});
    }

    @Override
    public final String toString() {
        return "DevicePublicKeyExtension{devicePublicKey=false}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = com.google.android.gms.internal.auth.p0_2.K(20293, dest);
        com.google.android.gms.internal.auth.p0_2.M(dest, 1, 4);
        // This zero is the only payload and matches the false that toString shows and hashCode
        // hashes.
        dest.writeInt(0);
        com.google.android.gms.internal.auth.p0_2.L(header, dest);
    }
}
