// Stand-in for the engine's thread helper (play-services-measurement internals, not served).
package app.measurement;

import android.os.Looper;

public final class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
