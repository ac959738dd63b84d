// Stand-in for the engine's log text formatter (play-services-measurement internals, not served).
package app.measurement;

public class LogFormatter {
    public String formatParamName(String name) {
        return name;
    }

    public String formatAppId(String appId) {
        return appId;
    }
}
