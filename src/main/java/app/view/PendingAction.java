package app.view;

/**
 * A deferred step run later by DatabaseTask kind 2.
 */
public interface PendingAction {
    void perform();
}
