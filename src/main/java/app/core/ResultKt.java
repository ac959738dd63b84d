/*
 * Wraps exceptions into Result.Failure, and unwraps a result object by throwing its stored
 * exception, checked or not, without declaring it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ResultKt
{
    public static Result.Failure failure(Throwable exception)
    {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static void throwOnFailure(Object self)
    {
        try
        {
            // Any non-Failure object, null included, returns normally.
            if (self instanceof Result.Failure)
            {
                throw ((Result.Failure) self).exception;
            }
        }

        catch (Throwable t)
        {
            // The catch sees the exception just thrown and passes the same object on. rethrow
            // never returns; its return type only lets this line use throw.
            throw rethrow(t);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        throw (T) t;
    }
}
