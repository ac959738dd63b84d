/*
 * Packs one deferred job into a Runnable. A constructor stores a type code and up to three untyped
 * arguments, and run() casts those arguments back and performs the job that the code selects. The
 * jobs are: replay lifecycle callbacks for a callback added late, read the install referrer and
 * log a campaign event, store validated default event parameters in the database, save or remove a
 * conditional property, process an event, update the current screen, fetch the app instance id,
 * forward default event parameters to the service, or log an error event. Each branch assumes the
 * caller put the right types in the right slots; a mismatch fails with ClassCastException when
 * run() executes.
 */
package app.task;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.c5;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.x0_2;

import java.util.Iterator;

import app.measurement.AppLogKey;
import app.measurement.AppMeasurementManager;
import app.measurement.AppMetadata;
import app.measurement.ConditionalRecord;
import app.measurement.EventParcel;
import app.measurement.EventProcessor;
import app.measurement.ExtendedBundle;
import app.measurement.FeatureFlags;
import app.measurement.InstallReferrerClient;
import app.measurement.InstallReferrerConnection;
import app.measurement.LogFormatter;
import app.measurement.Logger;
import app.measurement.ManagerComponent;
import app.measurement.MeasurementApp;
import app.measurement.MeasurementClient;
import app.measurement.MeasurementDatabase;
import app.measurement.MeasurementService;
import app.measurement.MeasurementServiceImpl;
import app.measurement.PreferenceLogger;
import app.measurement.PropertyValidator;
import app.measurement.ProtoConverter;
import app.measurement.Scheduler;
import app.measurement.ScreenTracker;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.stats.ConnectionTracker;

public final class DispatchTask implements Runnable {

    // Selects which of the tasks below run() performs.
    public final int type;

