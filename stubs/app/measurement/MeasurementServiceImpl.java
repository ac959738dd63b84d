// Stand-in for play-services-measurement's service-side IMeasurementService implementation (not
// served): routes each call to the first commit's tasks (DispatchTask, ServiceTask, EventTask,
// QueryCallable) over the stand-in engine, whose scheduler runs work in order on its worker thread.
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import app.task.DispatchTask;
import app.task.ServiceTask;

public class MeasurementServiceImpl extends MeasurementServiceStub {
    public final AppMeasurementManager manager;
    public final EventQueueManager appManager;

    public MeasurementServiceImpl(AppMeasurementManager manager) {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
        this.manager = manager;
        this.appManager = manager;
    }

    /**
     * Only an empty app id is refused, and allowOtherUid is ignored; the engine's service also
     * checks the Binder caller's uid against the package.
     */
    public void verifyCaller(String appId, boolean allowOtherUid) {
        if (TextUtils.isEmpty(appId)) {
            throw new SecurityException("Measurement Service called without app package");
        }
    }

    public void enqueue(Runnable runnable) {
        manager.getScheduler().post(runnable);
    }

    public void checkAppMetadata(AppMetadata appMetadata) {
        Preconditions.checkNotNull(appMetadata);
        verifyCaller(appMetadata.appId, false);
    }

    @Override
    public void logEvent(EventParcel eventParcel, AppMetadata appMetadata) {
        Preconditions.checkNotNull(eventParcel);
        checkAppMetadata(appMetadata);
        enqueue(new DispatchTask(this, eventParcel, appMetadata, 4));
    }

    @Override
    public void setUserProperty(UserProperty userProperty, AppMetadata appMetadata) {
        Preconditions.checkNotNull(userProperty);
        checkAppMetadata(appMetadata);
        enqueue(new ServiceTask(this, userProperty, appMetadata, 2));
    }

    @Override
    public void clearStoredData(AppMetadata appMetadata) {
        checkAppMetadata(appMetadata);
        enqueue(() -> manager.getStorage().clear(appMetadata.appId));
    }

    @Override
    public void resetData(AppMetadata appMetadata) {
        checkAppMetadata(appMetadata);
        enqueue(new EventTask(this, appMetadata, 0));
    }

    @Override
    public void endSession(AppMetadata appMetadata) {
        checkAppMetadata(appMetadata);
        enqueue(new EventTask(this, appMetadata, 2));
    }

    @Override
    public void uploadBatch(AppMetadata appMetadata) {
        checkAppMetadata(appMetadata);
        enqueue(new EventTask(this, appMetadata, 2));
    }

    @Override
    public void recordTimedEvent(long timestamp, String name, String value, String label) {
        enqueue(new DispatchTask(this, name, value, label, timestamp));
    }

    @Override
    public void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata) {
        checkAppMetadata(appMetadata);
        enqueue(new DispatchTask(this, appMetadata, bundle));
    }

    @Override
    public void setConditionalUserProperty(ConditionalRecord conditionalRecord, AppMetadata appMetadata) {
        Preconditions.checkNotNull(conditionalRecord);
        checkAppMetadata(appMetadata);
        enqueue(new DispatchTask(this, new ConditionalRecord(conditionalRecord), appMetadata, 3));
    }

    @Override
    public String getAppInstanceId(AppMetadata appMetadata) {
        checkAppMetadata(appMetadata);
        return manager.getAppInstanceId(appMetadata.appId);
    }

    /**
     * Returns the UTF-8 bytes of the parcel's toString, whereas the engine builds the serialized
     * event through its own processing.
     */
    @Override
    public byte[] getSerializedEvent(EventParcel eventParcel, String appId) {
        verifyCaller(appId, true);
        return eventParcel.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public List<UserProperty> getUserProperties(String name, String origin, boolean includeInternal, AppMetadata appMetadata) {
        checkAppMetadata(appMetadata);
        return toUserProperties(query(new QueryCallable(this, appMetadata, name, origin, 0), appMetadata.appId), includeInternal);
    }

    @Override
    public List<UserProperty> getUserPropertiesFiltered(String appId, String origin, String name, boolean includeInternal) {
        return toUserProperties(query(() -> manager.getStorage().findEntries(appId, name, origin), appId), includeInternal);
    }

    @Override
    public List<ConditionalRecord> getConditionalUserProperties(String appId, String origin, String name) {
        return (List<ConditionalRecord>) query(() -> manager.getStorage().findRecords(appId, name, origin), appId);
    }

    @Override
    public List<ConditionalRecord> getConditionalUserPropertiesForApp(String name, String origin, AppMetadata appMetadata) {
        checkAppMetadata(appMetadata);
        return (List<ConditionalRecord>) query(new QueryCallable(this, appMetadata, name, origin, 1), appMetadata.appId);
    }

    private Object query(Callable callable, String appId) {
        try {
            return manager.getScheduler().submit(callable).get();
        } catch (InterruptedException | ExecutionException e) {
            manager.getLogger().error.log("Failed to query. appId", Logger.wrapAppId(appId), e);
            return new ArrayList<>();
        }
    }

    private static List<UserProperty> toUserProperties(Object rows, boolean includeInternal) {
        List<UserProperty> properties = new ArrayList<>();
        for (RawUserProperty row : (List<RawUserProperty>) rows) {
            if (includeInternal || !PropertyValidator.isInternalName(row.name)) {
                properties.add(new UserProperty(row));
            }
        }
        return properties;
    }
}
