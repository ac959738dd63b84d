/*
 * Looks up stored data for an app, a name and an origin, returning entries for kind 0 and records
 * for any other kind. Both paths first make sure the event queue manager is initialized, and both
 * key the query by the metadata's appId.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final AppMetadata metadata;
    public final String name;
    public final String origin;
    public final MeasurementServiceImpl owner;
    public final int kind;

    public QueryCallable(MeasurementServiceImpl service, AppMetadata metadata, String name, String origin,
                         int kind) {
        this.kind = kind;
        this.owner = service;
        this.metadata = metadata;
        this.name = name;
        this.origin = origin;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                MeasurementServiceImpl service = owner;
                service.appManager.ensureInitialized();
                EventQueueManager ui = service.appManager;
                // The storage result is returned directly as the callable's value.
                return ui.getStorage().findEntries(metadata.appId, name, origin);
            }
            default: {
                MeasurementServiceImpl service = owner;
                service.appManager.ensureInitialized();
                EventQueueManager ui = service.appManager;
                return ui.getStorage().findRecords(metadata.appId, name, origin);
            }
        }
    }
}
