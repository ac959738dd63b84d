// Stand-in for an engine component that holds the manager (play-services-measurement internals, not served).
package app.measurement;

public class ManagerComponent {
    public final AppMeasurementManager manager;

    public ManagerComponent(AppMeasurementManager manager) {
        this.manager = manager;
    }
}
