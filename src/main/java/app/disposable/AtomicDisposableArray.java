/*
 * Holds a fixed number of Disposable slots that are swapped atomically and disposed together, with
 * DisposableHelper.DISPOSED marking a finished slot. replaceAt installs a new value and disposes
 * the one it displaced. dispose marks every slot and disposes what each slot held. isDisposed
 * checks only slot 0, so the array needs at least one slot.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicDisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {

    public AtomicDisposableArray(int length) {
        super(length);
    }

    public final boolean replaceAt(int index, Disposable disposable) {
        Disposable oldDisposable;
        // Retries until the compare-and-set wins; a slot already marked disposed rejects the
        // newcomer by disposing it and returning false.
        do {
            oldDisposable = get(index);
            if (oldDisposable == DisposableHelper.DISPOSED) {
                disposable.dispose();
                return false;
            }
        } while (!compareAndSet(index, oldDisposable, disposable));
        if (oldDisposable != null) {
            oldDisposable.dispose();
            return true;
        }
        return true;
    }

    @Override
    public final void dispose() {
        Disposable currentDisposable;
        if (get(0) == DisposableHelper.DISPOSED) {
            return;
        }
        int length = length();
        for (int i = 0; i < length; i++) {
            if (get(i) != DisposableHelper.DISPOSED && (currentDisposable = getAndSet(i, DisposableHelper.DISPOSED)) != DisposableHelper.DISPOSED && currentDisposable != null) {
                currentDisposable.dispose();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get(0) == DisposableHelper.DISPOSED;
    }
}
