/*
 * Thread-safe lazy value. The first getValue call runs the initializer under a lock, stores the
 * result in a volatile field and drops the initializer; later calls read the field without
 * locking. The shared UNINITIALIZED marker separates "not computed" from a computed null.
 */
package app.core;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable
{
    public Function0<? extends T> initializer;

    /**
     * Volatile so a value written inside the lock is seen by threads reading it on the unlocked
     * fast path.
     */
    public volatile Object value;

    public final Object lock;

    public SynchronizedLazy
    (
        Function0<? extends T> initializer
    )
    {
        this.initializer = initializer;
        this.value = LazyUtils.UNINITIALIZED;
        // The instance itself serves as the monitor.
        this.lock = this;
    }

    @Override
    public T getValue()
    {
        Object value = this.value;

        if (value != LazyUtils.UNINITIALIZED)
        {
            return (T) value;
        }

        else
        {
            synchronized (this.lock)
            {
                // Re-read under the lock, because another thread may have finished initialization
                // between the first check and acquiring the monitor.
                value = this.value;

                if (value == LazyUtils.UNINITIALIZED)
                {
                    Function0<? extends T> init = this.initializer;
                    Intrinsics.checkNotNull(init);

                    // If invoke throws, value stays the marker and the initializer is kept, so a
                    // later call tries again.
                    value = init.invoke();
                    this.value = value;
                    // Cleared only after the value is stored, so the initializer and whatever it
                    // captures can be collected.
                    this.initializer = null;
                }

                return (T) value;
            }
        }
    }

    @Override
    public boolean isInitialized()
    {
        return this.value != LazyUtils.UNINITIALIZED;
    }

    @Override
    public String toString()
    {
        // Does not trigger initialization; getValue is called only once a value exists.
        return this.value != LazyUtils.UNINITIALIZED
                ? String.valueOf(this.getValue())
                : "Lazy value not initialized yet.";
    }
}
