/*
 * Room open delegate for schema version 1 of a database with two offline tables, image_offline and
 * final_supervision_offline. Room calls createAllTables on a new file, dropAllTables and
 * onPreMigrate around migrations, onValidateSchema to check the stored layout, and onOpen on each
 * opened connection. The identity hash that createAllTables writes is the first hash given to the
 * superclass. The columns checked in onValidateSchema mirror the CREATE TABLE statements, so these
 * three places must change together.
 */
package app.offline;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.text.StringsKt;

import np.com.ebps.database.AppDatabase_Impl;

public final class DatabaseOpenCallback extends RoomOpenDelegate {
    public final AppDatabase_Impl database;

    public DatabaseOpenCallback(AppDatabase_Impl _database) {
        super(1, "1352648942e4a587f25eda814d9ccb1e", "61ec76cf4c560ac200116b6b5f9eed5d");
        this.database = _database;
    }

    @Override
    public final void createAllTables(SQLiteConnection _connection) {
        // Every column except the autoincrement id is nullable, matching the notNull false entries
        // that onValidateSchema expects.
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `image_offline` (`inspectionId` INTEGER, `formId` TEXT, `imagePath` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `final_supervision_offline` (`formId` TEXT, `stageId` TEXT, `inspectionId` INTEGER, `reportData` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row 42, so running this again overwrites the stored
        // hash instead of failing.
        SQLite.execSQL(_connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1352648942e4a587f25eda814d9ccb1e')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection _connection) {
        // Only the two entity tables are dropped; room_master_table stays.
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `image_offline`");
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `final_supervision_offline`");
    }

    @Override
    public final void onCreate(SQLiteConnection _connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection _connection) {
        // Room's own tracker setup: reads PRAGMA query_only and, on writable connections, sets
        // temp_store, recursive_triggers and a fresh room_table_modification_log.
        this.database.initInvalidationTracker(_connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection _connection) {
    }

    // Drops leftover FTS content sync triggers.
    @Override
    public final void onPreMigrate(SQLiteConnection _connection) {
        ArrayList triggerNames = new ArrayList();
        // Trigger names are collected and the statement is closed before any DROP TRIGGER runs, so
        // no query is still stepping while the schema changes.
        SQLiteStatement statement = _connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable error) {
            // On failure, closeFinally closes the statement and attaches any close error to the
            // original error, which is then rethrown.
            AutoCloseableKt.closeFinally(statement, error);
            throw error;
        }
        AutoCloseableKt.closeFinally(statement, null);
        ListIterator iterator = triggerNames.listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // The prefix test is case-sensitive; other triggers are left alone.
            if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                SQLite.execSQL(_connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection _connection) {
        LinkedHashMap imageColumns = new LinkedHashMap();
        imageColumns.put("inspectionId", new TableInfo.Column("inspectionId", "INTEGER", false, 0, null, 1));
        imageColumns.put("formId", new TableInfo.Column("formId", "TEXT", false, 0, null, 1));
        imageColumns.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, 1));
        // id is the only not-null column and sits at primary key position 1; the other columns use
        // position 0, outside the key.
        imageColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // No foreign keys or indices are expected for this table.
        TableInfo expected = new TableInfo("image_offline", imageColumns, new LinkedHashSet(), new LinkedHashSet());
        TableInfo existing = TableInfo.read(_connection, "image_offline");
        // Returns on the first mismatch, so final_supervision_offline is not checked while
        // image_offline differs; the message shows both the expected and the found layouts.
        if (!expected.equals(existing)) {
            return new RoomOpenDelegate.ValidationResult(false, "image_offline(" + "np.com.ebps.feature.shared.model.database.ImageOffline).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        LinkedHashMap supervisionColumns = new LinkedHashMap();
        supervisionColumns.put("formId", new TableInfo.Column("formId", "TEXT", false, 0, null, 1));
        supervisionColumns.put("stageId", new TableInfo.Column("stageId", "TEXT", false, 0, null, 1));
        supervisionColumns.put("inspectionId", new TableInfo.Column("inspectionId", "INTEGER", false, 0, null, 1));
        supervisionColumns.put("reportData", new TableInfo.Column("reportData", "TEXT", false, 0, null, 1));
        supervisionColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        TableInfo expected2 = new TableInfo("final_supervision_offline", supervisionColumns, new LinkedHashSet(), new LinkedHashSet());
        TableInfo existing2 = TableInfo.read(_connection, "final_supervision_offline");
        if (!expected2.equals(existing2)) {
            return new RoomOpenDelegate.ValidationResult(false, "final_supervision_offline(" + "np.com.ebps.feature.shared.model.database.FinalSupervisionOffline).\n Expected:\n" + expected2 + "\n Found:\n" + existing2);
        }
        // Both tables match, so validation passes with no message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
