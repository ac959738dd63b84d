// Stand-in for the engine's client side of the measurement service connection (play-services-measurement internals, not served).
package app.measurement;

import com.google.android.gms.internal.measurement.c5;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts wait in queue until service is set; drainQueue copies and clears the queue before running
 * it, so posts made meanwhile wait for the next drain. getAppMetadata ignores its flag, and reset,
 * ensureStarted, initializeService and onServiceCallComplete have empty bodies.
 */
public class MeasurementClient {
    public final Object app;
    public MeasurementService service;
    public final List<Runnable> queue = new ArrayList<>();
    public final IdentityStore identityStore = new IdentityStore();
    public final ResultSender resultSender = new ResultSender();
    public AppMetadata appMetadata;

    public MeasurementClient(MeasurementApp app) {
        this.app = app;
    }

    private MeasurementApp app() {
        return (MeasurementApp) app;
    }

    public void reset() {
    }

    public void ensureStarted() {
    }

    public AppMetadata getAppMetadata(boolean forLogging) {
        return appMetadata;
    }

    /** Runs at once when connected, else queues until the service connects. */
    public void post(Runnable runnable) {
        if (isConnected()) {
            runnable.run();
        } else {
            queue.add(runnable);
        }
    }

    public boolean isConnected() {
        return service != null;
    }

    public Logger getLogger() {
        return app().logger;
    }

    public void initializeService() {
    }

    public void drainQueue() {
        List<Runnable> pending = new ArrayList<>(queue);
        queue.clear();
        for (Runnable runnable : pending) {
            runnable.run();
        }
    }

    public void unbind() {
        service = null;
    }

    public PreferenceLogger getPreferences() {
        return app().preferences;
    }

    public IdentityStore getIdentityStore() {
        return identityStore;
    }

    public void onServiceCallComplete() {
    }

    public ResultSender getResultSender() {
        return resultSender;
    }

    public static final class IdentityStore {
        public String cachedAppInstanceId;

        public void setCachedAppInstanceId(String appInstanceId) {
            cachedAppInstanceId = appInstanceId;
        }
    }

    public static final class ResultSender {
        public void sendResult(String result, c5 receiver) {
            receiver.a(result);
        }
    }
}
