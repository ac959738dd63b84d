/*
 * Models an outcome as a plain Object: a Failure wrapper holds a thrown exception, and any other
 * object is taken as a success value. exceptionOrNull tells the two apart by type.
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable
{
    public static Throwable exceptionOrNull(Object self)
    {
        // A null self is not a Failure, so it also yields null.
        return self instanceof Failure
                ? ((Failure) self).exception
                : null;
    }

    public static final class Failure implements Serializable
    {
        public final Throwable exception;

        public Failure(final Throwable exception)
        {
            // Rejects a null exception, so the field is never null and hashCode can call it
            // without a check.
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other)
        {
            // Two failures are equal when their exceptions are equal by equals(), not only when
            // they are the same object.
            return other instanceof Failure
                    && Intrinsics.areEqual(exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode()
        {
            return exception.hashCode();
        }

        @Override
        public String toString()
        {
            return "Failure(" + exception + ")";
        }
    }
}
