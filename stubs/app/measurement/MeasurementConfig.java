// Stand-in for the engine's config (MeasurementApp.config) (play-services-measurement internals, not served): flag values per app, overridable, and the default-param limit.
package app.measurement;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementConfig {
    public final Map<String, Boolean> overrides = new HashMap<>();

    public boolean getBoolean(String appId, FeatureFlags flag) {
        Boolean value = overrides.get(flag.name);
        return value != null ? value : flag.defaultValue;
    }

    public int getMaxParams() {
        return 100;
    }
}
