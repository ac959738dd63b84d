package app.callback;

/**
 * Callback of an alert's OK button (onResult), also used for results that arrive later
 * (onSuccess with the value, onComplete when there is none). Implementers override the calls
 * they receive.
 */
public interface ResultCallback<T> {
    default void onResult() {
    }

    default void onSuccess(T result) {
    }

    default void onComplete() {
    }
}
