/*
 * Supplies the shared UNINITIALIZED marker that both lazy classes compare against by reference. It
 * also offers a factory that returns a lock-free UnsafeLazy already holding that marker, and a
 * helper that attaches a suppressed exception through Kotlin's platform implementations.
 */
package app.core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.PlatformImplementationsKt;

public class LazyUtils
{
  /**
   * Compared only with == and !=, so a lazy whose initializer returns null still counts as
   * initialized.
   */
  public static final LazyUtils UNINITIALIZED = new LazyUtils();

  public static Lazy lazy(Function0 initializer)
  {
    LazyUtils uninitialized = UNINITIALIZED;
    UnsafeLazy lazy = new UnsafeLazy<>();
    lazy.initializer = initializer;
    lazy.value = uninitialized;
    return lazy;
  }

  public static void addSuppressed(java.lang.Throwable throwable, java.lang.Throwable exception)
  {

    Intrinsics.checkNotNullParameter(throwable, "<this>");
    Intrinsics.checkNotNullParameter(exception, "exception");

    // Throwable.addSuppressed rejects a throwable suppressing itself with
    // IllegalArgumentException, so that case is skipped silently.
    if ((throwable != exception))
    {

      PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
    }
  }
}
