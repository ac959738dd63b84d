/*
 * Runs a kind-0 DispatchRunnable on the test's main thread and checks two things: its callback
 * fires exactly once on the app scheduler, and the status start time is reset to zero.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @Test
    public void kindZeroOnTheMainThreadFiresOnceOnTheSchedulerAndReturns() throws Exception {
        MeasurementApp app = new MeasurementApp(RuntimeEnvironment.getApplication());
        AtomicInteger fired = new AtomicInteger();
        MeasurementStatus status = new MeasurementStatus(fired::incrementAndGet);
        // A nonzero start time, so the assertion below shows that run() clears it.
        status.startTime = 5L;

        new DispatchRunnable(0, status, new MeasurementContext(app)).run();
        // Waits for an empty task on the scheduler so the work the runnable queued there has run
        // before the count is read.
        app.scheduler.submit(() -> null).get();

        assertEquals(1, fired.get());
        assertEquals(0L, status.startTime);
    }
}
