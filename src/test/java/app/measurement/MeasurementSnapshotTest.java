/*
 * Checks MeasurementSnapshot's argument checks and its two copy methods. Each copy method returns
 * a new snapshot with some fields changed and leaves the receiver as it was.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementSnapshotTest {
    /**
     * Each numeric argument differs (1 to 8), so an assertion can tell which constructor slot a
     * copied value came from.
     */
    private final MeasurementSnapshot snapshot = new MeasurementSnapshot("_e", "app", 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, Boolean.TRUE);

    @Test(expected = IllegalArgumentException.class)
    public void emptyNameIsRejected() {
        // The short constructor rejects an empty name.
        new MeasurementSnapshot("", "app", 9L);
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeTimeToLiveIsRejected() {
        // The -1 in the fifth position, the time to live in the test's name, is rejected.
        new MeasurementSnapshot("_e", "app", 1L, 2L, 3L, 4L, -1L, null, null, null, null);
    }

    @Test
    public void withTriggeredAtChangesOnlyTriggeredAt() {
        MeasurementSnapshot copy = snapshot.withTriggeredAt(40L);

        assertEquals(40L, copy.triggeredAt);
        assertEquals(4L, snapshot.triggeredAt);
        assertEquals(3L, copy.eventAt);
        assertEquals(Long.valueOf(6L), copy.triggerEventId);
        assertSame(Boolean.TRUE, copy.active);
    }

    @Test
    public void withTimeoutEventsStoresFalseActiveAsNull() {
        // Boolean.FALSE as active is stored as null, while Boolean.TRUE is kept as the same
        // instance, so after this copy active is either TRUE or null.
        MeasurementSnapshot copy = snapshot.withTimeoutEvents(70L, 80L, Boolean.FALSE);

        assertEquals(Long.valueOf(70L), copy.timeoutEventId);
        assertEquals(Long.valueOf(80L), copy.expireEventId);
        assertNull(copy.active);
        assertEquals(Long.valueOf(6L), copy.triggerEventId);
        assertSame(Boolean.TRUE, snapshot.withTimeoutEvents(null, null, Boolean.TRUE).active);
    }
}
