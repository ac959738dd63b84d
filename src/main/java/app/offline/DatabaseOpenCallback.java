package app.offline;

import android.content.Intent;

import app.builders.GrowingList;
import app.collections.ListFactory;
import app.driver.Connection;
import app.driver.Statement;
import app.roomdb.InvalidationLockHolder;
import app.roomdb.RoomDatabaseBase;
import app.roomdb.RoomOpenDelegate;
import app.roomdb.TriggerTracker;
import app.schema.TableSchema;
import app.sqlite.DbUtils;
import app.text.StringUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

import np.com.ebps.database.AppDatabase_Impl;

/**
 * Open hooks for the image_offline and final_supervision_offline tables at schema version 1.
 */
public final class DatabaseOpenCallback extends RoomOpenDelegate {
    public final AppDatabase_Impl database;

    public DatabaseOpenCallback(AppDatabase_Impl _database) {
        // The first hash must match the identity_hash that createAllTables writes to
        // room_master_table.
        super(1, "1352648942e4a587f25eda814d9ccb1e", "61fe07bbbe96a804f81b28f663665ed5");
        this.database = _database;
    }

    @Override
    public final void createAllTables(Connection _connection) {
        DbUtils.execSql(_connection, "CREATE TABLE IF NOT EXISTS `image_offline` (`inspectionId` INTEGER, `formId` TEXT, `imagePath` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        DbUtils.execSql(_connection, "CREATE TABLE IF NOT EXISTS `final_supervision_offline` (`formId` TEXT, `stageId` TEXT, `inspectionId` INTEGER, `reportData` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        DbUtils.execSql(_connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first hash given to the constructor. Row id 42 is
        // overwritten in place by INSERT OR REPLACE.
        DbUtils.execSql(_connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1352648942e4a587f25eda814d9ccb1e')");
    }

    @Override
    public final void dropAllTables(Connection _connection) {
        // room_master_table is kept, so the stored identity hash survives a drop.
        DbUtils.execSql(_connection, "DROP TABLE IF EXISTS `image_offline`");
        DbUtils.execSql(_connection, "DROP TABLE IF EXISTS `final_supervision_offline`");
    }

    @Override
    public final void onCreate(Connection _connection) {
    }

    @Override
    public final void onOpen(Connection _connection) {
        RoomDatabaseBase roomDatabase = this.database;
        androidx.room.c_2 _db = roomDatabase.getInvalidationTracker();
        TriggerTracker tracker = _db.c;
        // query_only is read first because the setup below writes to the database. The statement
        // is closed on both paths, and on failure the original error is passed along and rethrown.
        Statement statement = _connection.prepare("PRAGMA query_only");
        boolean readOnly;
        try {
            statement.step();
            readOnly = statement.readBoolean();
        } catch (Throwable error) {
            DbUtils.closeFinally(statement, error);
            throw error;
        }
        DbUtils.closeFinally(statement, null);
        // The modification log and sync flag are only set up on writable connections.
        if (!readOnly) {
            DbUtils.execSql(_connection, "PRAGMA temp_store = MEMORY");
            // With recursive triggers on, REPLACE conflict resolution also fires delete triggers.
            DbUtils.execSql(_connection, "PRAGMA recursive_triggers = 1");
            // The log is recreated on every open, so no invalidation flags carry over from a
            // previous connection.
            DbUtils.execSql(_connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (tracker.useTempTable) {
                DbUtils.execSql(_connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Without a temp table, removing TEMP makes the log a regular table in the main
                // database.
                DbUtils.execSql(_connection, StringUtils.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            InvalidationLockHolder invalidationLockHolder = tracker.tableStates;
            ReentrantLock reentrantLock = invalidationLockHolder.lock;
            reentrantLock.lock();
            try {
                // needsSync is set under the holder's lock so readers of the flag see it
                // consistently.
                invalidationLockHolder.needsSync = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        // If _db.i is set, _db.h must also be set, otherwise this throws IllegalStateException.
        synchronized (_db.j) {
            androidx.room.e_2 client = _db.i;
            if (client != null) {
                Intent intent = _db.h;
                if (intent == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                client.a(intent);
            }
        }
    }

    @Override
    public final void onPostMigrate(Connection _connection) {
    }

    // Drops leftover FTS content sync triggers.
    @Override
    public final void onPreMigrate(Connection _connection) {
        // All names are read and the statement is closed before any DROP, so the schema is not
        // changed during the sqlite_master query.
        GrowingList triggerNames = new GrowingList<>(null);
        Statement statement = _connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable error) {
            DbUtils.closeFinally(statement, error);
            throw error;
        }
        DbUtils.closeFinally(statement, null);
        ListIterator iterator = ListFactory.build(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            if (StringUtils.startsWith(triggerName, "room_fts_content_sync_", false)) {
                DbUtils.execSql(_connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(Connection _connection) {
        // Tables are checked in order. The first mismatch returns a failure with the expected and
        // found schemas, and later tables are not checked.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("inspectionId", new TableSchema.Column("inspectionId", "INTEGER", false, 0, null, 1));
        linkedHashMap.put("formId", new TableSchema.Column("formId", "TEXT", false, 0, null, 1));
        linkedHashMap.put("imagePath", new TableSchema.Column("imagePath", "TEXT", false, 0, null, 1));
        // id is the only primary-key column and the only non-null one.
        linkedHashMap.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        TableSchema expected = new TableSchema("image_offline", linkedHashMap, new LinkedHashSet(), new LinkedHashSet());
        TableSchema existing = TableSchema.Reader.read(_connection, "image_offline");
        if (!expected.equals(existing)) {
            return new RoomOpenDelegate.ValidationResult("image_offline(" + "np.com.ebps.feature.shared.model.database.ImageOffline).\n Expected:\n" + expected + "\n Found:\n" + existing, false);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("formId", new TableSchema.Column("formId", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("stageId", new TableSchema.Column("stageId", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("inspectionId", new TableSchema.Column("inspectionId", "INTEGER", false, 0, null, 1));
        linkedHashMap2.put("reportData", new TableSchema.Column("reportData", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        TableSchema expected2 = new TableSchema("final_supervision_offline", linkedHashMap2, new LinkedHashSet(), new LinkedHashSet());
        TableSchema existing2 = TableSchema.Reader.read(_connection, "final_supervision_offline");
        if (!expected2.equals(existing2)) {
            return new RoomOpenDelegate.ValidationResult("final_supervision_offline(" + "np.com.ebps.feature.shared.model.database.FinalSupervisionOffline).\n Expected:\n" + expected2 + "\n Found:\n" + existing2, false);
        }
        return new RoomOpenDelegate.ValidationResult(null, true);
    }
}
