package callback;

/**
 * Receives the outcome of a background job: onDone with its result, onError when it failed.
 */
public interface ResultListener {
    void onDone(Object result);

    void onError();
}
