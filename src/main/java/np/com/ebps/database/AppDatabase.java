/*
 * Room database type that exposes the offline DAO, with a static volatile instance slot and a
 * static Lock object that holds no state.
 */
package np.com.ebps.database;

import androidx.room.RoomDatabase;

import app.offline.OfflineDao;

public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;
    public static final Lock lock = new Lock();

    public abstract OfflineDao getDao();

    public static final class Lock {
    }
}
