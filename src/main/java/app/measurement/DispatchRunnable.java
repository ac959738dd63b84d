/*
 * Runs one of several measurement actions, chosen by kind, and casts payload and target to the
 * types that kind expects. Kind 0 fires a scheduled status off the main thread. Kind 1 adds or
 * updates a conditional record, kind 2 stores default event parameters and kind 3 switches
 * measurement on or off. Kinds 4 and 5 handle service connect and disconnect, and any other kind
 * queues a runnable on the event queue manager. A kind paired with the wrong payload or target
 * types makes run throw ClassCastException.
 */
package app.measurement;

import android.content.ComponentName;
import android.os.Bundle;

import app.task.DispatchTask;
import com.google.android.gms.internal.measurement.b4_2;

import java.util.ArrayList;
import java.util.TreeSet;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Takes a target typed as MeasurementContext, which is what kind 0 casts it to.
     */
    public DispatchRunnable(int kind, Object payload, MeasurementContext target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Sets the same fields in a different argument order: the first argument becomes payload and
     * the third becomes target.
     */
    public DispatchRunnable(Object handlerOrState, int outerKind, Object capturedConfig) {
        this.kind = outerKind;
        this.payload = handlerOrState;
        this.target = capturedConfig;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MeasurementContext owner = (MeasurementContext) target;
                owner.assertInitialized();
                // On the main thread this same runnable is reposted to the context's scheduler, so
                // the status is only handled off the main thread.
                if (ThreadUtils.isMainThread()) {
                    owner.getScheduler().post(this);
                    return;
                }
                MeasurementStatus status = (MeasurementStatus) payload;
                // A zero start time means nothing is scheduled. The time is cleared before firing,
                // so a repeat run does nothing. Example: startTime 5000 gives wasScheduled true,
                // is set to 0 and fires; a second run sees 0 and returns.
                boolean wasScheduled = status.startTime != 0;
                status.startTime = 0L;
                if (!wasScheduled) {
                    return;
                }
                status.fire();
                return;
            }
            case 1: {
                MeasurementServiceImpl service = (MeasurementServiceImpl) payload;
                EventQueueManager ui = service.appManager;
                ui.ensureInitialized();
                ConditionalRecord record = (ConditionalRecord) target;
                Object value = record.property.getValue();
                EventQueueManager appManager = service.appManager;
                AppMetadata metadata;
                // A null property value leads to adding the record, and any other value to
                // updating it. Neither happens when no metadata is found for the record's package.
                if (value == null) {
                    appManager.getClass();
                    metadata = appManager.findAppMetadata(record.packageName);
                    if (metadata != null) {
                        appManager.addRecord(record, metadata);
                    }
                    return;
                }
                appManager.getClass();
                metadata = appManager.findAppMetadata(record.packageName);
                if (metadata != null) {
                    appManager.updateRecord(record, metadata);
                }
                return;
            }
            case 2: {
                EventProcessor processor = (EventProcessor) target;
                processor.getClass();
                b4_2.a();
                MeasurementApp app = processor.app;
                if (!app.config.getBoolean(null, FeatureFlags.DEFAULT_PARAMS)) {
                    return;
                }
                Bundle bundleCopy = (Bundle) payload;
                if (bundleCopy != null) {
                    PreferenceLogger prefs = processor.getPreferenceLogger();
                    Bundle incoming = prefs.defaultParams.get();
                    for (String key : bundleCopy.keySet()) {
                        Object value = bundleCopy.get(key);
                        // Only String, Long, Double or null values pass. Any other type is logged
                        // and skipped, with an extra validator event when isBadValueType flags it.
                        if (value != null && !(value instanceof String) && !(value instanceof Long)
                                && !(value instanceof Double)) {
                            processor.getValidator();
                            if (PropertyValidator.isBadValueType(value)) {
                                processor.getValidator().logEvent(processor.handler, null, 27, null, null, 0);
                            }
                            processor.getLogger().invalidParam.log("Invalid default event parameter type. Name, value",
                                    key, value);
                            continue;
                        }
                        if (PropertyValidator.isReservedName(key)) {
                            processor.getLogger().invalidParam.log(key, "Invalid default event parameter name. Name");
                            continue;
                        }
                        // A null value deletes that key from the stored defaults instead of
                        // storing null.
                        if (value == null) {
                            incoming.remove(key);
                            continue;
                        }
                        if (processor.getValidator().isValidParam("param", key, 100, value)) {
                            processor.getValidator().putParam(incoming, key, value);
                        }
                    }
                    processor.getValidator();
                    // Keys beyond the limit are dropped in sorted order. Example: limit 2 and keys
                    // c, a, b keeps a and b and removes c. Looping over a TreeSet copy lets keys
                    // be removed from incoming without disturbing the iteration.
                    int maxParams = app.config.getMaxParams();
                    if (incoming.size() > maxParams) {
                        int index = 0;
                        for (String key : new TreeSet<>(incoming.keySet())) {
                            index++;
                            if (index > maxParams) {
                                incoming.remove(key);
                            }
                        }
                        processor.getValidator().logEvent(processor.handler, null, 26, null, null, 0);
                        processor.getLogger().invalidParam.log("Too many default event parameters set. Discarding beyond event parameter limit");
                    }
                    // The merged bundle is saved first and then sent to the client, together with
                    // its current app metadata, as a kind 7 dispatch task.
                    processor.getPreferenceLogger().defaultParams.set(incoming);
                    MeasurementClient client = app.getClient();
                    client.reset();
                    client.ensureStarted();
                    AppMetadata metadata = client.getAppMetadata(false);
                    client.post(new DispatchTask(client, incoming, metadata, 7));
                    return;
                }
                // A null payload replaces the stored defaults with an empty processor.
                PreferenceLogger prefs = processor.getPreferenceLogger();
                Bundle emptyBundle = new Bundle();
                prefs.defaultParams.set(emptyBundle);
                return;
            }
            case 3: {
                EventProcessor processor = (EventProcessor) payload;
                // Target is the Boolean enabled value; the second argument is always passed as
                // true.
                processor.setMeasurementEnabled((Boolean) target, true);
                return;
            }
            case 4: {
                ServiceConnectionHolder holder = (ServiceConnectionHolder) payload;
                // Locking the holder makes the connecting flag and the service swap change
                // together. A client that is already connected keeps its current service.
                synchronized (holder) {
                    holder.connecting = false;
                    if (!holder.client.isConnected()) {
                        holder.client.getLogger().info.log("Connected to service");
                        MeasurementClient api = holder.client;
                        MeasurementService service = (MeasurementService) target;
                        // After reset, the new service is installed and initialized before the
                        // queue is drained, so queued calls run against a prepared service.
                        api.reset();
                        api.service = service;
                        api.initializeService();
                        api.drainQueue();
                    }
                    return;
                }
            }
            case 5: {
                ServiceConnectionHolder holder = (ServiceConnectionHolder) payload;
                MeasurementClient api = holder.client;
                api.reset();
                // Acts only when a service is attached, so a repeated disconnect neither logs nor
                // unbinds again.
                if (api.service != null) {
                    api.service = null;
                    ComponentName componentName = (ComponentName) target;
                    api.getLogger().info.log(componentName, "Disconnected from device MeasurementService");
                    api.reset();
                    api.unbind();
                }
                return;
            }
            default: {
                EventQueueManager measurementImpl = (EventQueueManager) target;
                measurementImpl.ensureInitialized();
                measurementImpl.ensureReady();
                // Queue the runnable, then try to run the pending work.
                if (measurementImpl.pendingTasks == null) {
                    measurementImpl.pendingTasks = new ArrayList<>();
                }
                measurementImpl.pendingTasks.add((Runnable) payload);
                measurementImpl.flushPending();
                return;
            }
        }
    }
}
