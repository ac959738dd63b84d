/*
 * Checks the slot-array disposable. Putting a disposable into an occupied slot disposes the one it
 * replaces. Disposing the array disposes what it holds and also any disposable offered afterwards,
 * and replaceAt reports that refusal by returning false.
 */
package app.disposable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AtomicDisposableArrayTest {
    @Test
    public void replacingASlotDisposesItsPreviousOccupant() {
        // Two slots, indexes 0 and 1; both tests stay within them.
        AtomicDisposableArray slots = new AtomicDisposableArray(2);
        Disposable first = Disposables.empty();
        Disposable second = Disposables.empty();

        assertTrue(slots.replaceAt(0, first));
        // Slot 0 already holds first, so this second replacement is what disposes it.
        assertTrue(slots.replaceAt(0, second));

        assertTrue(first.isDisposed());
        assertFalse(second.isDisposed());
    }

    @Test
    public void disposeDisposesAllSlotsAndLaterArrivals() {
        AtomicDisposableArray slots = new AtomicDisposableArray(2);
        Disposable held = Disposables.empty();
        slots.replaceAt(1, held);

        slots.dispose();
        Disposable late = Disposables.empty();

        assertTrue(held.isDisposed());
        assertTrue(slots.isDisposed());
        // After dispose, replaceAt refuses with false but still disposes the incoming value, so
        // the late arrival does not stay live.
        assertFalse(slots.replaceAt(0, late));
        assertTrue(late.isDisposed());
    }
}
