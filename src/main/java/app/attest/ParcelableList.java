/*
 * Wraps a list as a parcelable whose equality ignores order and duplicates, with a hashCode built
 * to agree, and writes the list as field 1.
 */
package app.attest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class ParcelableList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelCreator(24);
    public final List items;

    public ParcelableList(ArrayList items) {
        super();
        com.google.android.gms.common.internal.r_2.i(items);
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ParcelableList)) {
            return false;
        }
        List otherItems = ((ParcelableList) other).items;
        // Mutual containsAll makes this a set comparison: [a, a, b] equals [b, a], but [a, b] does
        // not equal [a].
        return this.items.containsAll(otherItems) && otherItems.containsAll(this.items);
    }

    @Override
    public final int hashCode() {
        // Hashing a HashSet of the items drops order and duplicates, so lists that equals accepts
        // get the same hash.
        return Arrays.hashCode(new Object[]{new HashSet(this.items)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = com.google.android.gms.internal.auth.p0_2.K(20293, dest);
        com.google.android.gms.internal.auth.p0_2.J(dest, 1, this.items, false);
        com.google.android.gms.internal.auth.p0_2.L(header, dest);
    }
}
