// Stand-in for the engine's install-referrer service connection (play-services-measurement internals, not served).
package app.measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class InstallReferrerConnection implements ServiceConnection {
    public final InstallReferrerClient client;
    public final String packageName;

    public InstallReferrerConnection(InstallReferrerClient client, String packageName) {
        this.client = client;
        this.packageName = packageName;
    }

    /**
     * Empty here; the engine's connection reads the referrer from the service.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
