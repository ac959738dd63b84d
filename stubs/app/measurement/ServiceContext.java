// Stand-in for the engine's service helper (play-services-measurement internals, not served): the hosting Service and its logger.
package app.measurement;

import android.app.Service;

public class ServiceContext {
    public final Service service;
    public final Logger logger;

    public ServiceContext(Service service, Logger logger) {
        this.service = service;
        this.logger = logger;
    }

    public Logger getLogger() {
        return logger;
    }
}
