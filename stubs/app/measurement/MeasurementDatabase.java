// Stand-in for the engine's store (play-services-measurement internals, not served): user properties and conditional records in memory; default event params in an in-memory SQLite table.
package app.measurement;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MeasurementDatabase {
    public final Object app;
    public final List<RawUserProperty> properties = new ArrayList<>();
    public final List<Object[]> records = new ArrayList<>();
    private final ProtoConverter protoConverter = new ProtoConverter();
    private SQLiteDatabase database;

    public MeasurementDatabase(MeasurementApp app) {
        this.app = app;
    }

    /**
     * Does no check here; the engine throws when this is called off its worker thread.
     */
    public void checkOnWorkerThread() {
    }

    public void verifyInitialized() {
    }

    public ProtoConverter getProtoConverter() {
        return protoConverter;
    }

    public Logger getLogger() {
        return ((MeasurementApp) app).logger;
    }

    public LogFormatter getLogFormatter() {
        return ((MeasurementApp) app).logFormatter;
    }

    /**
     * SQLiteDatabase.create(null) gives an in-memory database, so stored default params are lost
     * with the process, unlike the engine's store, which keeps them in a database file.
     */
    public SQLiteDatabase getWritableDatabase() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE default_event_params (app_id TEXT PRIMARY KEY, parameters BLOB NOT NULL)");
        }
        return database;
    }

    /** User properties of appId; a null name or origin matches any. */
    public List<RawUserProperty> findEntries(String appId, String name, String origin) {
        List<RawUserProperty> found = new ArrayList<>();
        for (RawUserProperty property : properties) {
            if (matches(appId, property.appId) && matches(name, property.name) && matches(origin, property.origin)) {
                found.add(property);
            }
        }
        return found;
    }

    /** Conditional records of appId; a null name or origin matches any. */
    public List<ConditionalRecord> findRecords(String appId, String name, String origin) {
        List<ConditionalRecord> found = new ArrayList<>();
        for (Object[] row : records) {
            ConditionalRecord record = (ConditionalRecord) row[1];
            UserProperty property = record.property;
            if (matches(appId, (String) row[0]) && matches(name, property.name) && matches(origin, property.origin)) {
                found.add(record);
            }
        }
        return found;
    }

    public void putProperty(RawUserProperty property) {
        removeProperty(property.appId, property.name);
        properties.add(property);
    }

    public void removeProperty(String appId, String name) {
        for (int i = properties.size() - 1; i >= 0; i--) {
            if (properties.get(i).appId.equals(appId) && properties.get(i).name.equals(name)) {
                properties.remove(i);
            }
        }
    }

    public void putRecord(String appId, ConditionalRecord record) {
        removeRecord(appId, record.property.name);
        records.add(new Object[]{appId, record});
    }

    public void removeRecord(String appId, String name) {
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i)[0].equals(appId) && ((ConditionalRecord) records.get(i)[1]).property.name.equals(name)) {
                records.remove(i);
            }
        }
    }

    public void clear(String appId) {
        for (int i = properties.size() - 1; i >= 0; i--) {
            if (properties.get(i).appId.equals(appId)) {
                properties.remove(i);
            }
        }
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i)[0].equals(appId)) {
                records.remove(i);
            }
        }
    }

    private static boolean matches(String wanted, String actual) {
        return wanted == null || wanted.equals(actual);
    }
}
