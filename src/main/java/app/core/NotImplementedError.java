/*
 * An Error for unimplemented operations; the no-argument form supplies a fixed default message.
 */
package app.core;

public final class NotImplementedError extends Error
{
  public NotImplementedError()
  {
    super("An operation is not implemented.");
  }

  public NotImplementedError(String message)
  {
    super(message);
  }
}
