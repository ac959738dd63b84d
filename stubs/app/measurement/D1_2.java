// Stand-in for the engine's error-event callback interface (play-services-measurement internals, not served): c(params, appId) logs an "_err" event.
package app.measurement;

import android.os.Bundle;

public interface D1_2 {
    void c(Bundle params, String appId);
}
