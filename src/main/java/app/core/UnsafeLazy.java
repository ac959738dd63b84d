package app.core;

import java.io.Serializable;

import functions.NoArgFunction;
import intrinsics.KotlinChecks;

/**
 * No locking; concurrent first calls may each run the initializer.
 */
public final class UnsafeLazy<T> implements Lazy<T>, Serializable
{
  public NoArgFunction<? extends T> initializer;

  public Object value;

  @Override
  public T getValue()
  {

    if (this.value == LazyUtils.UNINITIALIZED)
    {

      NoArgFunction<? extends T> init = this.initializer;

      KotlinChecks.checkNotNull(init);

      this.value = init.invoke();

      // Dropped after first use; value is no longer the sentinel, so it is not needed again.
      this.initializer = null;
    }

    return (T) this.value;
  }

  @Override
  public String toString()
  {

    return this.value != LazyUtils.UNINITIALIZED
        ? String.valueOf(getValue())
        : "Lazy value not initialized yet.";
  }
}
