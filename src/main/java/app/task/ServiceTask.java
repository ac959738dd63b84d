/*
 * Packs one deferred measurement or lifecycle job into a Runnable. A constructor stores a type
 * code and up to three untyped arguments, and run() casts them back for the chosen job. The jobs
 * are: replay lifecycle callbacks for a callback added late to a support fragment, process an
 * event for an app, save or remove a user property, fetch the app instance id into a shared
 * AtomicReference and wake a thread waiting on it, or report a finished upload job. Callers must
 * put the expected types in each slot, since a mismatch fails with ClassCastException only when
 * run() executes.
 */
package app.task;

import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.q3_2;

import java.util.concurrent.atomic.AtomicReference;

import app.measurement.AppMeasurementManager;
import app.measurement.AppMetadata;
import app.measurement.EventParcel;
import app.measurement.FeatureFlags;
import app.measurement.Logger;
import app.measurement.MeasurementApp;
import app.measurement.MeasurementClient;
import app.measurement.MeasurementService;
import app.measurement.MeasurementServiceImpl;
import app.measurement.ServiceCallbacks;
import app.measurement.ServiceContext;
import app.measurement.UserProperty;

public final class ServiceTask implements Runnable {

    // Selects which of the tasks below run() performs.
    public final int type;

    /**
     * Untyped arguments read according to type. Type 3, for example, expects the client in first,
     * the AtomicReference result holder in second and the AppMetadata in third.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ServiceTask(Object first, Object second, Object third, int type) {
        this.type = type;

        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SupportLifecycleFragment lifecycleFragment = ((SupportLifecycleFragment) this.first);
                LifecycleCallback lifecycleCallback = ((LifecycleCallback) this.second);

                // Replays missed steps up to onStop to match the fragment's state. No branch here
                // calls onDestroy, so a state of 5 ends with onStop.
                if (lifecycleFragment.state > 0) {
                    Bundle bundle = lifecycleFragment.savedState;
                    lifecycleCallback.onCreate((bundle != null) ? bundle.getBundle((String) this.third) : null);
                }
                if (lifecycleFragment.state >= 2)
                    lifecycleCallback.onStart();

                if (lifecycleFragment.state >= 3)
                    lifecycleCallback.onResume();

                if (lifecycleFragment.state >= 4)
                    lifecycleCallback.onStop();

                break;

            // prepare() comes before processEventForApp so the manager is ready; the app id in
            // third selects which app the event is processed for.
            case 1:
                ((MeasurementServiceImpl) this.first).manager.prepare();
                ((MeasurementServiceImpl) this.first).manager.processEventForApp((EventParcel) this.second, (String) this.third);
                break;

            case 2:
                MeasurementServiceImpl measurementServiceImpl = ((MeasurementServiceImpl) this.first);
                measurementServiceImpl.manager.prepare();

                UserProperty userAttribute = ((UserProperty) this.second);
                // A null value means delete: the user property is removed, otherwise it is saved,
                // both with the metadata in third.
                if (userAttribute.getValue() == null) {
                    AppMeasurementManager removingManager = measurementServiceImpl.manager;
                    AppMetadata removingMetadata = (AppMetadata) this.third;
                    removingManager.removeUserProperty(userAttribute, removingMetadata);
                } else {
                    AppMeasurementManager savingManager = measurementServiceImpl.manager;
                    AppMetadata savingMetadata = (AppMetadata) this.third;
                    savingManager.saveUserProperty(userAttribute, savingMetadata);
                }
                break;

            case 3:
                MeasurementApp measurementApp;
                // The result holder is both the lock and the signal. The id is stored while
                // holding its monitor, and the finally block calls notify on every exit, including
                // the early return and the RemoteException path, so one thread waiting on the same
                // reference is woken.
                synchronized (((AtomicReference) this.second)) {
                    try {
                        q3_2.a();

                        measurementApp = (MeasurementApp) ((MeasurementClient) this.first).app;
                        if (measurementApp.config.getBoolean(null, FeatureFlags.consentCheck) && !((MeasurementClient) this.first).getPreferences().getConsent().isAnalyticsStorageGranted()) {
                            ((MeasurementClient) this.first).getLogger().info.log("Analytics storage consent denied; will not get app instance id");
                            ((MeasurementClient) this.first).getIdentityStore().setCachedAppInstanceId(null);
                            ((MeasurementClient) this.first).getPreferences().appInstanceId.set(null);
                            ((AtomicReference) this.second).set(null);
                        } else {
                            MeasurementService measurementService = ((MeasurementClient) this.first).service;
                            // With no service, the holder keeps whatever value it had before this
                            // run.
                            if (measurementService == null) {
                                ((MeasurementClient) this.first).getLogger().error.log("Failed to get app instance id");
                                return;
                            } else {
                                ((AtomicReference) this.second)
                                        .set(measurementService.getAppInstanceId((AppMetadata) this.third));

                                // A non-null id is cached and persisted; a null id stays in the
                                // holder but is not cached.
                                AtomicReference atomicReference = (AtomicReference) this.second;
                                String instanceId = (String) atomicReference.get();

                                if (instanceId != null) {
                                    ((MeasurementClient) this.first).getIdentityStore().setCachedAppInstanceId(instanceId);
                                    ((MeasurementClient) this.first).getPreferences().appInstanceId.set(instanceId);
                                }

                                ((MeasurementClient) this.first).onServiceCallComplete();
                                break;
                            }
                        }
                    } catch (RemoteException remoteException) {
                        ((MeasurementClient) this.first).getLogger().error.logValue(remoteException, "Failed to get app instance id");
                        break;
                    } finally {
                        ((AtomicReference) this.second).notify();
                    }
                }
                break;

            // Any type other than 0 to 3, including the 4 set by the constructor below, logs that
            // the upload request was handled. It then tells the job service that the job with the
            // parameters in first is finished.
            default:
                ServiceContext serviceContext = (ServiceContext) this.second;
                Logger logger = (Logger) this.third;

                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((ServiceCallbacks) serviceContext.service).onJobFinished((JobParameters) this.first);

                break;
        }
    }

    /**
     * Places the job parameters in first, the service context in second and the logger in third,
     * the slots the default branch reads.
     */
    public ServiceTask(ServiceContext serviceContext, Logger logger, JobParameters parameters) {
        this.type = 4;

        this.second = serviceContext;
        this.third = logger;
        this.first = parameters;
    }
}
