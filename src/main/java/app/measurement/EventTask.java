/*
 * Runs one app-metadata action on the service's event queue manager, chosen by kind, after making
 * sure the manager is initialized. Kind 0 clears the scheduler, reloads config and stores the
 * metadata. Kind 1 applies consent taken from the metadata, but only when its flag is on. Any
 * other kind hands the metadata to handleAppMetadata.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.q3_2;

public final class EventTask implements Runnable {
    public final AppMetadata metadata;
    public final MeasurementServiceImpl owner;
    public final int kind;

    public EventTask(MeasurementServiceImpl service, AppMetadata metadata, int kind) {
        this.kind = kind;
        this.owner = service;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MeasurementServiceImpl service = owner;
                EventQueueManager ui = service.appManager;
                ui.ensureInitialized();
                EventQueueManager appManager = service.appManager;
                appManager.getScheduler().clear();
                appManager.reloadConfig();
                AppMetadata metadata = this.metadata;
                // An empty appId fails here before anything is stored, even though the scheduler
                // has already been cleared.
                Preconditions.checkNotEmpty(metadata.appId);
                appManager.storeAppMetadata(metadata);
                return;
            }
            case 1: {
                MeasurementServiceImpl service = owner;
                EventQueueManager ui = service.appManager;
                ui.ensureInitialized();
                q3_2.a();
                EventQueueManager manager = service.appManager;
                MeasurementApp application = manager.app;
                if (application.config.getBoolean(null, FeatureFlags.CONSENT_FROM_METADATA)) {
                    AppMetadata metadata = this.metadata;
                    manager.getScheduler().clear();
                    manager.reloadConfig();
                    Preconditions.checkNotEmpty(metadata.appId);
                    // Consent is parsed from the appStoreId field and compared with the consent
                    // that was stored before setConsent overwrites it.
                    ConsentSettings defaultConsent = ConsentSettings.parse(metadata.appStoreId);
                    String str = metadata.appId;
                    ConsentSettings previousConsent = manager.getConsentSettings(str);
                    manager.getLogger().info.log("Setting consent, package, consent", str, defaultConsent);
                    manager.setConsent(str, defaultConsent);
                    Boolean bool = Boolean.FALSE;
                    // The change is applied only when analytics or ads consent becomes FALSE where
                    // it was not FALSE before. Example: previous ads TRUE and new ads FALSE
                    // triggers it, while FALSE to FALSE does not. The test compares references
                    // against Boolean.FALSE.
                    if ((defaultConsent.analyticsConsent == bool && previousConsent.analyticsConsent != bool) ||
                            (defaultConsent.adsConsent == bool && previousConsent.adsConsent != bool)) {
                        manager.applyConsentChange(metadata);
                    }
                }
                return;
            }
            default: {
                MeasurementServiceImpl service = owner;
                EventQueueManager ui = service.appManager;
                ui.ensureInitialized();
                EventQueueManager appManager = service.appManager;
                AppMetadata metadata = this.metadata;
                appManager.handleAppMetadata(metadata);
                return;
            }
        }
    }
}
