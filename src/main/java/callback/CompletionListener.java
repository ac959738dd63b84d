package callback;

/**
 * Called when a step has completed.
 */
public interface CompletionListener {
    void onComplete();
}
