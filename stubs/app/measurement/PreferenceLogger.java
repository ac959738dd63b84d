// Stand-in for the engine's persisted preferences (play-services-measurement internals, not served): default event params, timeout flag, referrer time, app instance id, consent.
package app.measurement;

import android.os.Bundle;

/**
 * Values live only in memory here, unlike the engine's preferences, which persist them in
 * SharedPreferences.
 */
public class PreferenceLogger {
    public final Value<Bundle> defaultParams = new Value<>(new Bundle());
    public final Value<Boolean> timeoutEnabled = new Value<>(Boolean.FALSE);
    public final LongValue referrerTimestamp = new LongValue();
    public final Value<String> appInstanceId = new Value<>(null);
    public ConsentSettings consent = new ConsentSettings(null, null);

    public ConsentSettings getConsent() {
        return consent;
    }

    public static final class Value<T> {
        private T value;

        public Value(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static final class LongValue {
        private long value;

        public long get() {
            return value;
        }

        public void set(long value) {
            this.value = value;
        }
    }
}
