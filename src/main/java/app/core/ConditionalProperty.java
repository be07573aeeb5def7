/*
 * Parcelable record of a conditional property: app id, origin, a payload, a creation time, an
 * active flag, and three EventParcel fields with a trigger timeout and a time to live.
 * writeToParcel emits the fields under fixed ids 2 to 12 in order. All the writes sit between
 * p0_2.K and p0_2.L: the value K returns is handed back to L after the last field.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.p0_2;

import v3.BaseParcelable;

public final class ConditionalProperty extends BaseParcelable {
    public String appId;
    public String origin;
    public boolean active;
    public long creationTime;
    public EventParams payload;
    public String name;
    /**
     * triggerEvent, timeToLive and expiredEvent are final, so only the constructors set them; the
     * other fields can be reassigned after construction.
     */
    public final EventParcel triggerEvent;
    public long triggerTimeout;
    public EventParcel timedOutEvent;
    public final long timeToLive;
    public final EventParcel expiredEvent;

    public ConditionalProperty(String appId, String origin, EventParams payload, long creationTime, boolean active, String name, EventParcel triggerEvent, long triggerTimeout, EventParcel timedOutEvent, long timeToLive, EventParcel expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.payload = payload;
        this.creationTime = creationTime;
        this.active = active;
        this.name = name;
        this.triggerEvent = triggerEvent;
        this.triggerTimeout = triggerTimeout;
        this.timedOutEvent = timedOutEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    /** Copies the fields of another instance. */
    public ConditionalProperty(ConditionalProperty conditionalProperty) {
        // The copy is shallow: payload and the three EventParcel references are shared with the
        // source, so a change made through one instance to those objects is seen through the
        // other.
        com.google.android.gms.common.internal.r_2.i(conditionalProperty);
        this.appId = conditionalProperty.appId;
        this.origin = conditionalProperty.origin;
        this.payload = conditionalProperty.payload;
        this.creationTime = conditionalProperty.creationTime;
        this.active = conditionalProperty.active;
        this.name = conditionalProperty.name;
        this.triggerEvent = conditionalProperty.triggerEvent;
        this.triggerTimeout = conditionalProperty.triggerTimeout;
        this.timedOutEvent = conditionalProperty.timedOutEvent;
        this.timeToLive = conditionalProperty.timeToLive;
        this.expiredEvent = conditionalProperty.expiredEvent;
    }

    public static final Parcelable.Creator<ConditionalProperty> CREATOR = new j4.ParcelableCreator(12);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = p0_2.K(20293, dest);

        p0_2.G(dest, 2, this.appId, false);
        p0_2.G(dest, 3, this.origin, false);
        p0_2.F(dest, 4, this.payload, flags, false);
        long creationTime = this.creationTime;
        // Each primitive field is written as p0_2.M with its id and a byte size, then the raw
        // value: 8 goes with writeLong here, and 4 goes with writeInt for the boolean below.
        p0_2.M(dest, 5, 8);
        dest.writeLong(creationTime);
        // The boolean travels as an int, 1 for true and 0 for false.
        int active = this.active ? 1 : 0;
        p0_2.M(dest, 6, 4);
        dest.writeInt(active);
        p0_2.G(dest, 7, this.name, false);
        p0_2.F(dest, 8, this.triggerEvent, flags, false);
        p0_2.M(dest, 9, 8);
        dest.writeLong(this.triggerTimeout);
        p0_2.F(dest, 10, this.timedOutEvent, flags, false);
        p0_2.M(dest, 11, 8);
        dest.writeLong(this.timeToLive);
        p0_2.F(dest, 12, this.expiredEvent, flags, false);

        p0_2.L(start, dest);
    }
}
