// Stand-in for the crash reporter's app handle (Firebase common's FirebaseApp, not served): its
// options and the deleted check.
package appcore;

public class CoreApp {
    public final Options options;
    public boolean deleted;

    public CoreApp(String applicationId) {
        this.options = new Options(applicationId);
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public static final class Options {
        public final String applicationId;

        public Options(String applicationId) {
            this.applicationId = applicationId;
        }
    }
}
