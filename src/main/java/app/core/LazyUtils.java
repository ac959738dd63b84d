package app.core;

import functions.NoArgFunction;
import intrinsics.KotlinChecks;
import platform.PlatformSupport;

public class LazyUtils
{
  /**
   * Sentinel for a value not yet computed; always compared by identity.
   */
  public static final LazyUtils UNINITIALIZED = new LazyUtils();

  /**
   * Returns the variant without locking, meant for use from a single thread.
   */
  public static Lazy lazy(NoArgFunction initializer)
  {
    LazyUtils uninitialized = UNINITIALIZED;
    UnsafeLazy lazy = new UnsafeLazy<>();
    lazy.initializer = initializer;
    lazy.value = uninitialized;
    return lazy;
  }

  public static void addSuppressed(java.lang.Throwable throwable, java.lang.Throwable exception)
  {

    KotlinChecks.checkNotNullParameter(throwable, "<this>");
    KotlinChecks.checkNotNullParameter(exception, "exception");

    // Skips self-suppression, which Throwable.addSuppressed rejects with an exception.
    if ((throwable != exception))
    {

      PlatformSupport.INSTANCE.addSuppressed(throwable, exception);
    }
  }
}
