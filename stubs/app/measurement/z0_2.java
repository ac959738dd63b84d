// Stand-in for the engine's client event logger as TaskHandler names it (play-services-measurement internals, not served): z(origin, name, params).
package app.measurement;

import android.os.Bundle;

public class z0_2 {
    public final EventProcessor processor;

    public z0_2(EventProcessor processor) {
        this.processor = processor;
    }

    public void z(String origin, String name, Bundle params) {
        processor.logEvent(origin, name, params);
    }
}
