// Stand-in for the engine's connectivity listener of a HandlerComponent (play-services-measurement internals, not served).
package app.measurement;

public final class ConnectionListener {
    public final HandlerComponent owner;

    public ConnectionListener(HandlerComponent owner) {
        this.owner = owner;
    }
}
