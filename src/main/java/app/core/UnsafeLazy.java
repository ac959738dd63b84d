/*
 * Lazy value without any locking. getValue runs the initializer the first time it sees the
 * UNINITIALIZED marker, then keeps the result and drops the initializer. Concurrent first calls
 * may each run the initializer.
 */
package app.core;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UnsafeLazy<T> implements Lazy<T>, Serializable
{
  public Function0<? extends T> initializer;

  /**
   * Must hold LazyUtils.UNINITIALIZED before first use, as LazyUtils.lazy sets it. Otherwise the
   * field starts at null, which getValue treats as an already computed value.
   */
  public Object value;

  @Override
  public T getValue()
  {

    if (this.value == LazyUtils.UNINITIALIZED)
    {

      Function0<? extends T> init = this.initializer;

      Intrinsics.checkNotNull(init);

      this.value = init.invoke();

      // Cleared after storing, so the captured initializer can be collected.
      this.initializer = null;
    }

    return (T) this.value;
  }

  @Override
  public boolean isInitialized()
  {

    return this.value != LazyUtils.UNINITIALIZED;
  }

  @Override
  public String toString()
  {

    return this.value != LazyUtils.UNINITIALIZED
        ? String.valueOf(getValue())
        : "Lazy value not initialized yet.";
  }
}
