package app.network;

/**
 * Signals that the login session has expired.
 */
public final class SessionExpiredException extends Exception {
    public SessionExpiredException() {
        // The message is fixed and no cause is attached.
        super("Session expired. Please log in again.");
    }
}
