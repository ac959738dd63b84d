// Stand-in for the analytics engine's root object as TaskHandler's upload-response branch names it
// (play-services-measurement internals, not served): h = persisted upload times, i = logger; the
// statics c and h are its not-null and initialized checks.
package app.measurement;

import android.util.Log;

public class i0_2 {
    public final Prefs h = new Prefs();
    public final Logs i = new Logs();

    public static void c(Object component) {
        MeasurementApp.checkNotNull(component);
    }

    public static void h(Object component) {
        MeasurementApp.checkInitialized(component);
    }

    /** e = last successful upload, f = last failed upload, g = last server back-off. */
    public static final class Prefs {
        public final LongPref e = new LongPref();
        public final LongPref f = new LongPref();
        public final LongPref g = new LongPref();
    }

    public static final class LongPref {
        public long value;

        public void b(long value) {
            this.value = value;
        }
    }

    /** n = verbose, f = error. */
    public static final class Logs {
        public final Channel n = new Channel(Log.VERBOSE);
        public final Channel f = new Channel(Log.ERROR);
    }

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void c(String message, Object first, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }

        public void a(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void a(Throwable error, String message) {
            Log.println(priority, "FA", message + ": " + error);
        }
    }
}
