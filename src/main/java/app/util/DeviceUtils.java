package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Authorization value of the stored login: token type and access token, e.g. "bearer abc".
 */
public final class DeviceUtils {
    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE);
        String accessToken = preferences.getString("accessToken", null);
        if (accessToken == null) {
            return null;
        }
        return preferences.getString("tokenType", null) + " " + accessToken;
    }
}
