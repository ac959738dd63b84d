// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper internals (its private fields,
// DBRefHolder and OpenHelper), which ProviderTask's default case reads. Only the members
// ProviderTask reads.
package app.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FrameworkHelper {
    public SupportSQLiteOpenHelper.Callback callback;
    public String name;
    public Context context;
    public boolean useWriteAheadLogging;

    public static final class DbHolder {
        public Object db;
    }

    public static final class OpenHelper extends SQLiteOpenHelper {
        public final DbHolder holder;
        public final SupportSQLiteOpenHelper.Callback callback;

        public OpenHelper(Context context, String name, DbHolder holder, SupportSQLiteOpenHelper.Callback callback) {
            super(context, name, null, callback.version);
            this.holder = holder;
            this.callback = callback;
        }

        /**
         * Both callbacks are empty here, unlike the library's OpenHelper, which passes the wrapped
         * database on to the SupportSQLiteOpenHelper.Callback.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
