/*
 * Passes items from the source through while they satisfy a predicate and completes at the first
 * item that does not, so it stops the stream at that point instead of skipping the item.
 * FilterObserver wraps the downstream observer and checks done on every event, so nothing follows
 * a terminal signal. A predicate that throws is turned into onError after the upstream is
 * disposed.
 */
package app.rx.operators;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableFilter<T> extends SourceObservable<T, T> {
    public final Predicate<? super T> predicate;

    public ObservableFilter(Observable observable, Predicate predicate) {
        super(observable);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new FilterObserver<>(observer, predicate));
    }

    public static final class FilterObserver<T> implements Observer<T>, Disposable {
        public final Predicate<? super T> predicate;
        public final Observer<? super T> downstream;
        public Disposable upstream;
        /**
         * Set on the first terminal event; after that, onNext and onComplete are ignored and
         * onError goes to RxJavaPlugins.
         */
        public boolean done;

        public FilterObserver(Observer<? super T> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }
            boolean isPassing;
            try {
                // Example with the predicate x < 3 on 1, 2, 5, 1: 1 and 2 go downstream, 5 ends
                // the stream with onComplete, and the final 1 is not delivered.
                isPassing = predicate.test(t);
            } catch (Throwable th) {
                // Fatal errors are rethrown; any other error disposes the upstream and goes
                // through this class's onError, which sets done.
                Exceptions.throwIfFatal(th);
                upstream.dispose();
                onError(th);
                return;
            }

            // The first item that fails the predicate ends the stream
            if (isPassing) {
                downstream.onNext(t);
            } else {
                // done is set first so any onNext, onComplete or onError upstream sends during
                // dispose is ignored or routed to RxJavaPlugins.
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable th) {
            if (done) {
                // A second error after termination cannot go downstream, so it is sent to the
                // global error handler rather than dropped.
                RxJavaPlugins.onError(th);
            } else {
                done = true;
                downstream.onError(th);
            }
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }

            done = true;
            downstream.onComplete();
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