    /**
     * Untyped arguments whose meaning depends on type. For example, type 2 reads the parameter
     * Bundle from first, the MeasurementServiceImpl from second and the AppMetadata from third,
     * while type 0 reads the fragment, the callback and its tag.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor for callers that pick the type directly. The three convenience
     * constructors below fix type to 2, 5 or 8 and place their arguments in the slots those
     * branches read.
     */
    public DispatchTask(Object first, Object second, Object third, int type) {
        this.type = type;

        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Type codes 0 through 7 have their own case. Any other code, including the 8 set by the
        // ManagerComponent constructor, runs the default branch.
        switch (this.type) {
            case 0:
                LifecycleFragment lifecycleFragment = ((LifecycleFragment) this.first);
                LifecycleCallback lifecycleCallback = ((LifecycleCallback) this.second);

                // Replays the lifecycle steps a callback missed because it was added after the
                // fragment had already advanced. State 4 (stopped) replays onCreate, onStart,
                // onResume and then onStop, so the callback ends in the same state as the
                // fragment. State 5 (destroyed) adds onDestroy.
                if (lifecycleFragment.state > 0) {
                    // The saved state holds one nested Bundle per callback tag, so this picks out
                    // the callback's own entry by the tag in third. With no saved state, onCreate
                    // gets null.
                    Bundle bundle = lifecycleFragment.savedState;
                    lifecycleCallback.onCreate((bundle != null) ? bundle.getBundle((String) this.third) : null);
                }
                if (lifecycleFragment.state >= 2)
                    lifecycleCallback.onStart();

                if (lifecycleFragment.state >= 3)
                    lifecycleCallback.onResume();

                if (lifecycleFragment.state >= 4)
                    lifecycleCallback.onStop();

                if (lifecycleFragment.state >= 5)
                    lifecycleCallback.onDestroy();

                break;

            // Queries a bound install referrer service on the worker thread, checks the answer and
            // logs at most one "_cmp" campaign event per install timestamp. The connection in
            // third is unbound on every path, including the early return for a missing click
            // timestamp.
            case 1:
                InstallReferrerConnection connection = (InstallReferrerConnection) this.first;
                InstallReferrerClient referrerClient = connection.client;
                MeasurementApp app = referrerClient.app;
                Scheduler scheduler = app.scheduler;
                MeasurementApp.checkInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                x0_2 referrerService = (x0_2) this.second;

                Bundle referrerResponse = null;
                Logger logger = app.logger;

                // The request names the package whose referrer is wanted. A null response or any
                // exception is only logged; referrerResponse stays null, so the code skips
                // straight to unbinding.
                Bundle request = new Bundle();
                request.putString("package_name", connection.packageName);
                try {
                    Bundle response = referrerService.g(request);
                    if (response == null) {
                        MeasurementApp.checkInitialized(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    } else {
                        referrerResponse = response;
                    }
                } catch (Exception exception) {
                    MeasurementApp.checkInitialized(logger);
                    String message = exception.getMessage();
                    logger.error.logValue(message, "Exception occurred while retrieving the Install Referrer");
                }

                MeasurementApp referrerApp = referrerClient.app;
                Scheduler referrerScheduler = referrerApp.scheduler;
                MeasurementApp.checkInitialized(referrerScheduler);
                referrerScheduler.checkOnWorkerThread();

                if (referrerResponse != null) {
                    // The service reports seconds, and multiplying by 1000 gives milliseconds, so
                    // 5 becomes 5000. A missing key defaults to 0, which is treated as absent and
                    // only logged as a warning.
                    long installBegin = referrerResponse.getLong("install_begin_timestamp_seconds", 0L) * 1000L;
                    Logger referrerLogger = referrerApp.logger;

                    if (installBegin == 0L) {
                        MeasurementApp.checkInitialized(referrerLogger);
                        referrerLogger.warning.log("Service response is missing Install Referrer install timestamp");
                    } else {
                        String string = referrerResponse.getString("install_referrer");
                        if (string != null && !string.isEmpty()) {
                            MeasurementApp.checkInitialized(referrerLogger);
                            referrerLogger.verbose.logValue(string, "InstallReferrer API result");
                            PropertyValidator propertyValidator = referrerApp.propertyValidator;
                            MeasurementApp.checkNotNull(propertyValidator);

                            // Prefixing "?" makes the referrer parse as a URI query string, so
                            // "a=1&b=2" becomes "?a=1&b=2" before the campaign parameters are
                            // pulled from it.
                            String str = "?";
                            if (string.length() != 0) {
                                str = str.concat(string);
                            } else {
                                str = new String(str);
                            }

                            Bundle campaign = propertyValidator.parseCampaignParams(Uri.parse(str));
                            if (campaign == null) {
                                MeasurementApp.checkInitialized(referrerLogger);
                                referrerLogger.error.log("No campaign params defined in Install Referrer result");
                            } else {
                                String medium = campaign.getString("medium");
                                // Only a paid medium needs a click timestamp: any non-null value
                                // other than "(not set)" or "organic", compared
                                // case-insensitively. Organic or unset campaigns are logged
                                // without one.
                                if (medium != null && !"(not set)".equalsIgnoreCase(medium) && !"organic".equalsIgnoreCase(medium)) {
                                    long clickTimestamp = referrerResponse.getLong("referrer_click_timestamp_seconds", 0L) * 1000L;
                                    // A paid campaign without a click time is dropped entirely.
                                    // The connection is unbound here because the return skips the
                                    // unbind at the end of the case.
                                    if (clickTimestamp == 0L) {
                                        MeasurementApp.checkInitialized(referrerLogger);
                                        referrerLogger.error.log("Install Referrer is missing click timestamp for ad campaign");
                                        InstallReferrerConnection pendingConnection = (InstallReferrerConnection) this.third;
                                        ConnectionTracker.getInstance().unbindService(referrerApp.context, pendingConnection);
                                        return;
                                    }
                                    campaign.putLong("click_timestamp", clickTimestamp);
                                }

                                PreferenceLogger preferenceLogger = referrerApp.preferences;
                                MeasurementApp.checkNotNull(preferenceLogger);

                                // The stored timestamp works as a once-only marker: if this
                                // install time was already recorded, the campaign is not logged
                                // again.
                                if (installBegin == preferenceLogger.referrerTimestamp.get()) {
                                    MeasurementApp.checkInitialized(referrerLogger);
                                    referrerLogger.verbose.log("Install Referrer campaign has already been logged");
                                } else {
                                    G3_2 flags = ((G3_2) D3_2.d.b());
                                    flags.getClass();

                                    // With the feature flag off, logging goes ahead
                                    // unconditionally; with it on, the app must also be enabled.
                                    if (!referrerApp.config.getBoolean(null, FeatureFlags.installReferrerCheck) || referrerApp.isEnabled()) {
                                        MeasurementApp.checkNotNull(preferenceLogger);
                                        // The install time is written before the event is logged.
                                        // A later run with the same response then meets the check
                                        // above and does not log a second campaign.
                                        preferenceLogger.referrerTimestamp.set(installBegin);

                                        MeasurementApp.checkInitialized(referrerLogger);
                                        referrerLogger.verbose.logValue("referrer API", "Logging Install Referrer campaign from sdk with ");
                                        // The "_cis" tag records where the campaign came from;
                                        // case 4 matches this same "referrer API" value.
                                        campaign.putString("_cis", "referrer API");

                                        EventProcessor eventProcessor = referrerApp.eventProcessor;
                                        MeasurementApp.checkActive(eventProcessor);
                                        eventProcessor.logEvent("auto", "_cmp", campaign);
                                    }
                                }
                            }
                        } else {
                            MeasurementApp.checkInitialized(referrerLogger);
                            referrerLogger.error.log("No referrer defined in Install Referrer response");
                        }
                    }
                }

                InstallReferrerConnection finishedConnection = (InstallReferrerConnection) this.third;
                ConnectionTracker tracker = ConnectionTracker.getInstance();
                Context context = referrerApp.context;
                tracker.unbindService(context, finishedConnection);
                break;

            // Validates the caller's default event parameters, serializes them and stores them in
            // the default_event_params table keyed by app_id.
            case 2:
                MeasurementDatabase database = ((MeasurementServiceImpl) this.second).manager.getDatabase();
                String appId = ((AppMetadata) this.third).appId;

                // Database work must run on the worker thread after initialization. An empty app
                // id fails the precondition before anything is written.
                database.checkOnWorkerThread();
                database.verifyInitialized();
                Preconditions.checkNotEmpty(appId);
                Preconditions.checkNotEmpty("dep");
                TextUtils.isEmpty("");

                Bundle params = ((Bundle) this.first);
                ExtendedBundle extendedBundle;

                // A null or empty Bundle still stores a row, holding an empty parameter list.
                if (params != null && !params.isEmpty()) {
                    // Validation works on a copy, so removing entries or rewriting values leaves
                    // the caller's Bundle as it was.
                    Bundle paramsCopy = new Bundle(params);
                    Iterator iterator = paramsCopy.keySet().iterator();

                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();

                        MeasurementApp paramApp = (MeasurementApp) database.app;
                        // Entries with a null name, or whose value validateParamValue turns into
                        // null, are removed through the iterator so the loop can go on over the
                        // remaining keys.
                        if (key == null) {
                            Logger nameLogger = paramApp.logger;
                            MeasurementApp.checkInitialized(nameLogger);
                            nameLogger.error.log("Param name can't be null");
                            iterator.remove();
                        } else {
                            PropertyValidator validator = paramApp.propertyValidator;
                            MeasurementApp.checkNotNull(validator);
                            Object obj = paramsCopy.get(key);
                            Object value = validator.validateParamValue(obj, key);

                            if (value == null) {
                                Logger valueLogger = paramApp.logger;
                                MeasurementApp.checkInitialized(valueLogger);
                                LogFormatter formatter = paramApp.logFormatter;
                                MeasurementApp.checkNotNull(formatter);
                                String paramName = formatter.formatParamName(key);
                                valueLogger.warning.logValue(paramName, "Param value can't be null");
                                iterator.remove();
                            } else {
                                PropertyValidator putter = paramApp.propertyValidator;
                                MeasurementApp.checkNotNull(putter);
                                // A valid value is written back under the same key, so the stored
                                // value is the validated form rather than the original.
                                putter.putParam(paramsCopy, key, value);
                            }
                        }
                    }

                    extendedBundle = new ExtendedBundle(paramsCopy);
                } else {
                    extendedBundle = new ExtendedBundle(new Bundle());
                }
                ProtoConverter converter = database.getProtoConverter();
                a0_2.a_2 builder = a0_2.K();
                if (builder.e) {
                    builder.o();
                    builder.e = false;
                }
                a0_2.C(0L, builder.d);

                BaseBundle baseBundle = extendedBundle.bundle;
                // Each surviving key becomes one parameter entry in the serialized record, and the
                // converter chooses how its value is stored.
                for (String paramKey : baseBundle.keySet()) {
                    c0_2.a_2 param = c0_2.O();
                    param.t(paramKey);
                    Object paramValue = baseBundle.get(paramKey);
                    converter.setParamValue(param, paramValue);

                    builder.u(param);
                }

                // The byte length is logged only as a size; the bytes themselves go into the
                // parameters column.
                byte[] bytes = ((a0_2) builder.q()).e();
                Logger databaseLogger = database.getLogger();
                String formattedAppId = database.getLogFormatter().formatAppId(appId);
                Integer integer = bytes.length;
                databaseLogger.verbose.logValues("Saving default event parameters, appId, data size", formattedAppId, integer);

                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", bytes);

                try {
                    // With CONFLICT_REPLACE a conflicting
                    // row is replaced. A -1 return or an SQLiteException is logged and not
                    // rethrown.
                    if (database.getWritableDatabase().insertWithOnConflict("default_event_params", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                        Logger insertLogger = database.getLogger();
                        AppLogKey appLogKey = Logger.wrapAppId(appId);
                        insertLogger.error.logValue(appLogKey, "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException sQLiteException) {
                    Logger errorLogger = database.getLogger();
                    AppLogKey errorKey = Logger.wrapAppId(appId);
                    errorLogger.error.logValues("Error storing default event parameters. appId", errorKey, sQLiteException);
                }
                break;

            // Saves a conditional property when its property value is present and removes it when
            // the value is null. prepare() runs first so the manager is ready before either call.
            case 3:
                MeasurementServiceImpl measurementServiceImpl = ((MeasurementServiceImpl) this.first);
                measurementServiceImpl.manager.prepare();

                ConditionalRecord conditionalRecord = ((ConditionalRecord) this.second);
                if (conditionalRecord.property.getValue() == null) {
                    AppMeasurementManager removingManager = measurementServiceImpl.manager;

                    AppMetadata removingMetadata = ((AppMetadata) this.third);
                    removingManager.removeConditionalProperty(conditionalRecord, removingMetadata);
                } else {
                    AppMeasurementManager savingManager = measurementServiceImpl.manager;

                    AppMetadata savingMetadata = ((AppMetadata) this.third);
                    savingManager.saveConditionalProperty(conditionalRecord, savingMetadata);
                }
                break;

            // Renames a campaign event to "_cmpx" when its "_cis" source is one of the two
            // referrer sources, keeping its params, origin and timestamp. Events with another
            // name, no params, an empty bundle or any other source pass through unchanged.
            case 4:
                MeasurementServiceImpl eventService = (MeasurementServiceImpl) this.first;
                eventService.getClass();

                EventParcel event = ((EventParcel) this.second);
                if ("_cmp".equals(event.name)) {
                    ExtendedBundle eventParams = event.params;
                    if (eventParams != null) {
                        BaseBundle paramBundle = eventParams.bundle;
                        if (paramBundle.size() != 0) {
                            String source = paramBundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                AppMeasurementManager filterManager = eventService.manager;
                                Logger filterLogger = filterManager.getLogger();
                                String eventText = event.toString();
                                filterLogger.debug.logValue(eventText, "Event has been filtered ");
                                event = new EventParcel("_cmpx", event.params, event.origin, event.timestamp);
                            }
                        }
                    }
                }
                // Both an original and a renamed event take the same path: prepare, then
                // processEvent with the metadata in third.
                eventService.manager.prepare();
                eventService.manager.processEvent(event, (AppMetadata) this.third);
                break;

            // Third carries the name. When it is null, the value in second is handed to setScreen;
            // otherwise only the tracker's screenName is replaced.
            case 5:
                if (((String) this.third) == null) {
                    MeasurementServiceImpl screenService = (MeasurementServiceImpl) this.first;
                    ScreenTracker screenTracker = screenService.manager.app.screenTracker;
                    MeasurementApp.checkActive(screenTracker);

                    String screenName = (String) this.second;
                    screenTracker.setScreen(screenName);
                } else {
                    MeasurementServiceImpl screenService = (MeasurementServiceImpl) this.first;
                    ScreenTracker screenTracker = screenService.manager.app.screenTracker;
                    MeasurementApp.checkActive(screenTracker);
                    String newScreenName = (String) this.second;

                    // The replacement happens on the worker thread and under the tracker's lock,
                    // so code that also synchronizes on the tracker sees a whole update.
                    screenTracker.checkOnWorkerThread();
                    synchronized (screenTracker) {
                        String currentScreenName = screenTracker.screenName;
                        if (currentScreenName != null) {
                            currentScreenName.equals(newScreenName);
                        }
                        screenTracker.screenName = newScreenName;
                    }

                }
                break;

            // Fetches the app instance id from the service and caches it, then reports a result to
            // the receiver in third. The result is null when consent is denied, the service is
            // missing or the call fails.
            case 6:
                MeasurementClient measurementClient = (MeasurementClient) this.first;
                c5 receiver = (c5) this.third;

                String appInstanceId = null;

                try {
                    q3_2.a();

                    MeasurementApp measurementApp = (MeasurementApp) ((MeasurementClient) this.first).app;
                    // With the consent check enabled and analytics storage not granted, the cached
                    // and the stored ids are both cleared instead of fetched, so no earlier id
                    // outlives the denial.
                    if (measurementApp.config.getBoolean(null, FeatureFlags.consentCheck) && !measurementClient.getPreferences().getConsent().isAnalyticsStorageGranted()) {
                        measurementClient.getLogger().info.log("Analytics storage consent denied; will not get app instance id");
                        measurementClient.getIdentityStore().setCachedAppInstanceId(null);
                        measurementClient.getPreferences().appInstanceId.set(null);
                    } else {
                        MeasurementService service = ((MeasurementClient) this.first).service;
                        if (service == null) {
                            measurementClient.getLogger().error.log("Failed to get app instance id");
                        } else {
                            // A null id from the service is passed on as is but not cached, so any
                            // earlier cached value stays in place.
                            appInstanceId = service.getAppInstanceId(((AppMetadata) this.second));
                            if (appInstanceId != null) {
                                measurementClient.getIdentityStore().setCachedAppInstanceId(appInstanceId);
                                measurementClient.getPreferences().appInstanceId.set(appInstanceId);
                            }
                            // Runs after any service call that returns, whether or not an id came
                            // back.
                            measurementClient.onServiceCallComplete();
                        }
                    }
                } catch (RemoteException remoteException) {
                    measurementClient.getLogger().error.logValue(remoteException, "Failed to get app instance id");
                } finally {
                    // The finally block sends exactly one result per run, so the receiver gets a
                    // reply even after a RemoteException.
                    measurementClient.getResultSender().sendResult(appInstanceId, receiver);
                }
                break;

            // Forwards the default event parameters in second to the connected service. A missing
            // service or a RemoteException is only logged, and the send is not repeated.
            case 7:
                MeasurementClient parametersClient = (MeasurementClient) this.first;
                MeasurementService clientService = parametersClient.service;
                if (clientService == null)
                    parametersClient.getLogger().error.log("Failed to send default event parameters to service");
                else {
                    try {
                        clientService.setDefaultEventParameters((Bundle) this.second, (AppMetadata) this.third);
                    } catch (RemoteException sendException) {
                        parametersClient.getLogger().error.logValue(sendException, "Failed to send default event parameters to service");
                    }
                }
                break;

            // Logs an "_err" event for the app id in third, with the parameters in second, origin
            // "auto" and the current wall-clock time, and passes it straight to processEventForApp
            // for that app.
            default:
                ManagerComponent component = (ManagerComponent) this.first;
                PropertyValidator errorValidator = component.manager.app.propertyValidator;
                MeasurementApp.checkNotNull(errorValidator);

                AppMeasurementManager errorManager = component.manager;
                MeasurementApp errorApp = errorManager.app;
                errorApp.clock.getClass();

                long currentTimeMillis = System.currentTimeMillis();
                errorManager.processEventForApp(errorValidator.createEvent((String) this.third, "_err", ((Bundle) this.second), "auto", currentTimeMillis, false, false), (String) this.third);
                break;
        }
    }

    /**
     * Sets up type 2: the parameter Bundle goes in first, the service in second and the metadata
     * in third, the slots that case reads.
     */
    public DispatchTask(MeasurementServiceImpl service, AppMetadata metadata, Bundle params) {
        this.type = 2;

        this.second = service;
        this.third = metadata;
        this.first = params;
    }

    /**
     * Sets up type 5 with the name in third and the value in second; label and timestamp are not
     * stored.
     */
    public DispatchTask(MeasurementServiceImpl service, String name, String value, String label, long timestamp) {
        this.type = 5;

        this.first = service;
        this.third = name;
        this.second = value;
    }

    /**
     * Stores the component, the app id and the error parameters in the slots the default branch
     * reads.
     */
    public DispatchTask(ManagerComponent component, String appId, Bundle params) {
        this.type = 8;

        this.first = component;
        this.third = appId;
        this.second = params;
    }
}
