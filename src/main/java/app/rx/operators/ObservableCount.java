/*
 * Counts the items of an Observable and delivers the total as a Single once the source completes.
 * CountObserver sits between the source and the single observer: onSubscribe passes itself
 * downstream as the disposable, onNext only increments the count, and onComplete or onError ends
 * with the count or the error. fuseToObservable returns the library's own count operator, as an
 * Observable, for the same source.
 */
package app.rx.operators;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.FuseToObservable;

public final class ObservableCount<T> extends Single<Long> implements FuseToObservable<Long> {
    public final Observable source;

    public ObservableCount(Observable source) {
        this.source = source;
    }

    @Override
    public final Observable<Long> fuseToObservable() {
        return new io.reactivex.internal.operators.observable.ObservableCount<>(source);
    }

    @Override
    public final void subscribeActual(SingleObserver<? super Long> singleObserver) {
        source.subscribe(new CountObserver(singleObserver));
    }

    public static final class CountObserver implements Observer<Object>, Disposable {
        public final SingleObserver<? super Long> downstream;
        public Disposable upstream;
        /**
         * The total is emitted only on completion, so an empty source gives 0.
         */
        public long count;

        public CountObserver(SingleObserver<? super Long> singleObserver) {
            this.downstream = singleObserver;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate rejects a second subscription by disposing the new disposable and reporting
            // the duplicate, so the first one is kept.
            if (DisposableHelper.validate(upstream, disposable)) {
                this.upstream = disposable;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(Object obj) {
            count++;
        }

        @Override
        public final void onError(Throwable th) {
            // Marking the upstream as disposed before signalling makes isDisposed return true once
            // a terminal event has been sent.
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            // Example: three onNext calls followed by onComplete deliver 3L.
            downstream.onSuccess(count);
        }

        @Override
        public final void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
