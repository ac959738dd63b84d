/*
 * Application entry point. It first stores itself in the static instance. It then sets
 * ApiEnvironment.baseUrl to the validated saved environment when switching is allowed, and to null
 * otherwise. Last, it installs a StrictMode VM policy built with no checks enabled.
 */
package np.com.ebps.feature.application;

import android.app.Application;
import android.os.StrictMode;

import app.network.ApiEnvironment;

public final class Ebps extends Application {
    public static Ebps instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        ApiEnvironment.instance.getClass();
        String url = "";
        if (ApiEnvironment.isEnvSwitchAllowed()) {
            url = ApiEnvironment.validateEnv(ApiEnvironment.getEnvironment(this));
        } else {
            url = null;
        }
        ApiEnvironment.baseUrl = url;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }
}
