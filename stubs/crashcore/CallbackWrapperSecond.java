// Stand-in for the crash reporter's core (Crashlytics' CrashlyticsCore, not served): its app and
// data-collection arbiter.
package crashcore;

import appcore.CoreApp;
import reporting.CollectionArbiter;

public class CallbackWrapperSecond {
    public final CoreApp app;
    public final CollectionArbiter collectionArbiter;

    public CallbackWrapperSecond(CoreApp app, CollectionArbiter collectionArbiter) {
        this.app = app;
        this.collectionArbiter = collectionArbiter;
    }
}
