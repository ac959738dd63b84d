// Stand-in for the engine's logger (play-services-measurement internals, not served): channels by level, writing to android.util.Log under tag FA.
package app.measurement;

import android.util.Log;

/**
 * Value forms print the message, a colon, then the values comma-joined; logValue and logValues
 * only forward, and wrapAppId maps null to null.
 */
public class Logger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel info = new Channel(Log.INFO);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel invalidParam = new Channel(Log.WARN);

    public static AppLogKey wrapAppId(String appId) {
        return appId == null ? null : new AppLogKey(appId);
    }

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(Object value, String message) {
            log(message + ": " + value);
        }

        public void log(String message, Object first, Object second) {
            log(message + ": " + first + ", " + second);
        }

        public void logValue(Object value, String message) {
            log(value, message);
        }

        public void logValues(String message, Object first, Object second) {
            log(message, first, second);
        }
    }
}
