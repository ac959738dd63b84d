/*
 * Concrete Room database over the image_offline and final_supervision_offline tables. Room calls
 * these overrides to build its machinery: an open delegate (DatabaseOpenCallback), an invalidation
 * tracker watching both tables, and empty auto-migration and spec sets. The DAO is not built in
 * the constructor. It is created lazily from a DatabaseTask and cached by daoHolder, so every
 * getDao call returns that one object.
 */
package np.com.ebps.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.SQLiteConnection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.offline.DatabaseOpenCallback;
import app.offline.DatabaseTask;
import app.offline.OfflineDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * LazyKt.lazy (synchronized) builds the DAO once, on the first getDao call; concurrent callers
     * wait and receive the same instance.
     */
    public final Lazy daoHolder;

    public AppDatabase_Impl() {
        // The task is given this database and serves as the initializer the lazy holder runs on
        // the first getDao call.
        DatabaseTask databaseTask = new DatabaseTask(0, this);
        this.daoHolder = LazyKt.lazy(databaseTask);
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables and no view-to-table links. Only
        // writes to the two named tables notify observers.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "image_offline", "final_supervision_offline");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new DatabaseOpenCallback(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // OfflineDao is registered as needing no type converters.
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(OfflineDao.class), EmptyList.INSTANCE);
        return linkedHashMap;
    }

    @Override
    public final void clearAllTables() {
        // Passing false tells Room there are no foreign keys to defer while both tables are
        // emptied.
        performClear(false, "image_offline", "final_supervision_offline");
    }

    /**
     * Lets DatabaseOpenCallback.onOpen set up the invalidation tracker on the opened connection.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final OfflineDao getDao() {
        return (OfflineDao) this.daoHolder.getValue();
    }
}
