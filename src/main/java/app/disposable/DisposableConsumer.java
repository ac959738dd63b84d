/*
 * Callback that receives a Disposable, usable as a lambda target.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;

public interface DisposableConsumer {
    void accept(Disposable disposable);
}
