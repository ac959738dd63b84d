// Stand-in for the engine's name and value validator (play-services-measurement internals, not served).
package app.measurement;

import android.net.Uri;
import android.os.Bundle;

public class PropertyValidator {
    public static boolean isBadValueType(Object value) {
        return !(value instanceof String || value instanceof Long || value instanceof Double
                || value instanceof Integer || value instanceof Boolean);
    }

    public static boolean isReservedName(String name) {
        return name != null && name.startsWith("ga_");
    }

    /** Internal names start with an underscore. */
    public static boolean isInternalName(String name) {
        return name != null && name.startsWith("_");
    }

    public void logEvent(Object handler, String appId, int errorCode, String errorName, String errorValue, int length) {
        Bundle params = new Bundle();
        params.putLong("_err", errorCode);
        if (handler instanceof D1_2) {
            ((D1_2) handler).c(params, appId);
        }
    }

    public boolean isValidParam(String kind, String name, int maxLength, Object value) {
        return name != null && !(value instanceof String && ((String) value).length() > maxLength);
    }

    public void putParam(Bundle bundle, String key, Object value) {
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value != null) {
            bundle.putString(key, String.valueOf(value));
        }
    }

    public Bundle parseCampaignParams(Uri uri) {
        Bundle campaign = new Bundle();
        for (String key : new String[]{"utm_source", "utm_medium", "utm_campaign"}) {
            String value = uri.getQueryParameter(key);
            if (value != null) {
                campaign.putString(key.substring(4), value);
            }
        }
        return campaign.isEmpty() ? null : campaign;
    }

    public Object validateParamValue(Object value, String name) {
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        return value instanceof String || value instanceof Long || value instanceof Double ? value : null;
    }

    /**
     * Ignores appId, checkName and checkParams and copies params as given; the engine's version
     * validates names and parameters.
     */
    public EventParcel createEvent(String appId, String name, Bundle params, String origin, long timestamp, boolean checkName, boolean checkParams) {
        return new EventParcel(name, new ExtendedBundle(params == null ? new Bundle() : new Bundle(params)), origin, timestamp);
    }
}
