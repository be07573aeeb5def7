/*
 * Parcelable status that pairs an account id with a verified flag and two int codes derived in the
 * constructor. writeToParcel writes these as numbered fields 1 to 4 in the order verified,
 * accountId, kind, level.
 */
package app.status;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.x0_2;

import com.google.android.gms.internal.auth.p0_2;

public final class SafetyStatus extends app.parcel.BaseParcelable {
    public static final Parcelable.Creator<SafetyStatus> CREATOR = new app.creators.ParcelCreator(10);

    public final boolean verified;
    public final String accountId;
    public final int kind;

    public final int level;

    public SafetyStatus(String accountId, int kindValue, int levelValue, boolean verified) {
        this.verified = verified;
        this.accountId = accountId;
        // Each code stores the helper's result minus one, so a helper result of 3 is stored as 2.
        kind = app.time.TimeConstants.toCode(kindValue) - 1;
        level = x0_2.G(levelValue) - 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start value is passed back to p0_2.L after the last field, so these two
        // calls bracket all field writes.
        int start = p0_2.K(20293, parcel);
        p0_2.M(parcel, 1, 4);
        parcel.writeInt(verified ? 1 : 0);
        p0_2.G(parcel, 2, accountId, false);
        p0_2.M(parcel, 3, 4);
        parcel.writeInt(kind);
        p0_2.M(parcel, 4, 4);
        parcel.writeInt(level);
        p0_2.L(start, parcel);
    }
}
