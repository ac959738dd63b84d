// Stand-in for the engine's consent state (play-services-measurement internals, not served): parsed from a consent string such as "G1" + "1" (analytics, ads).
package app.measurement;

public final class ConsentSettings {
    public final Boolean analyticsConsent;
    public final Boolean adsConsent;

    public ConsentSettings(Boolean analyticsConsent, Boolean adsConsent) {
        this.analyticsConsent = analyticsConsent;
        this.adsConsent = adsConsent;
    }

    /** "G1" followed by one character each for ads and analytics: '1' granted, '0' denied, else unset. */
    public static ConsentSettings parse(String value) {
        if (value == null || value.length() < 4 || !value.startsWith("G1")) {
            return new ConsentSettings(null, null);
        }
        return new ConsentSettings(toBoolean(value.charAt(3)), toBoolean(value.charAt(2)));
    }

    private static Boolean toBoolean(char c) {
        return c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
    }

    public boolean isAnalyticsStorageGranted() {
        return analyticsConsent != Boolean.FALSE;
    }
}
