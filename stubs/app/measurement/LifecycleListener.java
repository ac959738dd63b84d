// Stand-in for the engine's activity lifecycle listener of a HandlerComponent (play-services-measurement internals, not served).
package app.measurement;

public final class LifecycleListener {
    public final HandlerComponent owner;

    public LifecycleListener(HandlerComponent owner) {
        this.owner = owner;
    }
}
