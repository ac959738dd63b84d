// Stand-in for the engine's service-side manager (MeasurementServiceImpl.manager) (play-services-measurement internals, not served): processes events and saves properties; events are kept in order.
package app.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppMeasurementManager extends EventQueueManager {
    public final List<EventParcel> events = new ArrayList<>();
    public final List<String> eventAppIds = new ArrayList<>();
    public final Map<String, String> appInstanceIds = new HashMap<>();

    public AppMeasurementManager(MeasurementApp app) {
        super(app);
        app.eventProcessor.manager = this;
    }

    public void prepare() {
        ensureInitialized();
    }

    public MeasurementDatabase getDatabase() {
        return storage;
    }

    /**
     * In this stub, processing an event only records its app metadata and appends the event and
     * its app id to the in-memory lists; the real measurement service stores events locally and
     * later uploads them.
     */
    public void processEvent(EventParcel event, AppMetadata metadata) {
        storeAppMetadata(metadata);
        events.add(event);
        eventAppIds.add(metadata.appId);
    }

    public void processEventForApp(EventParcel event, String appId) {
        AppMetadata metadata = findAppMetadata(appId);
        if (metadata == null) {
            getLogger().warning.log(Logger.wrapAppId(appId), "No app data for event. appId");
            return;
        }
        processEvent(event, metadata);
    }

    public void saveUserProperty(UserProperty property, AppMetadata metadata) {
        storeAppMetadata(metadata);
        storage.putProperty(new RawUserProperty(metadata.appId, property.origin, property.name, property.timestamp, property.getValue()));
    }

    public void removeUserProperty(UserProperty property, AppMetadata metadata) {
        storage.removeProperty(metadata.appId, property.name);
    }

    public void saveConditionalProperty(ConditionalRecord record, AppMetadata metadata) {
        storage.putRecord(metadata.appId, record);
    }

    public void removeConditionalProperty(ConditionalRecord record, AppMetadata metadata) {
        storage.removeRecord(metadata.appId, record.property.name);
    }

    public String getAppInstanceId(String appId) {
        String id = appInstanceIds.get(appId);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            appInstanceIds.put(appId, id);
        }
        return id;
    }
}
