/*
 * Immutable set of times and event ids for a named measurement from an origin. Changes produce new
 * instances through the copy methods.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

public final class MeasurementSnapshot {
    public final String name;
    public final String origin;
    public final long createdAt;
    public final long lastSeenAt;
    public final long eventAt;
    public final long triggeredAt;
    public final long timeToLive;
    public final Long triggerEventId;
    public final Long timeoutEventId;
    public final Long expireEventId;
    public final Boolean active;

    public MeasurementSnapshot(String name, String origin, long createdAt, long lastSeenAt, long eventAt,
                               long triggeredAt, long timeToLive, Long triggerEventId, Long timeoutEventId, Long expireEventId, Boolean active) {
        // Name and origin must be non-empty, and createdAt, lastSeenAt, eventAt and timeToLive
        // must not be negative. triggeredAt is not checked, so it may be negative.
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkArgument(createdAt >= 0L);
        Preconditions.checkArgument(lastSeenAt >= 0L);
        Preconditions.checkArgument(eventAt >= 0L);
        Preconditions.checkArgument(timeToLive >= 0L);
        this.name = name;
        this.origin = origin;
        this.createdAt = createdAt;
        this.lastSeenAt = lastSeenAt;
        this.eventAt = eventAt;
        this.triggeredAt = triggeredAt;
        this.timeToLive = timeToLive;
        this.triggerEventId = triggerEventId;
        this.timeoutEventId = timeoutEventId;
        this.expireEventId = expireEventId;
        this.active = active;
    }

    public MeasurementSnapshot(String name, String origin, long triggeredAt) {
        // Sets every other time to zero and leaves the ids and active null.
        this(name, origin, 0L, 0L, 0L, triggeredAt, 0L, null, null, null, null);
    }

    /**
     * Copies every field except triggeredAt.
     */
    public final MeasurementSnapshot withTriggeredAt(long triggeredAt) {
        Long expireEventId = this.expireEventId;
        Boolean active = this.active;
        return new MeasurementSnapshot(name, origin, createdAt, lastSeenAt, eventAt, triggeredAt,
                timeToLive, triggerEventId,
                timeoutEventId,
                expireEventId, active);
    }

    /**
     * Replaces the timeout and expire ids and the active flag, and keeps triggerEventId and all
     * times.
     */
    public final MeasurementSnapshot withTimeoutEvents(Long timeoutEventId, Long expireEventId, Boolean active) {
        // A false active flag is stored as null, so this method yields only TRUE or null. Example:
        // passing Boolean.FALSE stores null, and passing TRUE keeps TRUE.
        if (active != null && !active) {
            active = null;
        }
        long eventAt = this.eventAt;
        long triggeredAt = this.triggeredAt;
        return new MeasurementSnapshot(name, origin, createdAt, lastSeenAt, eventAt, triggeredAt,
                timeToLive, triggerEventId,
                timeoutEventId,
                expireEventId, active);
    }
}
