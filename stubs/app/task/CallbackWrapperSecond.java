// Stand-in for play-services-basement's com.google.android.gms.common.api.internal.LifecycleFragment
// interface as this copy names its members (addCallback, getCallback(Class, tag), getHostActivity),
// which app.task.LifecycleFragment implements.
package app.task;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface CallbackWrapperSecond {
    void addCallback(String tag, LifecycleCallback callback);

    LifecycleCallback getCallback(Class type, String tag);

    Activity getHostActivity();
}
