/*
 * Holds an event's name, origin, creation time, time to live and enabled flag. triggered is the
 * only mutable field and starts false.
 */
package app.core;

public final class EventRecord {
    public final long creationTimestamp;
    public final boolean enabled;
    public final String name;
    public final String origin;
    public final long timeToLive;
    public boolean triggered;

    public EventRecord(String name, String origin, long creationTimestamp) {
        // The short form uses a time to live of 0 and enabled false.
        this(creationTimestamp, 0, name, origin, false);
    }

    public EventRecord(long creationTimestamp, long timeToLive, String name, String origin, boolean enabled) {
        this.name = name;
        this.origin = origin;
        this.creationTimestamp = creationTimestamp;
        this.triggered = false;
        this.enabled = enabled;
        this.timeToLive = timeToLive;
    }
}
