// Stand-in for the crash reporter's data-collection arbiter (Crashlytics' DataCollectionArbiter, not
// served): two completion sources that finish when collection is permitted or enabled.
package reporting;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CollectionArbiter {
    public final TaskCompletionSource permissionSource = new TaskCompletionSource();
    public final TaskCompletionSource enabledSource = new TaskCompletionSource();
    public final Object lock = new Object();
}
