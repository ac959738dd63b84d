package np.com.ebps.feature.googleMap;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

/** Shared steps of the map tests: wait for the main looper, touch the map view. */
public final class MapTestSupport {
    private MapTestSupport() {
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }

    public static void tap(View map, float x, float y) {
        touch(map, MotionEvent.ACTION_DOWN, x, y);
        touch(map, MotionEvent.ACTION_UP, x, y);
    }

    public static void drag(View map, float fromX, float fromY, float toX, float toY) {
        touch(map, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(map, MotionEvent.ACTION_MOVE, toX, toY);
        touch(map, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Touches (x, y) of the view through its window, so only a point inside the laid-out view reaches it. */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }
}
