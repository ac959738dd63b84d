/*
 * Hosts LifecycleCallback objects inside a framework Fragment and forwards each fragment lifecycle
 * event to every registered callback. It records the latest step in state so a callback added
 * later can be caught up. Callbacks are keyed by a unique tag; saved instance state is split into
 * one nested Bundle per tag and handed back to the matching callback on create.
 */
package app.task;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements CallbackWrapperSecond {

    /**
     * Keys are held weakly and each fragment through a WeakReference, so entries keep neither an
     * activity nor its fragment alive.
     */
    public static final WeakHashMap<Activity, WeakReference<LifecycleFragment>> fragmentsByActivity = new WeakHashMap();
    public Bundle savedState;
    public final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new ArrayMap<>());

    /**
     * 0 before onCreate, then 1 created, 2 started, 3 resumed, 4 stopped and 5 destroyed, as set
     * by the lifecycle methods below.
     */
    public int state = 0;

    @Override
    public final void dump(String s, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strings) {
        super.dump(s, fileDescriptor, printWriter, strings);
        for (LifecycleCallback lifecycleCallback : this.callbacks.values())
            lifecycleCallback.getClass();
    }

    @Override
    public final void addCallback(String key, LifecycleCallback callback) {
        Map<String, LifecycleCallback> map = callbacks;
        // A tag can be added only once. The builder is sized for the key plus the 59 characters of
        // fixed message text.
        if (map.containsKey(key)) {
            StringBuilder sb = new StringBuilder(key.length() + 59);
            sb.append("LifecycleCallback with tag ");
            sb.append(key);
            sb.append(" already added to this fragment.");
            throw new IllegalArgumentException(sb.toString());
        }
        map.put(key, callback);
        // If the fragment is already created, the missed steps are replayed on the main thread by
        // a posted DispatchTask of type 0, after this call returns.
        if (state > 0) {
            Looper mainLooper = Looper.getMainLooper();
            new Handler(mainLooper).post(new DispatchTask(this, callback, key, 0));
        }
    }

    /**
     * Returns null for an unknown tag; a callback of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public final LifecycleCallback getCallback(Class cls, String tag) {
        return (LifecycleCallback) cls.cast(callbacks.get(tag));
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        for (LifecycleCallback lifecycleCallback : callbacks.values())
            lifecycleCallback.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        state = 1;
        savedState = bundle;
        for (Map.Entry entry : callbacks.entrySet())
            ((LifecycleCallback) entry.getValue()).onCreate(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        state = 5;
        for (LifecycleCallback lifecycleCallback : callbacks.values())
            lifecycleCallback.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        state = 3;
        for (LifecycleCallback lifecycleCallback : callbacks.values())
            lifecycleCallback.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Each callback writes into a fresh Bundle stored under its tag, and onCreate later reads
        // it back with the same key.
        if (bundle == null)
            return;
        for (Map.Entry entry : callbacks.entrySet()) {
            Bundle callbackState = new Bundle();
            ((LifecycleCallback) entry.getValue()).onSaveInstanceState(callbackState);
            bundle.putBundle((String) entry.getKey(), callbackState);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        state = 2;
        for (LifecycleCallback lifecycleCallback : callbacks.values())
            lifecycleCallback.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        state = 4;
        for (LifecycleCallback lifecycleCallback : callbacks.values())
            lifecycleCallback.onStop();
    }
}
