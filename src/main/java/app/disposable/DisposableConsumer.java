package app.disposable;

import app.reactive.Disposable;

/**
 * Receives a Disposable handed over by the caller.
 */
public interface DisposableConsumer {
    void accept(Disposable disposable);
}
