package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

/**
 * Tracks the selected API environment and the base URL override.
 */
public final class ApiEnvironment {
    /**
     * Every member is static, so this shared instance holds no state of its own.
     */
    public static final ApiEnvironment instance = new ApiEnvironment();

    /** Selectable API environments. */
    public enum Env {
        /**
         * Stored under selected_env by name(), not label, so renaming a constant makes saved
         * selections fall back to PROD.
         */
        PROD("PROD"), DEV("DEV");
        public final String label;
        Env(String label) { this.label = label; }
    }

    private static final String PREFS = "api_env";
    private static final String KEY_ENV = "selected_env";
    private static final String KEY_TOKEN_ENV = "token_env";

    /** Base URLs of the two switchable environments; both are empty in this build. */
    private static final String PRIMARY_BASE_URL = "";
    private static final String SECONDARY_BASE_URL = "";

    /** Base URL override; when null the default server URL is used. */
    public static volatile String baseUrl;

    /** True only when both environment base URLs are configured, so switching is allowed. */
    public static boolean isEnvSwitchAllowed() {
        return !StringsKt.isBlank(PRIMARY_BASE_URL) && !StringsKt.isBlank(SECONDARY_BASE_URL);
    }

    /** Reads the selected environment from SharedPreferences, falling back to PROD. */
    public static Env getEnvironment(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String name = prefs.getString(KEY_ENV, Env.PROD.name());
        Env env;
        try {
            // valueOf throws for a null or unknown name, and any such failure falls back to PROD.
            env = Env.valueOf(name);
        } catch (Throwable t) {
            env = Env.PROD;
        }
        return env;
    }

    /**
     * Whether the saved token belongs to the selected environment. When env-switching isn't
     * allowed the token always counts; a missing token_env invalidates the session.
     */
    public static boolean isTokenValidForEnv(Context context) {
        if (!isEnvSwitchAllowed()) {
            return true;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String saved = prefs.getString(KEY_TOKEN_ENV, null);
        if (saved == null) {
            return false;
        }
        // Compares with name(), so token_env must hold the enum name in the same form as
        // selected_env.
        return saved.equals(getEnvironment(context).name());
    }

    /** The base URL of a known environment. */
    public static String validateEnv(Env env) {
        // Covers every Env constant; the default branch throws only if a constant is added without
        // a case here.
        switch (env) {
            case PROD:
                return PRIMARY_BASE_URL;
            case DEV:
                return SECONDARY_BASE_URL;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
