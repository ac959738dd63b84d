// Stand-in for the analytics engine's root object (play-services-measurement internals, not served): holds its components and the checks run on them.
package app.measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class MeasurementApp {
    public final Context context;
    public final MeasurementConfig config = new MeasurementConfig();
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public final Scheduler scheduler = new Scheduler();
    public final Logger logger = new Logger();
    public final PropertyValidator propertyValidator = new PropertyValidator();
    public final PreferenceLogger preferences = new PreferenceLogger();
    public final LogFormatter logFormatter = new LogFormatter();
    public final ScreenTracker screenTracker = new ScreenTracker();
    public final Object clock = new Object();
    public final EventProcessor eventProcessor;
    public boolean enabled = true;
    private MeasurementClient client;

    public MeasurementApp(Context context) {
        this.context = context;
        this.eventProcessor = new EventProcessor(this);
    }

    public MeasurementClient getClient() {
        if (client == null) {
            client = new MeasurementClient(this);
        }
        return client;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Only a null component throws here; the engine's check also throws when a created component
     * is not yet initialized.
     */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkNotNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkActive(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
