// Stand-in for RxJava 2's io.reactivex.internal.operators.observable.AbstractObservableWithUpstream,
// which is package-private in RxJava 2.2.21: an Observable that keeps its upstream source.
package app.rx.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public abstract class SourceObservable<T, U> extends Observable<U> {
    public final ObservableSource<T> source;

    public SourceObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
