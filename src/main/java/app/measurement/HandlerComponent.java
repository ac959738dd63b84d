/*
 * Component that owns a main-looper handler, built on first use, plus lifecycle and connection
 * listeners and a delayed task scheduler, each of which is given this component.
 */
package app.measurement;

import android.os.Looper;

import com.google.android.gms.internal.measurement.Y4;

public final class HandlerComponent extends InitializableComponent {
    public Y4 handler;
    public final LifecycleListener lifecycleListener;
    public final ConnectionListener connectionListener;
    public final DelayedTaskScheduler delayedTaskHolder;

    public HandlerComponent(MeasurementApp context) {
        super(context);
        this.lifecycleListener = new LifecycleListener(this);
        this.connectionListener = new ConnectionListener(this);
        this.delayedTaskHolder = new DelayedTaskScheduler(this);
    }

    @Override
    public final boolean isDeferred() {
        return false;
    }

    public final void ensureHandler() {
        checkOnWorkerThread();
        // The handler is created only on the first call, on the main looper.
        if (handler == null) {
            this.handler = new Y4(Looper.getMainLooper());
        }
    }
}
