// Stand-in for the engine's event parameter bundle (play-services-measurement internals, not served): wraps one Bundle.
package app.measurement;

import android.os.Bundle;

public final class ExtendedBundle {
    public final Bundle bundle;

    public ExtendedBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
