/*
 * Immutable record of one named property value with its origin, app id and creation time.
 */
package app.core;

public final class PropertyRecord {
    public final Object value;
    public final long creationTime;
    public final String name;
    public final String origin;
    public final String appId;

    public PropertyRecord(String name, String origin, String appId, long creationTime, Object value) {
        // name and appId are checked as non-empty, while origin and value are stored without
        // checks.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        this.name = name;
        this.origin = origin;
        this.appId = appId;
        this.creationTime = creationTime;
        this.value = value;
    }
}
