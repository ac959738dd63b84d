// Stand-in for the crash reporter's race continuation (Crashlytics' Utils.race helper, not served):
// completes the fence with the outcome of whichever task finishes first.
package reporting;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ForwardingContinuation implements Continuation<Object, Object> {
    public final TaskCompletionSource fence;

    public ForwardingContinuation(TaskCompletionSource fence) {
        this.fence = fence;
    }

    @Override
    public Object then(Task<Object> task) {
        if (task.isSuccessful()) {
            fence.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            fence.trySetException(task.getException());
        }
        return null;
    }
}
