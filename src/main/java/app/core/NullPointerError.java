/*
 * A NullPointerException subtype with an optional message and no extra state or behaviour.
 */
package app.core;

public final class NullPointerError extends NullPointerException
{
    public NullPointerError()
    {
    }

    public NullPointerError(String message)
    {
        super(message);
    }
}
