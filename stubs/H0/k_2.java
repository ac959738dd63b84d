// Stand-in for Google datatransport's SQLiteEventStore (com.google.android.datatransport internals,
// not served), as TaskHandler names it: built from two clocks, the schema manager and the store
// config; a_2 is its cursor-function interface and b_2 one metadata entry (key, value).
package H0;

public class k_2 {
    public final X0.a_2 wallClock;
    public final S1.b_2 uptimeClock;
    public final d_2 schemaManager;
    public final n_2 config;

    public k_2(X0.a_2 wallClock, S1.b_2 uptimeClock, d_2 schemaManager, n_2 config) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.schemaManager = schemaManager;
        this.config = config;
    }

    public interface a_2 {
        Object e(Object input);
    }

    public static final class b_2 {
        public final String key;
        public final String value;

        public b_2(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof b_2 && key.equals(((b_2) other).key) && value.equals(((b_2) other).value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() * 31 + value.hashCode();
        }
    }
}
