// Stand-in for the engine's current-screen tracker (play-services-measurement internals, not served).
package app.measurement;

public class ScreenTracker {
    public String screenName;

    public synchronized void setScreen(String name) {
        screenName = name;
    }

    public void checkOnWorkerThread() {
    }
}
