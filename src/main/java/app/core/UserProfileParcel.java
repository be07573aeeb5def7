/*
 * Holds a package's profile record in final fields (names, ids, timestamps, flags, condition
 * strings, trigger events and session data) and writes it to a Parcel. The first constructor is
 * the checked path: it requires a package name, turns an empty name into null, and fixes
 * lastTimestamp and conditionName. The second constructor assigns every argument as given.
 * writeToParcel writes each field under its own numeric id and writes booleans as ints. optIn is
 * written only when it is non-null.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.auth.p0_2;

import java.util.ArrayList;
import java.util.List;

public final class UserProfileParcel extends parcel.AbstractParcel {
    public static final Parcelable.Creator<UserProfileParcel> CREATOR = new creators.ParcelCreator(18);
    public final boolean active;
    public final boolean deleted;
    public final String conditionName;
    public final String conditionValue;
    public final String conditionOrigin;
    public final String conditionEvent;
    public final String name;
    public final String eventParams;
    public final String eventName;
    public final String packageName;

    public final int priority;
    /**
     * This is a raw List: the second constructor accepts only an ArrayList, and writeToParcel
     * passes it to p0_2.H under id 23.
     */
    public final List triggerEvents;
    public final long lastTimestamp;
    public final String label;
    public final long timestamp;
    public final String installerName;
    public final int sequence;
    public final long replayTimestamp;
    public final int revision;
    public final long timeToLive;
    public final long eventTimestamp;
    public final long creationTimestamp;
    public final String appId;
    public final String sessionOrigin;
    public final boolean cachable;
    public final String sessionId;
    public final long sessionTimestamp;
    public final boolean enabledFlag;
    public final String originName;
    /**
     * Boxed so that null can mean unset, in which case writeToParcel omits it.
     */
    public final Boolean optIn;
    public final long expiryTimestamp;
    public final boolean internal;

    /**
     * The argument order differs from the second constructor: creationTimestamp comes fourth here
     * but tenth there, and this one has no lastTimestamp or conditionName argument, so a call
     * moved between the two must have its arguments reordered.
     */
    public UserProfileParcel(String packageName, String name, String installerName, long creationTimestamp, String appId, long timestamp, long eventTimestamp, String eventName, boolean active, boolean deleted, String eventParams, long timeToLive, int priority, boolean cachable, boolean enabledFlag, String originName, Boolean optIn, long expiryTimestamp, List triggerEvents, String conditionValue, String conditionOrigin, String conditionEvent, boolean internal, long replayTimestamp, int revision, String label, int sequence, long sessionTimestamp, String sessionId, String sessionOrigin) {
        // A null or empty package name is rejected before any field is set.
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        // TextUtils.isEmpty is true for both null and "", so name ends up either null or a
        // non-empty string.
        this.name = TextUtils.isEmpty(name) ? null : name;
        this.installerName = installerName;
        this.creationTimestamp = creationTimestamp;
        this.appId = appId;
        this.timestamp = timestamp;
        this.eventTimestamp = eventTimestamp;
        this.eventName = eventName;
        this.active = active;
        this.deleted = deleted;
        this.eventParams = eventParams;
        // This path always starts lastTimestamp at 0 and conditionName at null, whatever the
        // caller holds.
        this.lastTimestamp = 0L;
        this.timeToLive = timeToLive;
        this.priority = priority;
        this.cachable = cachable;
        this.enabledFlag = enabledFlag;
        this.originName = originName;
        this.optIn = optIn;
        this.expiryTimestamp = expiryTimestamp;
        this.triggerEvents = triggerEvents;
        this.conditionName = null;
        this.conditionValue = conditionValue;
        this.conditionOrigin = conditionOrigin;
        this.conditionEvent = conditionEvent;
        this.internal = internal;
        this.replayTimestamp = replayTimestamp;
        this.revision = revision;
        this.label = label;
        this.sequence = sequence;
        this.sessionTimestamp = sessionTimestamp;
        this.sessionId = sessionId;
        this.sessionOrigin = sessionOrigin;
    }

    /**
     * No checks or normalization happen here: an empty name or package name is stored as is, and
     * lastTimestamp and conditionName come from the caller.
     */
    public UserProfileParcel(String packageName, String name, String installerName, String appId, long timestamp, long eventTimestamp, String eventName, boolean active, boolean deleted, long creationTimestamp, String eventParams, long lastTimestamp, long timeToLive, int priority, boolean cachable, boolean enabledFlag, String originName, Boolean optIn, long expiryTimestamp, ArrayList triggerEvents, String conditionName, String conditionValue, String conditionOrigin, String conditionEvent, boolean internal, long replayTimestamp, int revision, String label, int sequence, long sessionTimestamp, String sessionId, String sessionOrigin) {
        this.packageName = packageName;
        this.name = name;
        this.installerName = installerName;
        this.creationTimestamp = creationTimestamp;
        this.appId = appId;
        this.timestamp = timestamp;
        this.eventTimestamp = eventTimestamp;
        this.eventName = eventName;
        this.active = active;
        this.deleted = deleted;
        this.eventParams = eventParams;
        this.lastTimestamp = lastTimestamp;
        this.timeToLive = timeToLive;
        this.priority = priority;
        this.cachable = cachable;
        this.enabledFlag = enabledFlag;
        this.originName = originName;
        this.optIn = optIn;
        this.expiryTimestamp = expiryTimestamp;
        this.triggerEvents = triggerEvents;
        this.conditionName = conditionName;
        this.conditionValue = conditionValue;
        this.conditionOrigin = conditionOrigin;
        this.conditionEvent = conditionEvent;
        this.internal = internal;
        this.replayTimestamp = replayTimestamp;
        this.revision = revision;
        this.label = label;
        this.sequence = sequence;
        this.sessionTimestamp = sessionTimestamp;
        this.sessionId = sessionId;
        this.sessionOrigin = sessionOrigin;
    }

    @Override 
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned here is handed to p0_2.L at the end, so every field write must stay
        // between these two calls.
        int n = p0_2.K(20293, out);
        // Field ids rise from 2 to 36 and skip 17, 20 and 33. Each field keeps its own id, which
        // is passed alongside its value.
        p0_2.G(out, 2, this.packageName, false);
        p0_2.G(out, 3, this.name, false);
        p0_2.G(out, 4, this.installerName, false);
        p0_2.G(out, 5, this.appId, false);
        // For primitives, the last argument to p0_2.M matches the width of the value written next:
        // 8 before writeLong and 4 before writeInt.
        p0_2.M(out, 6, 8);
        out.writeLong(this.timestamp);
        p0_2.M(out, 7, 8);
        out.writeLong(this.eventTimestamp);
        p0_2.G(out, 8, this.eventName, false);
        p0_2.M(out, 9, 4);
        // Booleans are written as ints, with true as 1 and false as 0.
        out.writeInt(this.active ? 1 : 0);
        p0_2.M(out, 10, 4);
        out.writeInt(this.deleted ? 1 : 0);
        p0_2.M(out, 11, 8);
        out.writeLong(this.creationTimestamp);
        p0_2.G(out, 12, this.eventParams, false);
        p0_2.M(out, 13, 8);
        out.writeLong(this.lastTimestamp);
        p0_2.M(out, 14, 8);
        out.writeLong(this.timeToLive);
        p0_2.M(out, 15, 4);
        out.writeInt(this.priority);
        p0_2.M(out, 16, 4);
        out.writeInt(this.cachable ? 1 : 0);
        p0_2.M(out, 18, 4);
        out.writeInt(this.enabledFlag ? 1 : 0);
        p0_2.G(out, 19, this.originName, false);
        Boolean bool = this.optIn;
        // A null optIn writes nothing for id 21, which keeps unset apart from false. Boolean.FALSE
        // writes id 21 followed by 0.
        if (bool != null) {
            p0_2.M(out, 21, 4);
            out.writeInt(bool.booleanValue() ? 1 : 0);
        }
        p0_2.M(out, 22, 8);
        out.writeLong(this.expiryTimestamp);
        // triggerEvents goes out under id 23 through p0_2.H, with no null check in this method.
        p0_2.H(out, 23, this.triggerEvents);
        p0_2.G(out, 24, this.conditionName, false);
        p0_2.G(out, 25, this.conditionValue, false);
        p0_2.G(out, 26, this.conditionOrigin, false);
        p0_2.G(out, 27, this.conditionEvent, false);
        p0_2.M(out, 28, 4);
        out.writeInt(this.internal ? 1 : 0);
        p0_2.M(out, 29, 8);
        out.writeLong(this.replayTimestamp);
        p0_2.M(out, 30, 4);
        out.writeInt(this.revision);
        p0_2.G(out, 31, this.label, false);
        p0_2.M(out, 32, 4);
        out.writeInt(this.sequence);
        p0_2.M(out, 34, 8);
        out.writeLong(this.sessionTimestamp);
        p0_2.G(out, 35, this.sessionId, false);
        p0_2.G(out, 36, this.sessionOrigin, false);
        p0_2.L(n, out);
    }
}
