// Stand-in for the analytics engine's upload controller as TaskHandler's upload-response branch
// names it (play-services-measurement internals, not served): the batch in flight (v), rows kept
// for retry (w), the engine (j), connectivity (b), the queue store (J()) and the upload timers.
package app.measurement;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class v1_2 {
    public List<Long> v;
    public List<Long> w;
    public final i0_2 j;
    public final Connectivity b = new Connectivity();
    public long x;
    public long m;
    public boolean r;
    public final Store store = new Store();

    public v1_2(i0_2 j) {
        this.j = j;
    }

    public static void C(Object component) {
        MeasurementApp.checkNotNull(component);
    }

    /** Worker-thread check. */
    public void R() {
    }

    /** Initialized check. */
    public void N() {
    }

    /** Reschedules the next upload. */
    public void w() {
    }

    public Store J() {
        return store;
    }

    /** Whether more rows wait for upload. */
    public boolean v() {
        return store.s().compileStatement("SELECT count(*) FROM queue").simpleQueryForLong() > 0;
    }

    /** Starts the next upload. */
    public void O() {
    }

    /** Marks the upload pass finished. */
    public void x() {
    }

    public static final class Connectivity {
        public boolean connected = true;

        public boolean t() {
            return connected;
        }
    }

    /** The queue store: a transaction (X begin, r success, b0 end) over an in-memory queue table. */
    public static final class Store {
        private SQLiteDatabase database;
        public final i0_2.Logs logs = new i0_2.Logs();
        public List<Long> retryRowIds;

        public void X() {
            s().beginTransaction();
        }

        public void c() {
        }

        public void h() {
        }

        public void r() {
            s().setTransactionSuccessful();
        }

        public void b0() {
            s().endTransaction();
        }

        public SQLiteDatabase s() {
            if (database == null) {
                database = SQLiteDatabase.create(null);
                database.execSQL("CREATE TABLE queue (app_id TEXT NOT NULL, data BLOB NOT NULL)");
            }
            return database;
        }

        public i0_2.Logs o() {
            return logs;
        }

        /** Keeps the rows of a failed batch for the next try. */
        public void H(List<Long> rowIds) {
            retryRowIds = rowIds;
        }
    }
}
