package app.mvp;

/**
 * Marker for every view a presenter can attach to.
 */
public interface MvpView {
}
