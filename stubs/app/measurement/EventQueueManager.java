// Stand-in for the engine's service-side queue manager (MeasurementServiceImpl.appManager) (play-services-measurement internals, not served): app metadata, consent, pending work and the store.
package app.measurement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventQueueManager {
    public final MeasurementApp app;
    public final MeasurementDatabase storage;
    public final Map<String, AppMetadata> appMetadata = new HashMap<>();
    public final Map<String, ConsentSettings> consent = new HashMap<>();
    public List<Runnable> pendingTasks;

    public EventQueueManager(MeasurementApp app) {
        this.app = app;
        this.storage = new MeasurementDatabase(app);
    }

    public void ensureInitialized() {
    }

    public void ensureReady() {
    }

    public Scheduler getScheduler() {
        return app.scheduler;
    }

    public Logger getLogger() {
        return app.logger;
    }

    public MeasurementDatabase getStorage() {
        return storage;
    }

    public void reloadConfig() {
    }

    public AppMetadata findAppMetadata(String appId) {
        return appMetadata.get(appId);
    }

    public void storeAppMetadata(AppMetadata metadata) {
        appMetadata.put(metadata.appId, metadata);
    }

    public void handleAppMetadata(AppMetadata metadata) {
        storeAppMetadata(metadata);
    }

    public void addRecord(ConditionalRecord record, AppMetadata metadata) {
        storage.putRecord(metadata.appId, record);
    }

    public void updateRecord(ConditionalRecord record, AppMetadata metadata) {
        storage.putRecord(metadata.appId, record);
    }

    public void flushPending() {
        List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        if (tasks != null) {
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    public ConsentSettings getConsentSettings(String appId) {
        ConsentSettings settings = consent.get(appId);
        return settings != null ? settings : new ConsentSettings(null, null);
    }

    public void setConsent(String appId, ConsentSettings settings) {
        consent.put(appId, settings);
    }

    /** Denied consent drops what is stored for the app. */
    public void applyConsentChange(AppMetadata metadata) {
        storage.clear(metadata.appId);
    }
}
