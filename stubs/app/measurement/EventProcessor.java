// Stand-in for the engine's client-side event front end (play-services-measurement internals, not served): logs events through the engine and keeps the measurement switch.
package app.measurement;

import android.os.Bundle;

public class EventProcessor extends ComponentBase {
    /** Error-event callback handed to PropertyValidator.logEvent. */
    public Object handler;
    public Boolean measurementEnabled;
    public AppMeasurementManager manager;
    public String appId;

    public EventProcessor(MeasurementApp app) {
        super(app);
    }

    public PropertyValidator getValidator() {
        return app.propertyValidator;
    }

    public Logger getLogger() {
        return app.logger;
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        measurementEnabled = enabled;
    }

    public void logEvent(String origin, String name, Bundle params) {
        if (manager == null || appId == null) {
            getLogger().verbose.log(name, "No engine attached; event dropped");
            return;
        }
        manager.processEventForApp(getValidator().createEvent(appId, name, params, origin, System.currentTimeMillis(), false, false), appId);
    }
}
