package callback;

/**
 * Receives the outcome of a background job: b with its result, onError when it failed.
 */
public interface ResultListener {
    void b(Object result);

    void onError();
}
