/*
 * Carries one named event with its parameters, origin and timestamp across a Parcel. One
 * constructor takes all four values, and the other copies an existing event under a new timestamp.
 * writeToParcel writes the fields under ids 2 to 5.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.auth.p0_2;

public final class EventParcel extends parcel.AbstractParcel {
    public static final Parcelable.Creator<EventParcel> CREATOR = new creators.ParcelCreator(15);
    public final String name;
    public final String origin;
    public final EventParams params;
    public final long timestamp;

    public EventParcel(String name, EventParams eventParams, String origin, long time) {
        this.name = name;
        this.params = eventParams;
        this.origin = origin;
        this.timestamp = time;
    }

    /**
     * Only the timestamp changes: the same EventParams object is shared with the source, and a
     * null source is rejected.
     */
    public EventParcel(EventParcel eventParcel, long time) {
        Preconditions.checkNotNull(eventParcel);
        this.name = eventParcel.name;
        this.params = eventParcel.params;
        this.origin = eventParcel.origin;
        this.timestamp = time;
    }

    @Override 
    public final String toString() {
        // String.valueOf turns null params into "null", so origin app with name click gives
        // origin=app,name=click,params=null.
        String eventParams = String.valueOf(this.params);
        StringBuilder sb = new StringBuilder("origin=");
        sb.append(this.origin);
        sb.append(",name=");
        sb.append(this.name);
        sb.append(",params=");
        sb.append(eventParams);
        return sb.toString();
    }

    @Override 
    public final void writeToParcel(Parcel dest, int flags) {
        int n = p0_2.K(20293, dest);
        p0_2.G(dest, 2, this.name, false);
        p0_2.F(dest, 3, this.params, flags, false);
        p0_2.G(dest, 4, this.origin, false);
        // The timestamp's call gives id 5 and width 8, the byte size of a long.
        p0_2.M(dest, 5, 8);
        dest.writeLong(this.timestamp);
        p0_2.L(n, dest);
    }
}
