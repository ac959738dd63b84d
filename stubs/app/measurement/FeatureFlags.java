// Stand-in for the engine's feature flag ids (play-services-measurement internals, not served): each flag has a name and a default.
package app.measurement;

public final class FeatureFlags {
    public static final FeatureFlags RESET_TIMEOUT_ON_CANCEL = new FeatureFlags("reset_timeout_on_cancel", false);
    public static final FeatureFlags DEFAULT_PARAMS = new FeatureFlags("default_event_params", true);
    public static final FeatureFlags CONSENT_FROM_METADATA = new FeatureFlags("consent_from_metadata", true);
    public static final FeatureFlags consentCheck = new FeatureFlags("consent_check", true);
    public static final FeatureFlags installReferrerCheck = new FeatureFlags("install_referrer_check", false);

    public final String name;
    public final boolean defaultValue;

    public FeatureFlags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
