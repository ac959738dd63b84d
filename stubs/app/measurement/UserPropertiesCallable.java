// Stand-in for the engine's user-property loader (play-services-measurement internals, not served): all stored properties of the metadata's app.
package app.measurement;

import java.util.List;
import java.util.concurrent.Callable;

public final class UserPropertiesCallable implements Callable<List<RawUserProperty>> {
    public final MeasurementServiceImpl service;
    public final AppMetadata metadata;

    public UserPropertiesCallable(MeasurementServiceImpl service, AppMetadata metadata) {
        this.service = service;
        this.metadata = metadata;
    }

    @Override
    public List<RawUserProperty> call() {
        service.manager.prepare();
        return service.manager.getStorage().findEntries(metadata.appId, null, null);
    }
}
